/*
 * Binds the moment screen's tab bar, new-moment counter, post button and two clickable views from
 * an inflated layout using ButterKnife. The constructor looks up every view and throws if one is
 * missing. It routes taps on the two clickable views to onNewMomentClick and onCreateNew on the
 * fragment. unbind undoes this: it nulls the fragment's fields and removes both click listeners,
 * and a second call throws.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;

public class MomentFragment_ViewBinding implements Unbinder {
  private MomentFragment target;

  /**
   * Kept so unbind can detach the click listener that forwards to onNewMomentClick; view7f0900e6
   * does the same for onCreateNew.
   */
  private View view7f0900e5;

  private View view7f0900e6;

  public MomentFragment_ViewBinding(final MomentFragment target, View source) {
    this.target = target;

    View view;
    target.momentTabs = Utils.findRequiredViewAsType(source, R.id.moment_top_tabs, "field 'momentTabs'", TabLayout.class);
    target.newMomentCountView = Utils.findRequiredViewAsType(source, R.id.moment_ntf_num, "field 'newMomentCountView'", TextView.class);
    target.postButton = Utils.findRequiredView(source, R.id.moment_pic_btn_fr, "field 'postButton'");
    view = Utils.findRequiredView(source, R.id.moment_ntf_btn, "method 'onNewMomentClick'");
    view7f0900e5 = view;
    // DebouncingOnClickListener drops rapid repeated taps before doClick forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewMomentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.moment_pic_btn, "method 'onCreateNew'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateNew();
      }
    });
  }

  @Override
  public void unbind() {
    MomentFragment target = this.target;
    // Clearing target first makes unbind single-use; a second call finds null and throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentTabs = null;
    target.newMomentCountView = null;
    target.postButton = null;

    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
  }
}
