/*
 * Binds the dialog_verify_alert layout to typed fields for five child views: an avatar image, an
 * image container, and three text views. Inflation and binding share one path. bind checks each
 * child in turn and stops at the first one missing.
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

public final class DialogVerifyAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgAvatar;

  @NonNull
  public final RelativeLayout dlgImage;

  @NonNull
  public final TextView dlgOk;

  @NonNull
  public final TextView dlgTip;

  @NonNull
  public final TextView dlgTitle;

  private DialogVerifyAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dlgAvatar,
      @NonNull RelativeLayout dlgImage, @NonNull TextView dlgOk, @NonNull TextView dlgTip,
      @NonNull TextView dlgTitle) {
    this.rootView = rootView;
    this.dlgAvatar = dlgAvatar;
    this.dlgImage = dlgImage;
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
  public static DialogVerifyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is left to the explicit addView so it
    // follows attachToParent.
    View root = inflater.inflate(R.layout.dialog_verify_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run avatar, image, ok, tip, title, and the first absent id is the one reported.
    // dlg_ok, dlg_tip and dlg_title share their R.id constants with other layouts, but each search
    // only covers the children of this rootView.
    missingId: {
      id = R.id.dlg_avatar;
      ImageView dlgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dlgAvatar == null) {
        break missingId;
      }

      id = R.id.dlg_image;
      // The lookup is generic, so the declared type decides the cast. If the view with this id is
      // not a RelativeLayout, the assignment throws ClassCastException rather than breaking out.
      RelativeLayout dlgImage = ViewBindings.findChildViewById(rootView, id);
      if (dlgImage == null) {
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

      // The root is cast to RelativeLayout as well. The views found above are kept as they are;
      // the binding does not copy them.
      return new DialogVerifyAlertBinding((RelativeLayout) rootView, dlgAvatar, dlgImage, dlgOk,
          dlgTip, dlgTitle);
    }
    // id still holds the id of the lookup that returned null, because every step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
