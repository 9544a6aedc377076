/*
 * Ties the activity_notification_list layout to typed references to its views. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up eight required descendants by
 * id in a fixed order, casts the root to RelativeLayout, and only then calls the private
 * constructor. As a result, every field is set once and is never null.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;

public final class ActivityNotificationListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). It is the view given to bind, cast to RelativeLayout, so a
   * layout with a different root class makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ntfClearBtn;

  @NonNull
  public final SmartRefreshLayout ntfListLayout;

  @NonNull
  public final RelativeLayout ntfListTop;

  @NonNull
  public final RecyclerView ntfListView;

  @NonNull
  public final ConstraintLayout ntfNoData;

  @NonNull
  public final ImageView ntfNoDataIcon;

  @NonNull
  public final TextView ntfNoDataTip1;

  @NonNull
  public final ImageView ntfTopBack;

  private ActivityNotificationListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ntfClearBtn, @NonNull SmartRefreshLayout ntfListLayout,
      @NonNull RelativeLayout ntfListTop, @NonNull RecyclerView ntfListView,
      @NonNull ConstraintLayout ntfNoData, @NonNull ImageView ntfNoDataIcon,
      @NonNull TextView ntfNoDataTip1, @NonNull ImageView ntfTopBack) {
    this.rootView = rootView;
    this.ntfClearBtn = ntfClearBtn;
    this.ntfListLayout = ntfListLayout;
    this.ntfListTop = ntfListTop;
    this.ntfListView = ntfListView;
    this.ntfNoData = ntfNoData;
    this.ntfNoDataIcon = ntfNoDataIcon;
    this.ntfNoDataTip1 = ntfNoDataTip1;
    this.ntfTopBack = ntfTopBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so inflate returns the
    // layout's own root rather than parent. parent is used here only to build layout parameters.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument overload never
      // takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block is the single exit for failures. Each failed lookup breaks out while id
    // still holds the id it was seeking, and success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.ntf_clear_btn;
      TextView ntfClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (ntfClearBtn == null) {
        break missingId;
      }

      id = R.id.ntf_list_layout;
      SmartRefreshLayout ntfListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ntfListLayout == null) {
        break missingId;
      }

      id = R.id.ntf_list_top;
      RelativeLayout ntfListTop = ViewBindings.findChildViewById(rootView, id);
      if (ntfListTop == null) {
        break missingId;
      }

      id = R.id.ntf_list_view;
      RecyclerView ntfListView = ViewBindings.findChildViewById(rootView, id);
      if (ntfListView == null) {
        break missingId;
      }

      id = R.id.ntf_no_data;
      ConstraintLayout ntfNoData = ViewBindings.findChildViewById(rootView, id);
      if (ntfNoData == null) {
        break missingId;
      }

      id = R.id.ntf_no_data_icon;
      ImageView ntfNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ntfNoDataIcon == null) {
        break missingId;
      }

      id = R.id.ntf_no_data_tip1;
      TextView ntfNoDataTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ntfNoDataTip1 == null) {
        break missingId;
      }

      id = R.id.ntf_top_back;
      ImageView ntfTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ntfTopBack == null) {
        break missingId;
      }

      return new ActivityNotificationListBinding((RelativeLayout) rootView, ntfClearBtn,
          ntfListLayout, ntfListTop, ntfListView, ntfNoData, ntfNoDataIcon, ntfNoDataTip1,
          ntfTopBack);
    }
    // Example: if ntf_list_top is absent, the first two lookups pass and id is R.id.ntf_list_top
    // at the break. The message then ends with that resource's full name in
    // package:id/ntf_list_top form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
