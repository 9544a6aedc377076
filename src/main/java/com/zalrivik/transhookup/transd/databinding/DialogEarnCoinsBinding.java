/*
 * Binds the earn coins dialog layout: four TextViews, one ImageView and a RelativeLayout child
 * under a RelativeLayout root. Both inflate overloads inflate R.layout.dialog_earn_coins and hand
 * the root to bind, which looks up six children in order inside a labeled block. A miss breaks out
 * with id still set and throws a NullPointerException naming that view, so a returned binding has
 * no null fields.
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

public final class DialogEarnCoinsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dlgEarnCount;

  @NonNull
  public final ImageView dlgEarnIcon;

  @NonNull
  public final TextView dlgEarnOk;

  @NonNull
  public final TextView dlgEarnTip;

  @NonNull
  public final TextView dlgEarnTitle;

  /**
   * A child RelativeLayout found by id, not the root itself.
   */
  @NonNull
  public final RelativeLayout dlgEarnTop;

  /**
   * Private; bind passes arguments here only after checking each for null.
   */
  private DialogEarnCoinsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dlgEarnCount, @NonNull ImageView dlgEarnIcon, @NonNull TextView dlgEarnOk,
      @NonNull TextView dlgEarnTip, @NonNull TextView dlgEarnTitle,
      @NonNull RelativeLayout dlgEarnTop) {
    this.rootView = rootView;
    this.dlgEarnCount = dlgEarnCount;
    this.dlgEarnIcon = dlgEarnIcon;
    this.dlgEarnOk = dlgEarnOk;
    this.dlgEarnTip = dlgEarnTip;
    this.dlgEarnTitle = dlgEarnTitle;
    this.dlgEarnTop = dlgEarnTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarnCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarnCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root that bind expects; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_earn_coins, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarnCoinsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The count lookup runs first, so if it and dlg_earn_top are both missing, only
      // dlg_earn_count is reported.
      id = R.id.dlg_earn_count;
      TextView dlgEarnCount = ViewBindings.findChildViewById(rootView, id);
      if (dlgEarnCount == null) {
        break missingId;
      }

      id = R.id.dlg_earn_icon;
      ImageView dlgEarnIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlgEarnIcon == null) {
        break missingId;
      }

      id = R.id.dlg_earn_ok;
      TextView dlgEarnOk = ViewBindings.findChildViewById(rootView, id);
      if (dlgEarnOk == null) {
        break missingId;
      }

      id = R.id.dlg_earn_tip;
      TextView dlgEarnTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgEarnTip == null) {
        break missingId;
      }

      id = R.id.dlg_earn_title;
      TextView dlgEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgEarnTitle == null) {
        break missingId;
      }

      id = R.id.dlg_earn_top;
      RelativeLayout dlgEarnTop = ViewBindings.findChildViewById(rootView, id);
      if (dlgEarnTop == null) {
        break missingId;
      }

      // The root cast runs only after all six children are found; a root of another type then
      // throws ClassCastException.
      return new DialogEarnCoinsBinding((RelativeLayout) rootView, dlgEarnCount, dlgEarnIcon,
          dlgEarnOk, dlgEarnTip, dlgEarnTitle, dlgEarnTop);
    }
    // id holds the lookup that failed; with dlg_earn_top absent, the message ends in
    // id/dlg_earn_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
