/*
 * Connects GiftHistoryActivity to its layout. The constructor looks up the required tab layout and
 * back button under the given root view. It stores the tab layout in the activity's field and
 * routes back-button clicks to onBack through a debounced listener. unbind undoes both and may run
 * only once, because a second call finds target already cleared and throws.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;

public class GiftHistoryActivity_ViewBinding implements Unbinder {
  private GiftHistoryActivity target;

  private View backView;

  public GiftHistoryActivity_ViewBinding(GiftHistoryActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GiftHistoryActivity_ViewBinding(final GiftHistoryActivity target, View source) {
    this.target = target;

    target.topTabs = Utils.findRequiredViewAsType(source, R.id.gift_tabs, "field 'topTabs'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.gift_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    GiftHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTabs = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
