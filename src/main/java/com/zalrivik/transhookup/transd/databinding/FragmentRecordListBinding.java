/*
 * Turns the fragment_record_list layout into typed fields for a SmartRefreshLayout, a
 * RecyclerView, a ConstraintLayout, a RelativeLayout, four TextViews and an ImageView. inflate
 * builds the tree, and bind resolves all nine children in alphabetical ID order before calling the
 * private constructor. Every listed ID is required: a layout that lacks any one of them cannot be
 * bound, and the exception names the first one missing.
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

public final class FragmentRecordListBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout recordListLayout;

  @NonNull
  public final ConstraintLayout recordListNoData;

  @NonNull
  public final RecyclerView recordListView;

  @NonNull
  public final TextView recordListVipButton;

  @NonNull
  public final RelativeLayout recordListVipFr;

  @NonNull
  public final TextView recordListVipTip;

  @NonNull
  public final TextView recordNoDataButton;

  @NonNull
  public final ImageView recordNoDataIcon;

  @NonNull
  public final TextView recordNoDataText;

  /**
   * The parameter order matches the argument order in bind. Four parameters are TextViews, so
   * swapping any two of them would compile and silently bind the wrong views.
   */
  private FragmentRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout recordListLayout,
      @NonNull ConstraintLayout recordListNoData, @NonNull RecyclerView recordListView,
      @NonNull TextView recordListVipButton, @NonNull RelativeLayout recordListVipFr,
      @NonNull TextView recordListVipTip, @NonNull TextView recordNoDataButton,
      @NonNull ImageView recordNoDataIcon, @NonNull TextView recordNoDataText) {
    this.rootView = rootView;
    this.recordListLayout = recordListLayout;
    this.recordListNoData = recordListNoData;
    this.recordListView = recordListView;
    this.recordListVipButton = recordListVipButton;
    this.recordListVipFr = recordListVipFr;
    this.recordListVipTip = recordListVipTip;
    this.recordNoDataButton = recordNoDataButton;
    this.recordNoDataIcon = recordNoDataIcon;
    this.recordNoDataText = recordNoDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must contain all nine IDs. id is set before each lookup so that, on a
   * break, it names the view that failed.
   */
  @NonNull
  public static FragmentRecordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_list_layout;
      // The generic result is assigned to SmartRefreshLayout, so the view carrying this ID must be
      // of that class or a subclass, or the assignment throws a ClassCastException.
      SmartRefreshLayout recordListLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordListLayout == null) {
        break missingId;
      }

      id = R.id.record_list_no_data;
      ConstraintLayout recordListNoData = ViewBindings.findChildViewById(rootView, id);
      if (recordListNoData == null) {
        break missingId;
      }

      id = R.id.record_list_view;
      // The view carrying this ID must be a RecyclerView or a subclass of it, for the same reason
      // as the refresh layout above.
      RecyclerView recordListView = ViewBindings.findChildViewById(rootView, id);
      if (recordListView == null) {
        break missingId;
      }

      id = R.id.record_list_vip_button;
      TextView recordListVipButton = ViewBindings.findChildViewById(rootView, id);
      if (recordListVipButton == null) {
        break missingId;
      }

      id = R.id.record_list_vip_fr;
      RelativeLayout recordListVipFr = ViewBindings.findChildViewById(rootView, id);
      if (recordListVipFr == null) {
        break missingId;
      }

      id = R.id.record_list_vip_tip;
      TextView recordListVipTip = ViewBindings.findChildViewById(rootView, id);
      if (recordListVipTip == null) {
        break missingId;
      }

      id = R.id.record_no_data_button;
      TextView recordNoDataButton = ViewBindings.findChildViewById(rootView, id);
      if (recordNoDataButton == null) {
        break missingId;
      }

      id = R.id.record_no_data_icon;
      ImageView recordNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordNoDataIcon == null) {
        break missingId;
      }

      id = R.id.record_no_data_text;
      TextView recordNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (recordNoDataText == null) {
        break missingId;
      }

      // The cast and the construction run only after every lookup has succeeded.
      return new FragmentRecordListBinding((RelativeLayout) rootView, recordListLayout,
          recordListNoData, recordListView, recordListVipButton, recordListVipFr, recordListVipTip,
          recordNoDataButton, recordNoDataIcon, recordNoDataText);
    }
    // Example: if record_list_layout and record_list_no_data are found but record_list_view is
    // not, id holds R.id.record_list_view and the message ends in :id/record_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
