/*
 * Holds typed references to the views of the fragment_reg_seeking layout, so callers do not have
 * to look each one up by id. An instance comes from inflate, which builds the layout and passes
 * its root to bind, or from calling bind directly on a root that is already inflated. bind finds
 * each of the seven child views before it calls the constructor, so every public field is non-null
 * once an instance exists.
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

public final class FragmentRegSeekingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reg3Tip;

  @NonNull
  public final TextView reg3Title1;

  @NonNull
  public final TextView reg3Title2;

  @NonNull
  public final ImageView regBack;

  @NonNull
  public final GridLabelLayout regGenderSelector;

  @NonNull
  public final TextView regNext;

  @NonNull
  public final LinearLayout regSteps;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentRegSeekingBinding(@NonNull RelativeLayout rootView, @NonNull TextView reg3Tip,
      @NonNull TextView reg3Title1, @NonNull TextView reg3Title2, @NonNull ImageView regBack,
      @NonNull GridLabelLayout regGenderSelector, @NonNull TextView regNext,
      @NonNull LinearLayout regSteps) {
    this.rootView = rootView;
    this.reg3Tip = reg3Tip;
    this.reg3Title1 = reg3Title1;
    this.reg3Title2 = reg3Title2;
    this.regBack = regBack;
    this.regGenderSelector = regGenderSelector;
    this.regNext = regNext;
    this.regSteps = regSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegSeekingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegSeekingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent is used only to build layout parameters; attaching
    // is done separately just below.
    View root = inflater.inflate(R.layout.fragment_reg_seeking, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegSeekingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.reg_3_tip;
      TextView reg3Tip = ViewBindings.findChildViewById(rootView, id);
      if (reg3Tip == null) {
        break missingId;
      }

      id = R.id.reg_3_title_1;
      TextView reg3Title1 = ViewBindings.findChildViewById(rootView, id);
      if (reg3Title1 == null) {
        break missingId;
      }

      id = R.id.reg_3_title_2;
      TextView reg3Title2 = ViewBindings.findChildViewById(rootView, id);
      if (reg3Title2 == null) {
        break missingId;
      }

      id = R.id.reg_back;
      ImageView regBack = ViewBindings.findChildViewById(rootView, id);
      if (regBack == null) {
        break missingId;
      }

      id = R.id.reg_gender_selector;
      GridLabelLayout regGenderSelector = ViewBindings.findChildViewById(rootView, id);
      if (regGenderSelector == null) {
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRegSeekingBinding((RelativeLayout) rootView, reg3Tip, reg3Title1,
          reg3Title2, regBack, regGenderSelector, regNext, regSteps);
    }
    // Reached only through a break, with id holding the first id in the order above that was not
    // found. For example, if reg_3_tip and reg_3_title_1 are found but reg_3_title_2 is not, the
    // message names reg_3_title_2 and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
