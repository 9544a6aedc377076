/*
 * Connects a FeedbackListActivity to its layout. It looks up the refresh layout, the list and the
 * empty-state view as required views, and routes clicks on the back view to onBack through a
 * debounced listener. Unbind clears those fields and removes the listener.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;

public class FeedbackListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  private FeedbackListActivity target;

  /**
   * Held only so unbind can remove the back listener; the activity has no field for it.
   */
  private View backView;

  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, makes the lookup throw here at bind time.
   */
  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedback_list_layout, "field 'feedbackLayout'", SmartRefreshLayout.class);
    target.feedbackListView = Utils.findRequiredViewAsType(source, R.id.feedback_list_view, "field 'feedbackListView'", RecyclerView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.feedback_no_data, "field 'noDataView'");
    view = Utils.findRequiredView(source, R.id.feedback_back, "method 'onBack'");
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
    FeedbackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackLayout = null;
    target.feedbackListView = null;
    target.noDataView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
