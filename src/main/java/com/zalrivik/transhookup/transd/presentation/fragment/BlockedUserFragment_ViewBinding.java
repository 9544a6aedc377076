/*
 * Binds BlockedUserFragment's list and empty-state views and routes back clicks to onBack; unbind
 * clears both fields and the listener.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class BlockedUserFragment_ViewBinding implements Unbinder {
  private BlockedUserFragment target;

  private View view2131361960;

  @UiThread
  public BlockedUserFragment_ViewBinding(final BlockedUserFragment target, View source) {
    this.target = target;

    View view;
    // Both fields are required lookups, so binding fails at once if the layout lacks either id.
    target.blockListView = Utils.findRequiredViewAsType(source, R.id.block_list_view, "field 'blockListView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.block_no_data, "field 'noDataView'");
    view = Utils.findRequiredView(source, R.id.block_list_back, "method 'onBack'");
    view2131361960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onBack finds the navigation controller from it.
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw, and the nulled blockListView is what
    // BlockedUserFragment's callbacks test before touching views.
    this.target = null;

    target.blockListView = null;
    target.noDataView = null;

    view2131361960.setOnClickListener(null);
    view2131361960 = null;
  }
}
