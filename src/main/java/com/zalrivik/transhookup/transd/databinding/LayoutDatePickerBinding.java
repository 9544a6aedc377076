/*
 * Holds direct references to the three PickerView children and the LinearLayout of the date picker
 * layout, whose root is a RelativeLayout. Both inflate overloads end in bind. bind looks the
 * children up in the order day, month, year, selector. It builds the binding only if all four are
 * found, and otherwise throws NullPointerException naming the first missing id.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.PickerView;

public final class LayoutDatePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PickerView dateDay;

  @NonNull
  public final PickerView dateMonth;

  @NonNull
  public final PickerView dateYear;

  @NonNull
  public final LinearLayout regBirthSelector;

  /**
   * Private, so the only way to get an instance is bind, which passes only non-null views.
   */
  private LayoutDatePickerBinding(@NonNull RelativeLayout rootView, @NonNull PickerView dateDay,
      @NonNull PickerView dateMonth, @NonNull PickerView dateYear,
      @NonNull LinearLayout regBirthSelector) {
    this.rootView = rootView;
    this.dateDay = dateDay;
    this.dateMonth = dateMonth;
    this.dateYear = dateYear;
    this.regBirthSelector = regBirthSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if date_day and date_month exist but date_year does not, id stays R.id.date_year,
      // and reg_birth_selector is never looked up.
      id = R.id.date_day;
      PickerView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_month;
      PickerView dateMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.date_year;
      PickerView dateYear = ViewBindings.findChildViewById(rootView, id);
      if (dateYear == null) {
        break missingId;
      }

      id = R.id.reg_birth_selector;
      LinearLayout regBirthSelector = ViewBindings.findChildViewById(rootView, id);
      if (regBirthSelector == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups pass; a root of another type
      // throws ClassCastException here.
      return new LayoutDatePickerBinding((RelativeLayout) rootView, dateDay, dateMonth, dateYear,
          regBirthSelector);
    }
    // Converts id to its resource name, such as package:id/date_year, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
