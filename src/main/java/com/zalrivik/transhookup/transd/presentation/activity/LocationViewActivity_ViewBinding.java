/*
 * Links the map_close button to LocationViewActivity.onClose and removes that link on unbind; no
 * fields of the activity are bound.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class LocationViewActivity_ViewBinding implements Unbinder {
  private LocationViewActivity target;

  private View view7f0a0318;

  public LocationViewActivity_ViewBinding(LocationViewActivity target) {
    // Looks up views under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LocationViewActivity_ViewBinding(final LocationViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.map_close, "method 'onClose'");
    view7f0a0318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is set to null just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener drops the view's reference to the activity.
    view7f0a0318.setOnClickListener(null);
    view7f0a0318 = null;
  }
}
