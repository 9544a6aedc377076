/*
 * Binds MomentListFragment's refresh layout, RecyclerView, empty-state container and empty-state
 * text from an inflated view using ButterKnife. The constructor throws if any required view is
 * missing. unbind nulls all four fields, which is why the fragment's delayed and network callbacks
 * check those fields for null.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;

public class MomentListFragment_ViewBinding implements Unbinder {
  private MomentListFragment target;

  public MomentListFragment_ViewBinding(MomentListFragment target, View source) {
    this.target = target;

    target.momentLayout = Utils.findRequiredViewAsType(source, R.id.moment_layout, "field 'momentLayout'", SmartRefreshLayout.class);
    target.momentListView = Utils.findRequiredViewAsType(source, R.id.moment_list, "field 'momentListView'", RecyclerView.class);
    target.noMomentView = Utils.findRequiredView(source, R.id.no_moment_fr, "field 'noMomentView'");
    target.noMomentTipView = Utils.findRequiredViewAsType(source, R.id.no_moment_tip, "field 'noMomentTipView'", TextView.class);
  }

  @Override
  public void unbind() {
    MomentListFragment target = this.target;
    // Clearing target makes unbind single-use; a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentLayout = null;
    target.momentListView = null;
    target.noMomentView = null;
    target.noMomentTipView = null;
  }
}
