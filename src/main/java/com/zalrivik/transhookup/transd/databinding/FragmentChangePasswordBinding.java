/*
 * Binds the fragment_change_password layout to typed fields, all under a RelativeLayout root. The
 * old and new password each get a RelativeLayout, an EditText and an ImageView; there is also a
 * top bar with a back image and a submit TextView. inflate builds the tree and passes its root to
 * bind, which returns an object only when all nine views are found and otherwise throws for the
 * first one missing.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView changePwdBack;

  @NonNull
  public final RelativeLayout changePwdTop;

  @NonNull
  public final RelativeLayout newPwd;

  @NonNull
  public final EditText newPwdInput;

  @NonNull
  public final ImageView newPwdInputEye;

  @NonNull
  public final RelativeLayout oldPwd;

  @NonNull
  public final EditText oldPwdInput;

  @NonNull
  public final ImageView oldPwdInputEye;

  @NonNull
  public final TextView submitButton;

  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView changePwdBack, @NonNull RelativeLayout changePwdTop,
      @NonNull RelativeLayout newPwd, @NonNull EditText newPwdInput,
      @NonNull ImageView newPwdInputEye, @NonNull RelativeLayout oldPwd,
      @NonNull EditText oldPwdInput, @NonNull ImageView oldPwdInputEye,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.changePwdBack = changePwdBack;
    this.changePwdTop = changePwdTop;
    this.newPwd = newPwd;
    this.newPwdInput = newPwdInput;
    this.newPwdInputEye = newPwdInputEye;
    this.oldPwd = oldPwd;
    this.oldPwdInput = oldPwdInput;
    this.oldPwdInputEye = oldPwdInputEye;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even with a parent, so the inflater only takes layout params from it;
    // attaching is done on request just below.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One exit for all nine lookups: id is assigned before each search. When a lookup returns null
    // and breaks out, id names that view and no later view is searched.
    missingId: {
      id = R.id.change_pwd_back;
      ImageView changePwdBack = ViewBindings.findChildViewById(rootView, id);
      if (changePwdBack == null) {
        break missingId;
      }

      id = R.id.change_pwd_top;
      RelativeLayout changePwdTop = ViewBindings.findChildViewById(rootView, id);
      if (changePwdTop == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      RelativeLayout newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.new_pwd_input;
      // Assigning the generic result casts it to EditText; a view of another class under this id
      // throws ClassCastException rather than breaking.
      EditText newPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (newPwdInput == null) {
        break missingId;
      }

      id = R.id.new_pwd_input_eye;
      ImageView newPwdInputEye = ViewBindings.findChildViewById(rootView, id);
      if (newPwdInputEye == null) {
        break missingId;
      }

      id = R.id.old_pwd;
      RelativeLayout oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.old_pwd_input;
      EditText oldPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdInput == null) {
        break missingId;
      }

      id = R.id.old_pwd_input_eye;
      ImageView oldPwdInputEye = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdInputEye == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((RelativeLayout) rootView, changePwdBack,
          changePwdTop, newPwd, newPwdInput, newPwdInputEye, oldPwd, oldPwdInput, oldPwdInputEye,
          submitButton);
    }
    // Example: if only old_pwd_input_eye is absent, the first seven lookups succeed and the eighth
    // breaks with id at old_pwd_input_eye. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
