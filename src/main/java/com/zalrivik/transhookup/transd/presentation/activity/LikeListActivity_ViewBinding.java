/*
 * Connects LikeListActivity's title field and back-button click to views found under a source
 * view, and undoes both links on unbind.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class LikeListActivity_ViewBinding implements Unbinder {
  private LikeListActivity target;

  private View view7f0a02ee;

  public LikeListActivity_ViewBinding(LikeListActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LikeListActivity_ViewBinding(final LikeListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if like_list_title is missing or is not a TextView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.like_list_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_list_back, "method 'onBack'");
    view7f0a02ee = view;
    // The debouncing listener drops rapid repeat taps before they reach onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    LikeListActivity target = this.target;
    // target is cleared straight after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    // Removing the listener means the view no longer holds a reference to the activity.
    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
  }
}
