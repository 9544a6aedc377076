/*
 * Connects the verify-photo fragment's layout to its fields and click handlers, and later removes
 * that connection. The constructor puts two image views straight into the fragment's fields and
 * attaches debounced click listeners to four more views, keeping each of those views in a field.
 * unbind must run only once; it clears the listeners, the fragment's fields and its own
 * references.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class VerifyPhotoFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is also its guard against being called a second time.
   */
  private VerifyPhotoFragment target;

  private View shareOptionView;
  private View backView;
  private View verifyButtonView;
  private View retakeButtonView;

  public VerifyPhotoFragment_ViewBinding(VerifyPhotoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view isn't an
    // ImageView, so a layout mismatch shows up here rather than as a later null.
    target.verifyPhotoView = Utils.findRequiredViewAsType(source, R.id.verify_photo_view, "field 'verifyPhotoView'", ImageView.class);
    target.imageShareCheckBox = Utils.findRequiredViewAsType(source, R.id.verify_img_share_check, "field 'imageShareCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.verify_img_share_option, "method 'onShareOptionClick'");
    shareOptionView = view;
    // ButterKnife's debounced listener ignores rapid repeat clicks, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler is passed the clicked view.
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_button, "method 'onVerify'");
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.retake_button, "method 'onRetake'");
    retakeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetake();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyPhotoView = null;
    target.imageShareCheckBox = null;

    // Removing the listeners drops the fragment reference that the anonymous classes captured, so
    // these views no longer keep the fragment alive.
    shareOptionView.setOnClickListener(null);
    shareOptionView = null;
    backView.setOnClickListener(null);
    backView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    retakeButtonView.setOnClickListener(null);
    retakeButtonView = null;
  }
}
