/*
 * Gives typed access to the welcome layout: an ImageView, three TextViews and a RelativeLayout
 * child under a RelativeLayout root. Both inflate overloads inflate R.layout.activity_welcome and
 * end in bind, which finds the five children by id under the root, stops at the first one missing
 * and throws a NullPointerException naming it. Because the constructor is private and bind checks
 * each lookup, all fields are non-null on any instance.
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

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView welcomeAgreementIcon;

  @NonNull
  public final TextView welcomeAgreementTip;

  @NonNull
  public final TextView welcomeAlreadyMember;

  @NonNull
  public final TextView welcomeJoinButton;

  /**
   * A child RelativeLayout found by id, separate from the root.
   */
  @NonNull
  public final RelativeLayout welcomeLogin;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView welcomeAgreementIcon, @NonNull TextView welcomeAgreementTip,
      @NonNull TextView welcomeAlreadyMember, @NonNull TextView welcomeJoinButton,
      @NonNull RelativeLayout welcomeLogin) {
    this.rootView = rootView;
    this.welcomeAgreementIcon = welcomeAgreementIcon;
    this.welcomeAgreementTip = welcomeAgreementTip;
    this.welcomeAlreadyMember = welcomeAlreadyMember;
    this.welcomeJoinButton = welcomeJoinButton;
    this.welcomeLogin = welcomeLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true: passing true would make inflate return
    // parent instead of the layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Order only affects the error: if both the icon and the tip are missing, the icon's id is
      // the one reported.
      id = R.id.welcome_agreement_icon;
      ImageView welcomeAgreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAgreementIcon == null) {
        break missingId;
      }

      id = R.id.welcome_agreement_tip;
      TextView welcomeAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAgreementTip == null) {
        break missingId;
      }

      id = R.id.welcome_already_member;
      TextView welcomeAlreadyMember = ViewBindings.findChildViewById(rootView, id);
      if (welcomeAlreadyMember == null) {
        break missingId;
      }

      id = R.id.welcome_join_button;
      TextView welcomeJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeJoinButton == null) {
        break missingId;
      }

      id = R.id.welcome_login;
      RelativeLayout welcomeLogin = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogin == null) {
        break missingId;
      }

      // rootView is cast only here, after all five lookups have succeeded.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, welcomeAgreementIcon,
          welcomeAgreementTip, welcomeAlreadyMember, welcomeJoinButton, welcomeLogin);
    }
    // id holds the id of the view that was not found, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
