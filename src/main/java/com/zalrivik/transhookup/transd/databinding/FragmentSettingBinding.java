/*
 * Binds the fragment_setting layout to typed fields: the root RelativeLayout plus thirteen child
 * views, among them clickable rows, the back arrow, the logout text and the version text. Both
 * inflate overloads end in bind, and bind is also the entry point for a root that was inflated
 * elsewhere. bind checks every child before it calls the private constructor, so a caller never
 * gets a partly filled instance. Each field is final and set once, so an instance stays bound to
 * the view tree it was created from.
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

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object that bind received, after the cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingAboutArrow;

  @NonNull
  public final RelativeLayout settingAboutFr;

  @NonNull
  public final RelativeLayout settingAccountFr;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final RelativeLayout settingBlocksFr;

  @NonNull
  public final TextView settingEmailTitle;

  @NonNull
  public final RelativeLayout settingFeedbackFr;

  @NonNull
  public final TextView settingLogoutBtn;

  @NonNull
  public final RelativeLayout settingPrivacyFr;

  @NonNull
  public final RelativeLayout settingRatingFr;

  @NonNull
  public final RelativeLayout settingTermFr;

  @NonNull
  public final RelativeLayout settingTop;

  @NonNull
  public final TextView settingVersion;

  /**
   * Private, so instances come only from bind, which calls this constructor only after all
   * thirteen lookups have succeeded.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingAboutArrow, @NonNull RelativeLayout settingAboutFr,
      @NonNull RelativeLayout settingAccountFr, @NonNull ImageView settingBack,
      @NonNull RelativeLayout settingBlocksFr, @NonNull TextView settingEmailTitle,
      @NonNull RelativeLayout settingFeedbackFr, @NonNull TextView settingLogoutBtn,
      @NonNull RelativeLayout settingPrivacyFr, @NonNull RelativeLayout settingRatingFr,
      @NonNull RelativeLayout settingTermFr, @NonNull RelativeLayout settingTop,
      @NonNull TextView settingVersion) {
    this.rootView = rootView;
    this.settingAboutArrow = settingAboutArrow;
    this.settingAboutFr = settingAboutFr;
    this.settingAccountFr = settingAccountFr;
    this.settingBack = settingBack;
    this.settingBlocksFr = settingBlocksFr;
    this.settingEmailTitle = settingEmailTitle;
    this.settingFeedbackFr = settingFeedbackFr;
    this.settingLogoutBtn = settingLogoutBtn;
    this.settingPrivacyFr = settingPrivacyFr;
    this.settingRatingFr = settingRatingFr;
    this.settingTermFr = settingTermFr;
    this.settingTop = settingTop;
    this.settingVersion = settingVersion;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root ends up without layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards gives the same result as the inflater
    // attaching it, and keeps the root as the value that bind receives.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, so
    // callers who attach must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // The lookups run in a fixed order and stop at the first miss, so only one missing id is
    // reported even when several views are absent.
    missingId: {
      id = R.id.setting_about_arrow;
      ImageView settingAboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutArrow == null) {
        break missingId;
      }

      id = R.id.setting_about_fr;
      RelativeLayout settingAboutFr = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutFr == null) {
        break missingId;
      }

      id = R.id.setting_account_fr;
      RelativeLayout settingAccountFr = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountFr == null) {
        break missingId;
      }

      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.setting_blocks_fr;
      RelativeLayout settingBlocksFr = ViewBindings.findChildViewById(rootView, id);
      if (settingBlocksFr == null) {
        break missingId;
      }

      id = R.id.setting_email_title;
      TextView settingEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingEmailTitle == null) {
        break missingId;
      }

      id = R.id.setting_feedback_fr;
      RelativeLayout settingFeedbackFr = ViewBindings.findChildViewById(rootView, id);
      if (settingFeedbackFr == null) {
        break missingId;
      }

      id = R.id.setting_logout_btn;
      TextView settingLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingLogoutBtn == null) {
        break missingId;
      }

      id = R.id.setting_privacy_fr;
      RelativeLayout settingPrivacyFr = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyFr == null) {
        break missingId;
      }

      id = R.id.setting_rating_fr;
      RelativeLayout settingRatingFr = ViewBindings.findChildViewById(rootView, id);
      if (settingRatingFr == null) {
        break missingId;
      }

      id = R.id.setting_term_fr;
      RelativeLayout settingTermFr = ViewBindings.findChildViewById(rootView, id);
      if (settingTermFr == null) {
        break missingId;
      }

      id = R.id.setting_top;
      RelativeLayout settingTop = ViewBindings.findChildViewById(rootView, id);
      if (settingTop == null) {
        break missingId;
      }

      id = R.id.setting_version;
      TextView settingVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout; this
      // happens only after all children have been found.
      return new FragmentSettingBinding((RelativeLayout) rootView, settingAboutArrow,
          settingAboutFr, settingAccountFr, settingBack, settingBlocksFr, settingEmailTitle,
          settingFeedbackFr, settingLogoutBtn, settingPrivacyFr, settingRatingFr, settingTermFr,
          settingTop, settingVersion);
    }
    // id still holds the value from the last assignment before the break. If setting_about_arrow
    // through setting_logout_btn are found but setting_privacy_fr is not, id is
    // R.id.setting_privacy_fr, and setting_rating_fr, setting_term_fr, setting_top and
    // setting_version are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
