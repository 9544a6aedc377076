/*
 * Binds the seven views of the fragment_reg_nick layout, among them an EditText, to public final
 * fields. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * looks up the ids in a fixed alphabetical order and throws on the first one that cannot be found,
 * naming it. Because the private constructor is reached only after every lookup succeeds, a
 * binding that exists has all its fields non-null.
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

public final class FragmentRegNickBinding implements ViewBinding {
  /**
   * Private so that getRoot is the only access path, as ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reg1Tip;

  @NonNull
  public final TextView reg1Title1;

  @NonNull
  public final TextView reg1Title2;

  @NonNull
  public final ImageView regBack;

  @NonNull
  public final TextView regNext;

  @NonNull
  public final EditText regNickInput;

  @NonNull
  public final LinearLayout regSteps;

  /**
   * Called only from bind, after every view has been found.
   */
  private FragmentRegNickBinding(@NonNull RelativeLayout rootView, @NonNull TextView reg1Tip,
      @NonNull TextView reg1Title1, @NonNull TextView reg1Title2, @NonNull ImageView regBack,
      @NonNull TextView regNext, @NonNull EditText regNickInput, @NonNull LinearLayout regSteps) {
    this.rootView = rootView;
    this.reg1Tip = reg1Tip;
    this.reg1Title1 = reg1Title1;
    this.reg1Title2 = reg1Title2;
    this.regBack = regBack;
    this.regNext = regNext;
    this.regNickInput = regNickInput;
    this.regSteps = regSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegNickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root neither gets container layout params nor is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView call below, never by the inflater, and it requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reg_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegNickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.reg_1_tip;
      TextView reg1Tip = ViewBindings.findChildViewById(rootView, id);
      if (reg1Tip == null) {
        break missingId;
      }

      id = R.id.reg_1_title_1;
      TextView reg1Title1 = ViewBindings.findChildViewById(rootView, id);
      if (reg1Title1 == null) {
        break missingId;
      }

      id = R.id.reg_1_title_2;
      TextView reg1Title2 = ViewBindings.findChildViewById(rootView, id);
      if (reg1Title2 == null) {
        break missingId;
      }

      id = R.id.reg_back;
      ImageView regBack = ViewBindings.findChildViewById(rootView, id);
      if (regBack == null) {
        break missingId;
      }

      id = R.id.reg_next;
      TextView regNext = ViewBindings.findChildViewById(rootView, id);
      if (regNext == null) {
        break missingId;
      }

      id = R.id.reg_nick_input;
      // The generic lookup takes its type from this local, so a non-EditText view with this id
      // throws ClassCastException here.
      EditText regNickInput = ViewBindings.findChildViewById(rootView, id);
      if (regNickInput == null) {
        break missingId;
      }

      id = R.id.reg_steps;
      LinearLayout regSteps = ViewBindings.findChildViewById(rootView, id);
      if (regSteps == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, and the root must itself be a RelativeLayout
      // for the cast.
      return new FragmentRegNickBinding((RelativeLayout) rootView, reg1Tip, reg1Title1, reg1Title2,
          regBack, regNext, regNickInput, regSteps);
    }
    // Only a break reaches here. If reg_next and reg_nick_input are both missing, reg_next comes
    // first alphabetically, so the message names only reg_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
