/*
 * Binds NotificationListActivity's annotated fields to views found under a source view, and routes
 * back-button clicks to onBack through a debouncing listener. The one-argument constructor uses
 * the window's decor view as the source. unbind nulls those fields and detaches the listener, and
 * it can succeed only once per binding.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;

public class NotificationListActivity_ViewBinding implements Unbinder {
  private NotificationListActivity target;

  /**
   * Holds the back button so that unbind can detach its click listener.
   */
  private View view7f0902f9;

  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationListActivity_ViewBinding(final NotificationListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // without these ids fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ntf_list_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.notificationListView = Utils.findRequiredViewAsType(source, R.id.ntf_list_view, "field 'notificationListView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.ntf_no_data, "field 'noDataView'");
    target.clearButton = Utils.findRequiredView(source, R.id.ntf_clear_btn, "field 'clearButton'");
    view = Utils.findRequiredView(source, R.id.ntf_top_back, "method 'onBack'");
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.notificationListView = null;
    target.noDataView = null;
    target.clearButton = null;

    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
  }
}
