/*
 * Holds typed references to the eleven views of the activity_login layout: two EditText inputs,
 * one RelativeLayout, and several text and image views. inflate creates the tree and passes the
 * root to bind, which resolves each id in the order the fields are declared and stops at the first
 * one that is absent. The instance is built only when every lookup succeeds, so every public field
 * is non-null for the life of the binding. getRoot returns the RelativeLayout root, the same
 * object bind received.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final EditText loginEmailInput;

  @NonNull
  public final TextView loginFirstSubTitle;

  @NonNull
  public final TextView loginForgetPwd;

  /**
   * Bound through its own id lookup, apart from loginPwdInput and loginPwdInputEye, so each of the
   * three is reached directly rather than through the others.
   */
  @NonNull
  public final RelativeLayout loginPwd;

  @NonNull
  public final EditText loginPwdInput;

  @NonNull
  public final ImageView loginPwdInputEye;

  @NonNull
  public final TextView loginSignIn;

  @NonNull
  public final ImageView loginTopBg;

  /**
   * The only field without the login prefix. Its id is sign_up_first_title, and it is looked up
   * last.
   */
  @NonNull
  public final TextView signUpFirstTitle;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loginBack,
      @NonNull TextView loginButton, @NonNull EditText loginEmailInput,
      @NonNull TextView loginFirstSubTitle, @NonNull TextView loginForgetPwd,
      @NonNull RelativeLayout loginPwd, @NonNull EditText loginPwdInput,
      @NonNull ImageView loginPwdInputEye, @NonNull TextView loginSignIn,
      @NonNull ImageView loginTopBg, @NonNull TextView signUpFirstTitle) {
    this.rootView = rootView;
    this.loginBack = loginBack;
    this.loginButton = loginButton;
    this.loginEmailInput = loginEmailInput;
    this.loginFirstSubTitle = loginFirstSubTitle;
    this.loginForgetPwd = loginForgetPwd;
    this.loginPwd = loginPwd;
    this.loginPwdInput = loginPwdInput;
    this.loginPwdInputEye = loginPwdInputEye;
    this.loginSignIn = loginSignIn;
    this.loginTopBg = loginTopBg;
    this.signUpFirstTitle = signUpFirstTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. attachToParent decides below whether
    // the root is added to it, and adding it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.login_back;
      // Lookups skip the root itself and search its descendants. The order decides which id is
      // reported when several are missing: with both login_back and login_pwd absent, the error
      // names login_back alone.
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_email_input;
      EditText loginEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailInput == null) {
        break missingId;
      }

      id = R.id.login_first_sub_title;
      TextView loginFirstSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginFirstSubTitle == null) {
        break missingId;
      }

      id = R.id.login_forget_pwd;
      TextView loginForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPwd == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      RelativeLayout loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.login_pwd_input;
      EditText loginPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdInput == null) {
        break missingId;
      }

      id = R.id.login_pwd_input_eye;
      ImageView loginPwdInputEye = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdInputEye == null) {
        break missingId;
      }

      id = R.id.login_sign_in;
      TextView loginSignIn = ViewBindings.findChildViewById(rootView, id);
      if (loginSignIn == null) {
        break missingId;
      }

      id = R.id.login_top_bg;
      ImageView loginTopBg = ViewBindings.findChildViewById(rootView, id);
      if (loginTopBg == null) {
        break missingId;
      }

      id = R.id.sign_up_first_title;
      TextView signUpFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpFirstTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The cast requires the layout's root
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityLoginBinding((RelativeLayout) rootView, loginBack, loginButton, loginEmailInput, loginFirstSubTitle, loginForgetPwd, loginPwd, loginPwdInput, loginPwdInputEye, loginSignIn, loginTopBg, signUpFirstTitle);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
