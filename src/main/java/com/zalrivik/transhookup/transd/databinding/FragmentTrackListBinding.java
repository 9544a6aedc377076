/*
 * Connects the fragment_track_list layout to typed references for its RelativeLayout root and five
 * child views. inflate builds the tree and hands it to bind, which looks up each id in turn and
 * passes the views to the private constructor. A lookup that finds nothing ends binding with an
 * exception naming the id, so a returned instance never holds an absent view.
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

public final class FragmentTrackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout recordListLayout;

  @NonNull
  public final ConstraintLayout recordListNoData;

  @NonNull
  public final RecyclerView recordListView;

  @NonNull
  public final ImageView recordNoDataIcon;

  @NonNull
  public final TextView recordNoDataText;

  /**
   * Private, so bind is the only caller and all five views have already passed their null checks
   * by the time they reach here.
   */
  private FragmentTrackListBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout recordListLayout,
      @NonNull ConstraintLayout recordListNoData, @NonNull RecyclerView recordListView,
      @NonNull ImageView recordNoDataIcon, @NonNull TextView recordNoDataText) {
    this.rootView = rootView;
    this.recordListLayout = recordListLayout;
    this.recordListNoData = recordListNoData;
    this.recordListView = recordListView;
    this.recordNoDataIcon = recordNoDataIcon;
    this.recordNoDataText = recordNoDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; when attachToParent is true the
    // root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_track_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the first lookup that returns null breaks out with that
    // id still set and skips the rest.
    missingId: {
      id = R.id.record_list_layout;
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
      RecyclerView recordListView = ViewBindings.findChildViewById(rootView, id);
      if (recordListView == null) {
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

      // The root cast comes last, so a root of any other class fails with ClassCastException even
      // when all five children were found.
      return new FragmentTrackListBinding((RelativeLayout) rootView, recordListLayout,
          recordListNoData, recordListView, recordNoDataIcon, recordNoDataText);
    }
    // Example: with record_list_view absent, the two earlier lookups succeed, the third breaks
    // out, and the message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
