/*
 * Builds or wraps the dialog_unlock_rate layout and exposes five of its child views: two text
 * actions, a tip, a title and an icon. Every path goes through bind. bind searches for the
 * children in a fixed order and stops at the first one absent, so a binding is never returned with
 * a null field.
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

public final class DialogUnlockRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dlgCancel;

  @NonNull
  public final TextView dlgOk;

  @NonNull
  public final ImageView dlgRateIcon;

  @NonNull
  public final TextView dlgTip;

  @NonNull
  public final TextView dlgTitle;

  private DialogUnlockRateBinding(@NonNull RelativeLayout rootView, @NonNull TextView dlgCancel,
      @NonNull TextView dlgOk, @NonNull ImageView dlgRateIcon, @NonNull TextView dlgTip,
      @NonNull TextView dlgTitle) {
    this.rootView = rootView;
    this.dlgCancel = dlgCancel;
    this.dlgOk = dlgOk;
    this.dlgRateIcon = dlgRateIcon;
    this.dlgTip = dlgTip;
    this.dlgTitle = dlgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_rate, parent, false);
    // addView runs before bind. If bind then throws, the inflated root has already been added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The lookups run in the order cancel, ok, rate icon, tip, title. Only the first missing view
    // is reported. For example, with dlg_ok and dlg_title both absent, the message names dlg_ok
    // alone.
    missingId: {
      id = R.id.dlg_cancel;
      TextView dlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (dlgCancel == null) {
        break missingId;
      }

      id = R.id.dlg_ok;
      TextView dlgOk = ViewBindings.findChildViewById(rootView, id);
      if (dlgOk == null) {
        break missingId;
      }

      id = R.id.dlg_rate_icon;
      ImageView dlgRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateIcon == null) {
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

      // rootView must itself be a RelativeLayout, as the cast requires. Its children were found
      // above, but the root itself is never matched by id.
      return new DialogUnlockRateBinding((RelativeLayout) rootView, dlgCancel, dlgOk, dlgRateIcon,
          dlgTip, dlgTitle);
    }
    // Each step stores its id before searching, so id here is always the id of the lookup that
    // failed. getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
