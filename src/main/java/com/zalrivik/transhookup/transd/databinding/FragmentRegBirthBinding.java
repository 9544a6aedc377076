/*
 * Binds the six views of the fragment_reg_birth layout to public final fields through the same
 * inflate-then-bind path as the other bindings in this package. inflate builds the tree and passes
 * its root to bind, which looks up each id in turn and throws on the first one missing, so a
 * returned binding never has a null field. One field is the app's own DatePicker type, which the
 * lookup must match exactly.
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
import com.zalrivik.transhookup.transd.presentation.view.DatePicker;

public final class FragmentRegBirthBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reg4Tip;

  @NonNull
  public final TextView reg4Title1;

  @NonNull
  public final ImageView regBack;

  @NonNull
  public final DatePicker regBirthSelector;

  @NonNull
  public final TextView regNext;

  @NonNull
  public final LinearLayout regSteps;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private FragmentRegBirthBinding(@NonNull RelativeLayout rootView, @NonNull TextView reg4Tip,
      @NonNull TextView reg4Title1, @NonNull ImageView regBack,
      @NonNull DatePicker regBirthSelector, @NonNull TextView regNext,
      @NonNull LinearLayout regSteps) {
    this.rootView = rootView;
    this.reg4Tip = reg4Tip;
    this.reg4Title1 = reg4Title1;
    this.regBack = regBack;
    this.regBirthSelector = regBirthSelector;
    this.regNext = regNext;
    this.regSteps = regSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for that container without attaching it,
    // and attaching happens below only when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reg_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegBirthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.reg_4_tip;
      TextView reg4Tip = ViewBindings.findChildViewById(rootView, id);
      if (reg4Tip == null) {
        break missingId;
      }

      id = R.id.reg_4_title_1;
      TextView reg4Title1 = ViewBindings.findChildViewById(rootView, id);
      if (reg4Title1 == null) {
        break missingId;
      }

      id = R.id.reg_back;
      ImageView regBack = ViewBindings.findChildViewById(rootView, id);
      if (regBack == null) {
        break missingId;
      }

      id = R.id.reg_birth_selector;
      // The lookup is generic, so a view with this id of another class throws ClassCastException
      // on assignment rather than being treated as missing.
      DatePicker regBirthSelector = ViewBindings.findChildViewById(rootView, id);
      if (regBirthSelector == null) {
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

      // Reached only when every lookup has found its view.
      return new FragmentRegBirthBinding((RelativeLayout) rootView, reg4Tip, reg4Title1, regBack,
          regBirthSelector, regNext, regSteps);
    }
    // Only a break reaches here. If reg_birth_selector is absent, id still holds
    // R.id.reg_birth_selector, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
