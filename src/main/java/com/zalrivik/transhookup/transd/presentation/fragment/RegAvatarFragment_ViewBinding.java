/*
 * Connects a RegAvatarFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores typed references in the fragment's fields, and attaches click
 * listeners that forward to the fragment's handlers. The avatar image and the retake view both
 * call onAddPhoto, while next and back call onNext and onBack. Each clickable view is also kept in
 * a private field so unbind can detach its listener later; unbind works once per binding.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class RegAvatarFragment_ViewBinding implements Unbinder {
  private RegAvatarFragment target;

  /**
   * Clickable views are held here as well, because unbind must reach them after the fragment's
   * fields are nulled, and the back view has no fragment field at all.
   */
  private View view7f080115;

  private View view7f080116;

  private View view7f080114;

  private View view7f080110;

  public RegAvatarFragment_ViewBinding(final RegAvatarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.reg_next, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.reg_next, "field 'nextButton'", TextView.class);
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_avatar_view, "field 'avatarView' and method 'onAddPhoto'");
    target.avatarView = Utils.castView(view, R.id.reg_avatar_view, "field 'avatarView'", ImageView.class);
    view7f080116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_avatar_retake, "field 'retakeButton' and method 'onAddPhoto'");
    // Kept as a plain View, so no cast is needed.
    target.retakeButton = view;
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhoto();
      }
    });
    target.topTipView = Utils.findRequiredViewAsType(source, R.id.reg_5_tip, "field 'topTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reg_back, "method 'onBack'");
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
    RegAvatarFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
    target.avatarView = null;
    target.retakeButton = null;
    target.topTipView = null;

    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
  }
}
