/*
 * Binds the fragment_forget_pwd_reset layout to six typed, final child views plus its
 * RelativeLayout root. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind also accepts a root inflated elsewhere. bind checks each child id in a fixed order and only
 * then constructs the binding. The first id it cannot find ends the call with a
 * NullPointerException carrying that id's resource name.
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

public final class FragmentForgetPwdResetBinding implements ViewBinding {
  
  /**
   * The view bind was given, cast to RelativeLayout; getRoot returns it.
   */
  private final RelativeLayout rootView;

  
  /**
   * The two password fields are independent EditText references; nothing in this binding compares
   * or links their contents.
   */
  public final EditText forgetPasswordConfirmInput ;

  
  public final EditText forgetPasswordInput ;

  
  public final ImageView forgetPwdBack ;

  
  public final TextView forgetTopSubTitle ;

  
  public final TextView forgetTopTitle ;

  
  public final TextView resetButton ;

  /**
   * Only bind calls this, after all six lookups have returned views, so none of the stored fields
   * is null.
   */
  private FragmentForgetPwdResetBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText forgetPasswordConfirmInput, @NonNull EditText forgetPasswordInput,
      @NonNull ImageView forgetPwdBack, @NonNull TextView forgetTopSubTitle,
      @NonNull TextView forgetTopTitle, @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.forgetPasswordConfirmInput = forgetPasswordConfirmInput;
    this.forgetPasswordInput = forgetPasswordInput;
    this.forgetPwdBack = forgetPwdBack;
    this.forgetTopSubTitle = forgetTopSubTitle;
    this.forgetTopTitle = forgetTopTitle;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentForgetPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent; parent,
    // when given, only shapes layout parameters, and the view is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_forget_pwd_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdResetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that after a break it names the lookup that returned
    // null; later lookups are then skipped.
    missingId: {
      id = R.id.forget_password_confirm_input;
      EditText forgetPasswordConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordConfirmInput == null) {
        break missingId;
      }

      id = R.id.forget_password_input;
      EditText forgetPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordInput == null) {
        break missingId;
      }

      id = R.id.forget_pwd_back;
      ImageView forgetPwdBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdBack == null) {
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

      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Reached only if all six views were found; the cast throws ClassCastException when rootView
      // is not a RelativeLayout.
      return new FragmentForgetPwdResetBinding((RelativeLayout) rootView,
          forgetPasswordConfirmInput, forgetPasswordInput, forgetPwdBack, forgetTopSubTitle,
          forgetTopTitle, resetButton);
    }
    // For example, a root holding every child except reset_button passes five checks and breaks at
    // the sixth, so the message names reset_button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
