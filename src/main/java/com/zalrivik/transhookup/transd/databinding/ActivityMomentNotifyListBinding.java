/*
 * Gives typed access to the views of the activity_moment_notify_list layout, which has a
 * RelativeLayout root. Both inflate methods lead to bind. bind requires five child views, checked
 * in a fixed order, before the private constructor runs. Every public field is therefore non-null
 * on any instance that is returned. There is no shared state between instances.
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

import com.zalrivik.transhookup.transd.R;

public final class ActivityMomentNotifyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView momentNotifyBack;

  @NonNull
  public final RecyclerView momentNotifyList;

  /**
   * Bound as a ConstraintLayout from the androidx library. The layout must declare that class or a
   * subclass under moment_notify_no_data.
   */
  @NonNull
  public final ConstraintLayout momentNotifyNoData;

  @NonNull
  public final ImageView momentNotifyNoDataIcon;

  @NonNull
  public final TextView momentNotifyTitle;

  private ActivityMomentNotifyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView momentNotifyBack, @NonNull RecyclerView momentNotifyList,
      @NonNull ConstraintLayout momentNotifyNoData, @NonNull ImageView momentNotifyNoDataIcon,
      @NonNull TextView momentNotifyTitle) {
    this.rootView = rootView;
    this.momentNotifyBack = momentNotifyBack;
    this.momentNotifyList = momentNotifyList;
    this.momentNotifyNoData = momentNotifyNoData;
    this.momentNotifyNoDataIcon = momentNotifyNoDataIcon;
    this.momentNotifyTitle = momentNotifyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so the returned view is the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_moment_notify_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true. A null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentNotifyListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Any missing view breaks out with id still set to its id, so the constructor is never
    // reached. For example, if moment_notify_list and moment_notify_title are both absent,
    // moment_notify_list is reported because it is checked first.
    missingId: {
      id = R.id.moment_notify_back;
      ImageView momentNotifyBack = ViewBindings.findChildViewById(rootView, id);
      if (momentNotifyBack == null) {
        break missingId;
      }

      id = R.id.moment_notify_list;
      RecyclerView momentNotifyList = ViewBindings.findChildViewById(rootView, id);
      if (momentNotifyList == null) {
        break missingId;
      }

      id = R.id.moment_notify_no_data;
      ConstraintLayout momentNotifyNoData = ViewBindings.findChildViewById(rootView, id);
      if (momentNotifyNoData == null) {
        break missingId;
      }

      id = R.id.moment_notify_no_data_icon;
      ImageView momentNotifyNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (momentNotifyNoDataIcon == null) {
        break missingId;
      }

      id = R.id.moment_notify_title;
      TextView momentNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (momentNotifyTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only after all five views have been found. A
      // different root type throws a ClassCastException.
      return new ActivityMomentNotifyListBinding((RelativeLayout) rootView, momentNotifyBack,
          momentNotifyList, momentNotifyNoData, momentNotifyNoDataIcon, momentNotifyTitle);
    }
    // getResourceName gives the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
