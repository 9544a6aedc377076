/*
 * Connects a RegBirthFragment to its layout: it casts the date picker and tip text into the
 * fragment's fields and routes clicks on back and next to onBack and onNext. The two clickable
 * views are kept privately so unbind can remove their listeners after clearing the fragment's
 * fields.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.DatePicker;

public class RegBirthFragment_ViewBinding implements Unbinder {
  private RegBirthFragment target;

  private View view7f080110;

  private View view7f080115;

  public RegBirthFragment_ViewBinding(final RegBirthFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a DatePicker, so the layout must contain one.
    target.birthPicker = Utils.findRequiredViewAsType(source, R.id.reg_birth_selector, "field 'birthPicker'", DatePicker.class);
    target.topTipView = Utils.findRequiredViewAsType(source, R.id.reg_4_tip, "field 'topTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reg_back, "method 'onBack'");
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_next, "method 'onNext'");
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onNext uses it to find the navigation controller.
        target.onNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegBirthFragment target = this.target;
    // Guards against unbinding twice, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthPicker = null;
    target.topTipView = null;

    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
  }
}
