/*
 * Connects SettingFragment to its inflated layout: the constructor looks up one text field and
 * nine clickable views by id, gives each clickable view a listener that forwards to a matching
 * handler on the fragment, and keeps those views so unbind can detach them. Construction needs the
 * views to exist already and runs on the UI thread, and unbind may run only once per instance,
 * because a second call throws.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound field and the click calls; unbind sets it to null, and that
   * null also marks the binding as already cleared.
   */
  private SettingFragment target;
  /**
   * Each of these views is kept only so that unbind can remove the listener set on it.
   */
  private View backView;
  private View accountView;
  private View blocksView;
  private View aboutView;
  private View feedbackView;
  private View termView;
  private View privacyView;
  private View logoutView;
  private View ratingView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // The ButterKnife lookup helpers throw an exception that names the field or method from the
    // description string when the id is missing from source, so every bound id must exist in the
    // layout.
    target.versionView = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'versionView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener ignores taps that arrive before an earlier debounced click has
    // finished, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_fr, "method 'onAccountSecurity'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Some handlers receive the clicked view and others take no arguments, matching the
        // signature of each handler on the fragment.
        target.onAccountSecurity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_blocks_fr, "method 'onBlockedMembers'");
    blocksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockedMembers(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_fr, "method 'onAboutClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback_fr, "method 'onFeedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_term_fr, "method 'onTerm'");
    termView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_fr, "method 'onPrivacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_btn, "method 'onLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rating_fr, "method 'onRatingApp'");
    ratingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingApp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind finds target already null and throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionView = null;

    // Removing each listener cuts the link from the view back to the fragment, so a view that
    // outlives the binding no longer calls into it.
    backView.setOnClickListener(null);
    backView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    blocksView.setOnClickListener(null);
    blocksView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    termView.setOnClickListener(null);
    termView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    ratingView.setOnClickListener(null);
    ratingView = null;
  }
}
