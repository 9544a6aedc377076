/*
 * Binds VerifyIntroFragment's verifyButton field to its view and routes its clicks to onVerify
 * with the clicked view, and clicks on the back view to onBack; unbind clears the field and both
 * listeners and throws if called twice.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class VerifyIntroFragment_ViewBinding implements Unbinder {
  private VerifyIntroFragment target;

  private View verifyNowView;
  private View backView;

  public VerifyIntroFragment_ViewBinding(final VerifyIntroFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.verify_photo_verify_now, "field 'verifyButton' and method 'onVerify'");
    target.verifyButton = view;
    verifyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerify(p0);
      }
    });
    // The back view is bound only for its click, so no field is set and backView is the only
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.verification_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyButton = null;

    verifyNowView.setOnClickListener(null);
    verifyNowView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
