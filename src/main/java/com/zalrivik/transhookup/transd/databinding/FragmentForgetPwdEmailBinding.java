/*
 * Binds the fragment_forget_pwd_email layout to six typed, final child views plus its
 * RelativeLayout root. Inflating through either inflate overload ends in bind. bind looks up each
 * child id in order and constructs the binding only if all six are present; otherwise it throws a
 * NullPointerException that names the first absent id.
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

public final class FragmentForgetPwdEmailBinding implements ViewBinding {
  
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns it.
   */
  private final RelativeLayout rootView;

  
  public final EditText forgetEmailInput ;
  
  public final TextView forgetHaveCode ;
  
  public final ImageView forgetPwdBack ;

  
  public final TextView forgetPwdButton ;

  
  public final TextView forgetTopSubTitle ;

  
  public final TextView forgetTopTitle ;

  /**
   * Called only from bind after every lookup has succeeded, so all six public fields are non-null.
   */
  private FragmentForgetPwdEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText forgetEmailInput, @NonNull TextView forgetHaveCode,
      @NonNull ImageView forgetPwdBack, @NonNull TextView forgetPwdButton,
      @NonNull TextView forgetTopSubTitle, @NonNull TextView forgetTopTitle) {
    this.rootView = rootView;
    this.forgetEmailInput = forgetEmailInput;
    this.forgetHaveCode = forgetHaveCode;
    this.forgetPwdBack = forgetPwdBack;
    this.forgetPwdButton = forgetPwdButton;
    this.forgetTopSubTitle = forgetTopSubTitle;
    this.forgetTopTitle = forgetTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentForgetPwdEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent; parent only
    // supplies layout parameters, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_forget_pwd_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the value left after a break is the one that failed;
    // lookups run from forget_email_input through forget_top_title.
    missingId: {
      id = R.id.forget_email_input;
      EditText forgetEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (forgetEmailInput == null) {
        break missingId;
      }

      id = R.id.forget_have_code;
      TextView forgetHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (forgetHaveCode == null) {
        break missingId;
      }

      id = R.id.forget_pwd_back;
      ImageView forgetPwdBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdBack == null) {
        break missingId;
      }

      id = R.id.forget_pwd_button;
      TextView forgetPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdButton == null) {
        break missingId;
      }

      id = R.id.forget_top_sub_title;
      TextView forgetTopSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgetTopSubTitle == null) {
        break missingId;
      }

      id = R.id.forget_top_title;
      TextView forgetTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgetTopTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a RelativeLayout.
      return new FragmentForgetPwdEmailBinding((RelativeLayout) rootView, forgetEmailInput,
          forgetHaveCode, forgetPwdBack, forgetPwdButton, forgetTopSubTitle, forgetTopTitle);
    }
    // For example, a root lacking only forget_pwd_button breaks out at the fourth check, so the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
