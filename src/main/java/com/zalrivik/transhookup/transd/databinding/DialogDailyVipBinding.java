/*
 * Binds the daily VIP dialog layout: two ImageViews and three TextViews under a RelativeLayout
 * root. Either inflate overload inflates R.layout.dialog_daily_vip and passes the root to bind,
 * which finds the five children in order and throws a NullPointerException naming the first one
 * missing, so every field of a returned binding is non-null.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class DialogDailyVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgClose;

  @NonNull
  public final ImageView dlgIcon;

  @NonNull
  public final TextView dlgOk;

  @NonNull
  public final TextView dlgTip;

  @NonNull
  public final TextView dlgTitle;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private DialogDailyVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dlgClose,
      @NonNull ImageView dlgIcon, @NonNull TextView dlgOk, @NonNull TextView dlgTip,
      @NonNull TextView dlgTitle) {
    this.rootView = rootView;
    this.dlgClose = dlgClose;
    this.dlgIcon = dlgIcon;
    this.dlgOk = dlgOk;
    this.dlgTip = dlgTip;
    this.dlgTitle = dlgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent; attaching is handled
    // below.
    View root = inflater.inflate(R.layout.dialog_daily_vip, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The ImageView lookups come first; a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      id = R.id.dlg_close;
      ImageView dlgClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgClose == null) {
        break missingId;
      }

      id = R.id.dlg_icon;
      ImageView dlgIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlgIcon == null) {
        break missingId;
      }

      id = R.id.dlg_ok;
      TextView dlgOk = ViewBindings.findChildViewById(rootView, id);
      if (dlgOk == null) {
        break missingId;
      }

      id = R.id.dlg_tip;
      TextView dlgTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgTip == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before any cast problem with the root.
      return new DialogDailyVipBinding((RelativeLayout) rootView, dlgClose, dlgIcon, dlgOk, dlgTip,
          dlgTitle);
    }
    // If dlg_ok and dlg_title are both absent, dlg_ok is checked first, so the message names
    // dlg_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
