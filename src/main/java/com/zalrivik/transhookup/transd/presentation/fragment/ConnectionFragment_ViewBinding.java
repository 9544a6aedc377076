/*
 * Binds ConnectionFragment's topTabs to the connection_top_tabs view, failing at construction if
 * that view is missing or not a TabLayout, and clears the field on unbind.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;

public class ConnectionFragment_ViewBinding implements Unbinder {
  private ConnectionFragment target;

  public ConnectionFragment_ViewBinding(ConnectionFragment target, View source) {
    this.target = target;

    target.topTabs = Utils.findRequiredViewAsType(source, R.id.connection_top_tabs, "field 'topTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ConnectionFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTabs = null;
  }
}
