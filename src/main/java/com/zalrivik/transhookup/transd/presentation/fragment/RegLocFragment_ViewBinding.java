/*
 * Connects RegLocFragment's bound fields and click handlers to the views of its inflated layout,
 * and undoes that in unbind. The constructor looks up each id and throws an error naming the field
 * or method when a required view is missing or has the wrong type. It keeps each clickable view so
 * that unbind can detach its listener. unbind may run only once per binding.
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

public class RegLocFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the binding as already cleared.
   */
  private RegLocFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View locationClickView;

  private View nextClickView;

  private View backClickView;

  @UiThread
  public RegLocFragment_ViewBinding(final RegLocFragment target, View source) {
    this.target = target;

    View view;
    target.topTipView = Utils.findRequiredViewAsType(source, R.id.reg_6_tip, "field 'topTipView'", TextView.class);
    // The location label is both a bound field and a click target, so it is looked up once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.reg_loc_view, "field 'locationView' and method 'onLocationClick'");
    target.locationView = Utils.castView(view, R.id.reg_loc_view, "field 'locationView'", TextView.class);
    locationClickView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_next, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.reg_next, "field 'nextButton'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onNext can find the NavController from it.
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
    RegLocFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTipView = null;
    target.locationView = null;
    target.nextButton = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the fragment.
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
