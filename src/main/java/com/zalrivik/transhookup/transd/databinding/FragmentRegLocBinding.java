/*
 * Wraps the six views of the fragment_reg_loc layout in one object with a public final field per
 * view. inflate turns the layout resource into a view tree and hands it to bind, which resolves
 * each id under the root, stops at the first one not found, and throws with its resource name. A
 * binding is therefore only ever built with all six views present.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class FragmentRegLocBinding implements ViewBinding {
  /**
   * The bound tree's top view, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reg6Tip;

  @NonNull
  public final TextView reg6Title1;

  @NonNull
  public final ImageView regBack;

  @NonNull
  public final TextView regLocView;

  @NonNull
  public final TextView regNext;

  @NonNull
  public final LinearLayout regSteps;

  /**
   * Private, so instances exist only through bind and its null checks.
   */
  private FragmentRegLocBinding(@NonNull RelativeLayout rootView, @NonNull TextView reg6Tip,
      @NonNull TextView reg6Title1, @NonNull ImageView regBack, @NonNull TextView regLocView,
      @NonNull TextView regNext, @NonNull LinearLayout regSteps) {
    this.rootView = rootView;
    this.reg6Tip = reg6Tip;
    this.reg6Title1 = reg6Title1;
    this.regBack = regBack;
    this.regLocView = regLocView;
    this.regNext = regNext;
    this.regSteps = regSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegLocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reg_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegLocBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.reg_6_tip;
      TextView reg6Tip = ViewBindings.findChildViewById(rootView, id);
      if (reg6Tip == null) {
        break missingId;
      }

      id = R.id.reg_6_title_1;
      TextView reg6Title1 = ViewBindings.findChildViewById(rootView, id);
      if (reg6Title1 == null) {
        break missingId;
      }

      id = R.id.reg_back;
      ImageView regBack = ViewBindings.findChildViewById(rootView, id);
      if (regBack == null) {
        break missingId;
      }

      id = R.id.reg_loc_view;
      // A view with this id that is not a TextView throws ClassCastException on this assignment
      // rather than being treated as missing.
      TextView regLocView = ViewBindings.findChildViewById(rootView, id);
      if (regLocView == null) {
        break missingId;
      }

      id = R.id.reg_next;
      TextView regNext = ViewBindings.findChildViewById(rootView, id);
      if (regNext == null) {
        break missingId;
      }

      id = R.id.reg_steps;
      LinearLayout regSteps = ViewBindings.findChildViewById(rootView, id);
      if (regSteps == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed, and it needs the root to be a RelativeLayout
      // for the cast.
      return new FragmentRegLocBinding((RelativeLayout) rootView, reg6Tip, reg6Title1, regBack,
          regLocView, regNext, regSteps);
    }
    // Only a break reaches here. If reg_loc_view alone is missing, id holds R.id.reg_loc_view and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
