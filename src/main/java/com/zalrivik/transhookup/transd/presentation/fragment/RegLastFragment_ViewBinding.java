/*
 * Connects a RegLastFragment to its layout. The email and password inputs get text watchers that
 * call onEmailChange and onPwdChange on every change. The done and back views get click listeners
 * that call onRegister and onBack, and the tip text is cast into its field. Each watcher is kept
 * next to its view so unbind can remove that exact instance, while clicked views have their
 * listeners cleared.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class RegLastFragment_ViewBinding implements Unbinder {
  private RegLastFragment target;

  private View view7f080113;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener only detaches the
   * object it is given.
   */
  private TextWatcher view7f080113TextWatcher;

  private View view7f080118;

  private TextWatcher view7f080118TextWatcher;

  private View view7f080112;

  private View view7f080110;

  public RegLastFragment_ViewBinding(final RegLastFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reg_email_input, "field 'emailInput' and method 'onEmailChange'");
    target.emailInput = Utils.castView(view, R.id.reg_email_input, "field 'emailInput'", EditText.class);
    view7f080113 = view;
    view7f080113TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; the other two callbacks are left empty because the fragment
        // binds no handler to them.
        target.onEmailChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080113TextWatcher);
    view = Utils.findRequiredView(source, R.id.reg_pwd_input, "field 'pwdInput' and method 'onPwdChange'");
    target.pwdInput = Utils.castView(view, R.id.reg_pwd_input, "field 'pwdInput'", EditText.class);
    view7f080118 = view;
    view7f080118TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPwdChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f080118TextWatcher);
    target.topTipView = Utils.findRequiredViewAsType(source, R.id.reg_7_tip, "field 'topTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reg_done, "field 'doneButton' and method 'onRegister'");
    target.doneButton = Utils.castView(view, R.id.reg_done, "field 'doneButton'", TextView.class);
    // Kept so unbind can clear the click listener after doneButton is nulled on the fragment.
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_back, "method 'onBack'");
    // The back view has no fragment field, so this private reference is its only handle for
    // unbind.
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    RegLastFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
    target.pwdInput = null;
    target.topTipView = null;
    target.doneButton = null;

    ((TextView) view7f080113).removeTextChangedListener(view7f080113TextWatcher);
    // The watcher is removed before the references are dropped; the order matters because
    // afterwards the view could no longer be reached.
    view7f080113TextWatcher = null;
    view7f080113 = null;
    ((TextView) view7f080118).removeTextChangedListener(view7f080118TextWatcher);
    view7f080118TextWatcher = null;
    view7f080118 = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
  }
}
