/*
 * Binds the eight views of the fragment_reg_last layout, two of them EditText inputs, to public
 * final fields. inflate creates the tree from the layout resource and passes its root to bind.
 * bind searches for each id, records the id being searched in a shared variable, and leaves the
 * labeled block at the first miss. The id left in that variable becomes the exception message, and
 * only a complete set of views reaches the private constructor. Callers then read the views
 * through the fields and the root through getRoot.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class FragmentRegLastBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reg7Tip;

  @NonNull
  public final TextView reg7Title1;

  @NonNull
  public final ImageView regBack;

  @NonNull
  public final TextView regBottomTip;

  @NonNull
  public final TextView regDone;

  @NonNull
  public final EditText regEmailInput;

  @NonNull
  public final EditText regPwdInput;

  @NonNull
  public final LinearLayout regSteps;

  /**
   * Only bind calls this, so each stored view has already been checked non-null.
   */
  private FragmentRegLastBinding(@NonNull RelativeLayout rootView, @NonNull TextView reg7Tip,
      @NonNull TextView reg7Title1, @NonNull ImageView regBack, @NonNull TextView regBottomTip,
      @NonNull TextView regDone, @NonNull EditText regEmailInput, @NonNull EditText regPwdInput,
      @NonNull LinearLayout regSteps) {
    this.rootView = rootView;
    this.reg7Tip = reg7Tip;
    this.reg7Title1 = reg7Title1;
    this.regBack = regBack;
    this.regBottomTip = regBottomTip;
    this.regDone = regDone;
    this.regEmailInput = regEmailInput;
    this.regPwdInput = regPwdInput;
    this.regSteps = regSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegLastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the explicit addView below is the
    // single place the root joins a parent, and it needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_reg_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegLastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.reg_7_tip;
      TextView reg7Tip = ViewBindings.findChildViewById(rootView, id);
      if (reg7Tip == null) {
        break missingId;
      }

      id = R.id.reg_7_title_1;
      TextView reg7Title1 = ViewBindings.findChildViewById(rootView, id);
      if (reg7Title1 == null) {
        break missingId;
      }

      id = R.id.reg_back;
      ImageView regBack = ViewBindings.findChildViewById(rootView, id);
      if (regBack == null) {
        break missingId;
      }

      id = R.id.reg_bottom_tip;
      TextView regBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (regBottomTip == null) {
        break missingId;
      }

      id = R.id.reg_done;
      TextView regDone = ViewBindings.findChildViewById(rootView, id);
      if (regDone == null) {
        break missingId;
      }

      id = R.id.reg_email_input;
      // The EditText type is taken from this local, so a view with this id that is not an EditText
      // throws ClassCastException instead of being reported as missing.
      EditText regEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (regEmailInput == null) {
        break missingId;
      }

      id = R.id.reg_pwd_input;
      EditText regPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (regPwdInput == null) {
        break missingId;
      }

      id = R.id.reg_steps;
      LinearLayout regSteps = ViewBindings.findChildViewById(rootView, id);
      if (regSteps == null) {
        break missingId;
      }

      // Reached only after all eight lookups have found their views.
      return new FragmentRegLastBinding((RelativeLayout) rootView, reg7Tip, reg7Title1, regBack,
          regBottomTip, regDone, regEmailInput, regPwdInput, regSteps);
    }
    // Only a break reaches here. If reg_email_input and reg_pwd_input are both absent, the search
    // stops at reg_email_input, which comes first, and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
