/*
 * Binds the five child views of the activity_feedback_list layout, whose root must be a
 * RelativeLayout, to final fields. inflate builds the tree and passes its root to bind. bind looks
 * the ids up in declaration order and throws a NullPointerException naming the first one that is
 * absent. A caller therefore gets either an instance with every field set or no instance.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView feedbackBack;

  /**
   * Typed as the SmartRefreshLayout library class, so the view under feedback_list_layout must be
   * that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout feedbackListLayout;

  @NonNull
  public final RecyclerView feedbackListView;

  @NonNull
  public final ConstraintLayout feedbackNoData;

  @NonNull
  public final ImageView feedbackNoDataIcon;

  private ActivityFeedbackListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView feedbackBack, @NonNull SmartRefreshLayout feedbackListLayout,
      @NonNull RecyclerView feedbackListView, @NonNull ConstraintLayout feedbackNoData,
      @NonNull ImageView feedbackNoDataIcon) {
    this.rootView = rootView;
    this.feedbackBack = feedbackBack;
    this.feedbackListLayout = feedbackListLayout;
    this.feedbackListView = feedbackListView;
    this.feedbackNoData = feedbackNoData;
    this.feedbackNoDataIcon = feedbackNoDataIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout params; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides what is reported: with feedback_back and feedback_no_data both
      // absent, only feedback_back appears in the message.
      id = R.id.feedback_back;
      ImageView feedbackBack = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBack == null) {
        break missingId;
      }

      id = R.id.feedback_list_layout;
      SmartRefreshLayout feedbackListLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackListLayout == null) {
        break missingId;
      }

      id = R.id.feedback_list_view;
      RecyclerView feedbackListView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackListView == null) {
        break missingId;
      }

      id = R.id.feedback_no_data;
      ConstraintLayout feedbackNoData = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNoData == null) {
        break missingId;
      }

      id = R.id.feedback_no_data_icon;
      ImageView feedbackNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNoDataIcon == null) {
        break missingId;
      }

      // The cast is the only check that the root is a RelativeLayout, and it runs after all five
      // lookups have succeeded.
      return new ActivityFeedbackListBinding((RelativeLayout) rootView, feedbackBack,
          feedbackListLayout, feedbackListView, feedbackNoData, feedbackNoDataIcon);
    }
    // id still holds the value set just before the failing check, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
