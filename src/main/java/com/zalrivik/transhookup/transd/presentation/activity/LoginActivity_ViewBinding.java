/*
 * Links LoginActivity's email, password and eye-icon fields and its five click handlers to views
 * under a source view. Each clicked view is kept in a field so that unbind can detach its
 * listener, clear the activity's fields and break every reference back to it.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these five fields holds one clicked view so that unbind can remove its listener.
   */
  private View view7f0a0310;

  private View view7f0a030d;

  private View view7f0a0309;

  private View view7f0a0311;

  private View view7f0a030a;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not an EditText, so a layout change shows up on
    // creation.
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.login_email_input, "field 'emailInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.login_pwd_input, "field 'passwordInput'", EditText.class);
    // The eye icon is both a bound field and a click target, so a single lookup serves both, and
    // castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.login_pwd_input_eye, "field 'eyeIcon' and method 'onPwdEyeClick'");
    target.eyeIcon = Utils.castView(view, R.id.login_pwd_input_eye, "field 'eyeIcon'", ImageView.class);
    view7f0a0310 = view;
    // Debouncing drops rapid repeat taps, so a double tap toggles visibility only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPwdEyeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_pwd, "method 'onForgetPassword'");
    view7f0a030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back, "method 'onBackClick'");
    view7f0a0309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sign_in, "method 'onSignUp'");
    view7f0a0311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'onLogin'");
    view7f0a030a = view;
    // Debouncing here stops a double tap from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the activity's views are nulled.
    LoginActivity target = this.target;
    // A second unbind throws, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means any later use of them in the activity fails with a
    // NullPointerException.
    target.emailInput = null;
    target.passwordInput = null;
    target.eyeIcon = null;

    // Every listener is detached so that none of the views keeps the activity reachable.
    view7f0a0310.setOnClickListener(null);
    view7f0a0310 = null;
    view7f0a030d.setOnClickListener(null);
    view7f0a030d = null;
    view7f0a0309.setOnClickListener(null);
    view7f0a0309 = null;
    view7f0a0311.setOnClickListener(null);
    view7f0a0311 = null;
    view7f0a030a.setOnClickListener(null);
    view7f0a030a = null;
  }
}
