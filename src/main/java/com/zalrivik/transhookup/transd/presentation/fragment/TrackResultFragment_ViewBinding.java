/*
 * Assigns TrackResultFragment's five bound view fields from the required views in the given root,
 * and clears them again on unbind. Unlike SquareFragment's binding, it attaches no click
 * listeners. unbind nulls its fragment reference first, so a second call throws.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;

public class TrackResultFragment_ViewBinding implements Unbinder {
  private TrackResultFragment target;

  @UiThread
  public TrackResultFragment_ViewBinding(TrackResultFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.record_list_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.record_list_no_data, "field 'noDataView'");
    target.noDataIconView = Utils.findRequiredViewAsType(source, R.id.record_no_data_icon, "field 'noDataIconView'", ImageView.class);
    target.noDataTipView = Utils.findRequiredViewAsType(source, R.id.record_no_data_text, "field 'noDataTipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackResultFragment target = this.target;
    // A null target means unbind has already run; the fragment calls unbind once, from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recordListView = null;
    target.noDataView = null;
    target.noDataIconView = null;
    target.noDataTipView = null;
  }
}
