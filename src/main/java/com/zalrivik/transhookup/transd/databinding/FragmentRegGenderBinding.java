/*
 * Gives typed access to six views of the fragment_reg_gender layout: three text views, a back
 * image, a GridLabelLayout and a LinearLayout. inflate builds the tree from the layout and hands
 * it to bind, and bind finds each id under the root in a fixed order, stopping at the first absent
 * one with an exception that names it. The private constructor runs only after every lookup has
 * succeeded, so each public field is non-null for the binding's whole life.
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
import com.zalrivik.transhookup.transd.presentation.view.GridLabelLayout;

public final class FragmentRegGenderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reg2Tip;

  @NonNull
  public final TextView reg2Title1;

  @NonNull
  public final TextView reg2Title2;

  @NonNull
  public final ImageView regBack;

  @NonNull
  public final GridLabelLayout regGenderSelector;

  @NonNull
  public final LinearLayout regSteps;

  /**
   * Private so that no binding can be built with views that skipped bind's checks.
   */
  private FragmentRegGenderBinding(@NonNull RelativeLayout rootView, @NonNull TextView reg2Tip,
      @NonNull TextView reg2Title1, @NonNull TextView reg2Title2, @NonNull ImageView regBack,
      @NonNull GridLabelLayout regGenderSelector, @NonNull LinearLayout regSteps) {
    this.rootView = rootView;
    this.reg2Tip = reg2Tip;
    this.reg2Title1 = reg2Title1;
    this.reg2Title2 = reg2Title2;
    this.regBack = regBack;
    this.regGenderSelector = regGenderSelector;
    this.regSteps = regSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, not by the inflater, and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_reg_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.reg_2_tip;
      TextView reg2Tip = ViewBindings.findChildViewById(rootView, id);
      if (reg2Tip == null) {
        break missingId;
      }

      id = R.id.reg_2_title_1;
      TextView reg2Title1 = ViewBindings.findChildViewById(rootView, id);
      if (reg2Title1 == null) {
        break missingId;
      }

      id = R.id.reg_2_title_2;
      TextView reg2Title2 = ViewBindings.findChildViewById(rootView, id);
      if (reg2Title2 == null) {
        break missingId;
      }

      id = R.id.reg_back;
      ImageView regBack = ViewBindings.findChildViewById(rootView, id);
      if (regBack == null) {
        break missingId;
      }

      id = R.id.reg_gender_selector;
      // GridLabelLayout is app code, and a view with this id of any other class throws
      // ClassCastException on this assignment.
      GridLabelLayout regGenderSelector = ViewBindings.findChildViewById(rootView, id);
      if (regGenderSelector == null) {
        break missingId;
      }

      id = R.id.reg_steps;
      LinearLayout regSteps = ViewBindings.findChildViewById(rootView, id);
      if (regSteps == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top view is a RelativeLayout.
      return new FragmentRegGenderBinding((RelativeLayout) rootView, reg2Tip, reg2Title1,
          reg2Title2, regBack, regGenderSelector, regSteps);
    }
    // Only a break reaches here. The ids run in alphabetical order, so if both reg_2_title_2 and
    // reg_gender_selector are missing, the message names only reg_2_title_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
