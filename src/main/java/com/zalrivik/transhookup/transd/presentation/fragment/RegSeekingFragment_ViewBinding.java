/*
 * Connects RegSeekingFragment's tip text, gender grid and Next button to the inflated layout, and
 * forwards Next and back clicks to the fragment. unbind clears the fields and detaches both
 * listeners, and may run only once.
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
import com.zalrivik.transhookup.transd.presentation.view.GridLabelLayout;

public class RegSeekingFragment_ViewBinding implements Unbinder {
  private RegSeekingFragment target;

  private View nextClickView;

  private View backClickView;

  @UiThread
  public RegSeekingFragment_ViewBinding(final RegSeekingFragment target, View source) {
    this.target = target;

    View view;
    target.topTipView = Utils.findRequiredViewAsType(source, R.id.reg_3_tip, "field 'topTipView'", TextView.class);
    // Fails with an error naming the field if the view with this id is missing or is not a
    // GridLabelLayout.
    target.genderView = Utils.findRequiredViewAsType(source, R.id.reg_gender_selector, "field 'genderView'", GridLabelLayout.class);
    view = Utils.findRequiredView(source, R.id.reg_next, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.reg_next, "field 'nextButton'", TextView.class);
    nextClickView = view;
    // The clicked view is passed to onNext so the fragment can navigate from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_back, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegSeekingFragment target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTipView = null;
    target.genderView = null;
    target.nextButton = null;

    // Click listeners are removed so the retained views no longer call into the fragment.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
