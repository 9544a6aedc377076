/*
 * Binds the verification-success fragment's back control and OK button so that both close the
 * fragment through the same handler, and unbinds them on request. unbind must run once; it clears
 * both listeners and the stored views, and a repeat call throws.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class VerifySuccessFragment_ViewBinding implements Unbinder {
  private VerifySuccessFragment target;

  private View backView;
  private View okButtonView;

  public VerifySuccessFragment_ViewBinding(VerifySuccessFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.verification_back, "method 'onClose'");
    backView = view;
    // The listeners capture the constructor's target rather than the field, so unbind removes the
    // listeners instead of relying only on nulling the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onClose'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    VerifySuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
