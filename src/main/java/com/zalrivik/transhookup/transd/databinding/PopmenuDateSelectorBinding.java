/*
 * Gives typed access to the popmenu_date_selector layout: a RelativeLayout root holding a save
 * TextView, a title TextView, a LinearLayout and three PickerView instances for day, month and
 * year. Both inflate overloads inflate the layout and pass its root to bind, which can also wrap a
 * view inflated elsewhere. bind looks up all six views and builds the binding only when every one
 * is present; otherwise it throws, naming the first missing ID.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.PickerView;

/**
 * A view binding is a class that contains references to the views in a
 * layout file, allowing for easier access and type safety
 */
public final class PopmenuDateSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout dateSelFr;

  /**
   * bind assigns whatever view carries the day_list ID to this PickerView field, so that view must
   * be a PickerView or the assignment fails with ClassCastException.
   */
  @NonNull
  public final PickerView dayList;

  @NonNull
  public final PickerView monthList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final PickerView yearList;

  private PopmenuDateSelectorBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSave,
      @NonNull LinearLayout dateSelFr, @NonNull PickerView dayList, @NonNull PickerView monthList,
      @NonNull TextView titleView, @NonNull PickerView yearList) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.dateSelFr = dateSelFr;
    this.dayList = dayList;
    this.monthList = monthList;
    this.titleView = titleView;
    this.yearList = yearList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets this layout's RelativeLayout root, not the parent;
    // attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popmenu_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuDateSelectorBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // Lookups run in the order btn_save, date_sel_fr, day_list, month_list, title_view, year_list;
    // with only month_list missing, three checks pass and the error names month_list.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.date_sel_fr;
      LinearLayout dateSelFr = ViewBindings.findChildViewById(rootView, id);
      if (dateSelFr == null) {
        break missingId;
      }

      id = R.id.day_list;
      PickerView dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.month_list;
      PickerView monthList = ViewBindings.findChildViewById(rootView, id);
      if (monthList == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.year_list;
      PickerView yearList = ViewBindings.findChildViewById(rootView, id);
      if (yearList == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout.
      return new PopmenuDateSelectorBinding((RelativeLayout) rootView, btnSave, dateSelFr, dayList,
          monthList, titleView, yearList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
