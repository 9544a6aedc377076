/*
 * Connects each bound field of RecordListFragment to its view in the inflated layout by id. It
 * also installs debounced click listeners that forward to onCompleteProfile and onVipClick. unbind
 * reverses this: it nulls every field and removes both listeners, which is why the fragment's
 * network callbacks test recordListView for null before touching the UI.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;

public class RecordListFragment_ViewBinding implements Unbinder {
  private RecordListFragment target;

  /**
   * The views that carry click listeners, kept so unbind can detach those listeners.
   */
  private View noDataButtonView;
  private View vipButtonListenerView;

  public RecordListFragment_ViewBinding(final RecordListFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is not found, or when a view does not match the field's
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.record_list_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, "field 'recordListView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.record_list_no_data, "field 'noDataView'");
    target.noDataIconView = Utils.findRequiredViewAsType(source, R.id.record_no_data_icon, "field 'noDataIconView'", ImageView.class);
    target.noDataTipView = Utils.findRequiredViewAsType(source, R.id.record_no_data_text, "field 'noDataTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_no_data_button, "field 'noDataButton' and method 'onCompleteProfile'");
    target.noDataButton = view;
    noDataButtonView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so repeated taps
    // open the profile editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteProfile();
      }
    });
    target.vipTipView = Utils.findRequiredViewAsType(source, R.id.record_list_vip_tip, "field 'vipTipView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_list_vip_button, "field 'vipButtonView' and method 'onVipClick'");
    // The same view is looked up once and then cast for the field, while the uncast reference
    // keeps the listener.
    target.vipButtonView = Utils.castView(view, R.id.record_list_vip_button, "field 'vipButtonView'", TextView.class);
    vipButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipClick();
      }
    });
    target.vipTipFrame = Utils.findRequiredView(source, R.id.record_list_vip_fr, "field 'vipTipFrame'");
  }

  @Override
  public void unbind() {
    RecordListFragment target = this.target;
    // A second unbind throws instead of clearing again, so the fragment must call unbind exactly
    // once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recordListView = null;
    target.noDataView = null;
    target.noDataIconView = null;
    target.noDataTipView = null;
    target.noDataButton = null;
    target.vipTipView = null;
    target.vipButtonView = null;
    target.vipTipFrame = null;

    // Detaching the listeners stops the views from holding onto the fragment through the click
    // callbacks.
    noDataButtonView.setOnClickListener(null);
    noDataButtonView = null;
    vipButtonListenerView.setOnClickListener(null);
    vipButtonListenerView = null;
  }
}
