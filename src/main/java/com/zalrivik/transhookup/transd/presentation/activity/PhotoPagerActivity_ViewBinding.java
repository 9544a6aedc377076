/*
 * Binds PhotoPagerActivity's pager and indicator from a source view, or from the window's decor
 * view by default, and routes back-button clicks to onBack through a debouncing listener. unbind
 * nulls the fields and detaches the listener, and it throws if the bindings have already been
 * cleared.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.CircleIndicator;

public class PhotoPagerActivity_ViewBinding implements Unbinder {
  private PhotoPagerActivity target;

  /**
   * Holds the back button so that unbind can remove its listener.
   */
  private View view7f0902b8;

  @UiThread
  public PhotoPagerActivity_ViewBinding(PhotoPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPagerActivity_ViewBinding(final PhotoPagerActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the view is missing or has the wrong type, so binding fails early on a
    // mismatched layout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'indicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    view7f0902b8 = view;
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
    PhotoPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
  }
}
