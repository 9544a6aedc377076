/*
 * Binds the popmenu_height_selector layout: a LinearLayout root, two PickerView children (footPv
 * and inchPv) and two TextViews (tvCancle and tvSelect). Inflating through either overload ends in
 * bind, which is also usable on its own with a root that is already inflated. bind resolves the
 * four children in declaration order and stops at the first absent one. It then throws with that
 * ID's resource name. On success every field is non-null and final, so the binding never changes
 * after construction.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.PickerView;

public final class PopmenuHeightSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two PickerView fields are found by ID like the TextViews. bind does nothing to them beyond
   * the lookup and the type required by the assignment.
   */
  @NonNull
  public final PickerView footPv;

  @NonNull
  public final PickerView inchPv;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSelect;

  private PopmenuHeightSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull PickerView footPv, @NonNull PickerView inchPv, @NonNull TextView tvCancle,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.footPv = footPv;
    this.inchPv = inchPv;
    this.tvCancle = tvCancle;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuHeightSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuHeightSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to create layout params. It is told not to attach, so
    // it returns the layout root that bind expects. Attachment is then done below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popmenu_height_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuHeightSelectorBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order foot_pv, inch_pv, tv_cancle, tv_select, and any miss breaks out
    // with id left at that ID. For example, if foot_pv and inch_pv are found but tv_cancle is not,
    // the exception names tv_cancle and tv_select is never searched.
    missingId: {
      id = R.id.foot_pv;
      PickerView footPv = ViewBindings.findChildViewById(rootView, id);
      if (footPv == null) {
        break missingId;
      }

      id = R.id.inch_pv;
      PickerView inchPv = ViewBindings.findChildViewById(rootView, id);
      if (inchPv == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Runs only when all four views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PopmenuHeightSelectorBinding((LinearLayout) rootView, footPv, inchPv, tvCancle,
          tvSelect);
    }
    // Maps the failing integer ID to its resource name, so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
