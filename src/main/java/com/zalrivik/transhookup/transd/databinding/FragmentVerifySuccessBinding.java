/*
 * Binds the fragment_verify_success layout, giving direct field access to two TextViews, two
 * ImageViews and a nested RelativeLayout inside a RelativeLayout root. inflate builds the
 * hierarchy and passes its root to bind. bind checks the five IDs in the order ok_button,
 * verification_back, verification_top, verify_ok_icon, verify_ok_tip, then either constructs the
 * binding or throws for the first one absent.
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

public final class FragmentVerifySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ImageView verificationBack;

  @NonNull
  public final RelativeLayout verificationTop;

  @NonNull
  public final ImageView verifyOkIcon;

  @NonNull
  public final TextView verifyOkTip;

  /**
   * Private so that the only way to get an instance is bind, which ensures each argument has been
   * found.
   */
  private FragmentVerifySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView okButton, @NonNull ImageView verificationBack,
      @NonNull RelativeLayout verificationTop, @NonNull ImageView verifyOkIcon,
      @NonNull TextView verifyOkTip) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.verificationBack = verificationBack;
    this.verificationTop = verificationTop;
    this.verifyOkIcon = verifyOkIcon;
    this.verifyOkTip = verifyOkTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentVerifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, which keeps the returned view equal to the layout
    // root. The manual addView restores attachment when attachToParent is true, and it needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.fragment_verify_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifySuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // id always names the lookup in progress, so after a break it identifies exactly the view that
    // was null.
    missingId: {
      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.verification_back;
      ImageView verificationBack = ViewBindings.findChildViewById(rootView, id);
      if (verificationBack == null) {
        break missingId;
      }

      id = R.id.verification_top;
      RelativeLayout verificationTop = ViewBindings.findChildViewById(rootView, id);
      if (verificationTop == null) {
        break missingId;
      }

      id = R.id.verify_ok_icon;
      ImageView verifyOkIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifyOkIcon == null) {
        break missingId;
      }

      id = R.id.verify_ok_tip;
      TextView verifyOkTip = ViewBindings.findChildViewById(rootView, id);
      if (verifyOkTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a RelativeLayout, even when all
      // five children were found.
      return new FragmentVerifySuccessBinding((RelativeLayout) rootView, okButton, verificationBack,
          verificationTop, verifyOkIcon, verifyOkTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
