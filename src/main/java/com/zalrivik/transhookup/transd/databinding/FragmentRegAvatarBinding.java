/*
 * Holds typed references to the views of the fragment_reg_avatar layout, so callers read fields
 * instead of repeating id lookups. Every instance comes from bind, either called on an existing
 * view tree or reached through inflate, which first builds the tree from the layout resource. bind
 * resolves nine ids below the root and throws on the first one it cannot find, so a binding that
 * exists has every field set. getRoot returns the RelativeLayout that was passed to bind.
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

public final class FragmentRegAvatarBinding implements ViewBinding {
  /**
   * Private, so getRoot, which ViewBinding requires, is the only way callers reach the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView reg5Tip;

  @NonNull
  public final TextView reg5Title1;

  @NonNull
  public final RelativeLayout regAvatarFr;

  @NonNull
  public final TextView regAvatarRetake;

  @NonNull
  public final ImageView regAvatarView;

  @NonNull
  public final ImageView regBack;

  @NonNull
  public final TextView regNext;

  @NonNull
  public final LinearLayout regSteps;

  /**
   * Private, so every instance passes bind's null checks first; it only stores its arguments.
   */
  private FragmentRegAvatarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView4,
      @NonNull TextView reg5Tip, @NonNull TextView reg5Title1, @NonNull RelativeLayout regAvatarFr,
      @NonNull TextView regAvatarRetake, @NonNull ImageView regAvatarView,
      @NonNull ImageView regBack, @NonNull TextView regNext, @NonNull LinearLayout regSteps) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.reg5Tip = reg5Tip;
    this.reg5Title1 = reg5Title1;
    this.regAvatarFr = regAvatarFr;
    this.regAvatarRetake = regAvatarRetake;
    this.regAvatarView = regAvatarView;
    this.regBack = regBack;
    this.regNext = regNext;
    this.regSteps = regSteps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is left to the explicit addView below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reg_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imageView4;
      // The result type follows the local's declared type, so a view with this id that is not an
      // ImageView throws ClassCastException here instead of yielding null.
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.reg_5_tip;
      TextView reg5Tip = ViewBindings.findChildViewById(rootView, id);
      if (reg5Tip == null) {
        break missingId;
      }

      id = R.id.reg_5_title_1;
      TextView reg5Title1 = ViewBindings.findChildViewById(rootView, id);
      if (reg5Title1 == null) {
        break missingId;
      }

      id = R.id.reg_avatar_fr;
      RelativeLayout regAvatarFr = ViewBindings.findChildViewById(rootView, id);
      if (regAvatarFr == null) {
        break missingId;
      }

      id = R.id.reg_avatar_retake;
      TextView regAvatarRetake = ViewBindings.findChildViewById(rootView, id);
      if (regAvatarRetake == null) {
        break missingId;
      }

      id = R.id.reg_avatar_view;
      ImageView regAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (regAvatarView == null) {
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

      id = R.id.reg_steps;
      LinearLayout regSteps = ViewBindings.findChildViewById(rootView, id);
      if (regSteps == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, and the cast needs the root itself to be a
      // RelativeLayout.
      return new FragmentRegAvatarBinding((RelativeLayout) rootView, imageView4, reg5Tip,
          reg5Title1, regAvatarFr, regAvatarRetake, regAvatarView, regBack, regNext, regSteps);
    }
    // Runs only after a break, since the block ends in a return. Ids are checked in alphabetical
    // order of their names, so if both reg_avatar_retake and reg_steps are absent, id holds
    // R.id.reg_avatar_retake and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
