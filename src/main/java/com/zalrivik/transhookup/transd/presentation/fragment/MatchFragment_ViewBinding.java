/*
 * Connects MatchFragment's annotated fields to views in the inflated root and routes clicks on the
 * like and filter buttons to onTopLikeClick and onFilterClick. The Utils lookups throw if an id is
 * missing or has the wrong type, so binding fails during onCreateView. unbind clears every bound
 * field and both listeners.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;

public class MatchFragment_ViewBinding implements Unbinder {
  private MatchFragment target;

  /**
   * Holds the two clickable views so unbind can remove their listeners.
   */
  private View view7f0904c9;
  private View view7f0904c7;

  public MatchFragment_ViewBinding(final MatchFragment target, View source) {
    this.target = target;

    View view;
    target.topTabs = Utils.findRequiredViewAsType(source, R.id.match_top_tabs, "field 'topTabs'", TabLayout.class);
    target.topLikeNumView = Utils.findRequiredViewAsType(source, R.id.match_top_like_num, "field 'topLikeNumView'", TextView.class);
    target.topLikeTipView = Utils.findRequiredView(source, R.id.match_top_like_tip, "field 'topLikeTipView'");
    view = Utils.findRequiredView(source, R.id.match_liked_btn, "field 'topLikeButton' and method 'onTopLikeClick'");
    target.topLikeButton = Utils.castView(view, R.id.match_liked_btn, "field 'topLikeButton'", ImageView.class);
    view7f0904c9 = view;
    // The debouncing listener ignores extra clicks that arrive before its reset, so a double tap
    // opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.match_filter_btn, "field 'topFilterButton' and method 'onFilterClick'");
    target.topFilterButton = Utils.castView(view, R.id.match_filter_btn, "field 'topFilterButton'", ImageView.class);
    view7f0904c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    MatchFragment target = this.target;
    // Unbinding is allowed once; target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTabs = null;
    target.topLikeNumView = null;
    target.topLikeTipView = null;
    target.topLikeButton = null;
    target.topFilterButton = null;

    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
  }
}
