/*
 * Connects MatchListActivity's back button to its onBack method and removes that click listener
 * again in unbind. The view is kept in a field only so unbind can detach the listener.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class MatchListActivity_ViewBinding implements Unbinder {
  private MatchListActivity target;

  private View view2131362612;

  /**
   * Searches the decor view, so it needs the content view to be set first.
   */
  public MatchListActivity_ViewBinding(MatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchListActivity_ViewBinding(final MatchListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if match_list_back is missing. The view is bound for its click only and gets no
    // activity field.
    view = Utils.findRequiredView(source, R.id.match_list_back, "method 'onBack'");
    view2131362612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    MatchListActivity target = this.target;
    // A second unbind throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362612.setOnClickListener(null);
    view2131362612 = null;
  }
}
