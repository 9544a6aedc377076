/*
 * Connects an AccountFragment to its inflated layout: the constructor fills emailView and attaches
 * debounced click listeners that forward to onBack, onChangePassword and onDeleteAccount, and
 * unbind undoes all of it. Each clicked view is kept in its own field so unbind can detach its
 * listener later.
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

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  private View view2131363172;

  private View view2131363174;

  private View view2131363175;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView and its typed form throw if the id is absent, so a layout missing any
    // of these views fails at bind time rather than on a later click.
    target.emailView = Utils.findRequiredViewAsType(source, R.id.setting_email_text, "field 'emailView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onBack'");
    view2131363172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_pwd_fr, "method 'onChangePassword'");
    view2131363174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view on, because onChangePassword needs it to look
        // up the navigation controller.
        target.onChangePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_delete_account_fr, "method 'onDeleteAccount'");
    view2131363175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailView = null;

    view2131363172.setOnClickListener(null);
    view2131363172 = null;
    view2131363174.setOnClickListener(null);
    view2131363174 = null;
    view2131363175.setOnClickListener(null);
    view2131363175 = null;
  }
}
