/*
 * Binds the fragment_forget_pwd_code layout to fifteen typed, final child views plus its
 * RelativeLayout root. The inflate overloads inflate that layout and pass its root to bind, which
 * can also be called directly on an existing root. bind looks up the child ids in a fixed order,
 * from forget_bottom_tip to forget_top_title, and builds the binding only when all of them are
 * present. The first absent id is reported in a NullPointerException. The four numbered EditText
 * fields each have a RelativeLayout of the same number, and all eight, plus forgetCodeFr, are
 * resolved on their own from the root.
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

public final class FragmentForgetPwdCodeBinding implements ViewBinding {
  
  /**
   * Holds the view given to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  private final RelativeLayout rootView;

  
  public final TextView forgetBottomTip ;

  
  /**
   * forgetCode1 through forgetCode4 are separate fields with no shared array, so code that treats
   * them as a sequence must address each one by name.
   */
  public final EditText forgetCode1 ;

  
  public final RelativeLayout forgetCode1Fr ;

  
  public final EditText forgetCode2 ;

  
  public final RelativeLayout forgetCode2Fr ;

  
  public final EditText forgetCode3 ;

  
  public final RelativeLayout forgetCode3Fr ;

  
  public final EditText forgetCode4 ;

  
  public final RelativeLayout forgetCode4Fr ;

  
  /**
   * Bound on its own, apart from the four numbered RelativeLayout fields; bind does not check that
   * those sit inside it.
   */
  public final LinearLayout forgetCodeFr ;

  
  public final TextView forgetCountDownTimer ;

  
  public final ImageView forgetPwdBack ;

  
  public final TextView forgetResendButton ;

  
  public final TextView forgetTopSubTitle ;

  
  public final TextView forgetTopTitle ;

  /**
   * Reached only from bind once all fifteen lookups have returned views, which is what keeps every
   * public field non-null.
   */
  private FragmentForgetPwdCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forgetBottomTip, @NonNull EditText forgetCode1,
      @NonNull RelativeLayout forgetCode1Fr, @NonNull EditText forgetCode2,
      @NonNull RelativeLayout forgetCode2Fr, @NonNull EditText forgetCode3,
      @NonNull RelativeLayout forgetCode3Fr, @NonNull EditText forgetCode4,
      @NonNull RelativeLayout forgetCode4Fr, @NonNull LinearLayout forgetCodeFr,
      @NonNull TextView forgetCountDownTimer, @NonNull ImageView forgetPwdBack,
      @NonNull TextView forgetResendButton, @NonNull TextView forgetTopSubTitle,
      @NonNull TextView forgetTopTitle) {
    this.rootView = rootView;
    this.forgetBottomTip = forgetBottomTip;
    this.forgetCode1 = forgetCode1;
    this.forgetCode1Fr = forgetCode1Fr;
    this.forgetCode2 = forgetCode2;
    this.forgetCode2Fr = forgetCode2Fr;
    this.forgetCode3 = forgetCode3;
    this.forgetCode3Fr = forgetCode3Fr;
    this.forgetCode4 = forgetCode4;
    this.forgetCode4Fr = forgetCode4Fr;
    this.forgetCodeFr = forgetCodeFr;
    this.forgetCountDownTimer = forgetCountDownTimer;
    this.forgetPwdBack = forgetPwdBack;
    this.forgetResendButton = forgetResendButton;
    this.forgetTopSubTitle = forgetTopSubTitle;
    this.forgetTopTitle = forgetTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentForgetPwdCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root while still using
    // parent, if given, for layout parameters; adding the view by hand afterwards keeps bind
    // working on that root rather than on parent.
    View root = inflater.inflate(R.layout.fragment_forget_pwd_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // error path, with the id of the failed lookup left in id.
    missingId: {
      id = R.id.forget_bottom_tip;
      TextView forgetBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (forgetBottomTip == null) {
        break missingId;
      }

      id = R.id.forget_code_1;
      EditText forgetCode1 = ViewBindings.findChildViewById(rootView, id);
      if (forgetCode1 == null) {
        break missingId;
      }

      id = R.id.forget_code_1_fr;
      RelativeLayout forgetCode1Fr = ViewBindings.findChildViewById(rootView, id);
      if (forgetCode1Fr == null) {
        break missingId;
      }

      id = R.id.forget_code_2;
      EditText forgetCode2 = ViewBindings.findChildViewById(rootView, id);
      if (forgetCode2 == null) {
        break missingId;
      }

      id = R.id.forget_code_2_fr;
      RelativeLayout forgetCode2Fr = ViewBindings.findChildViewById(rootView, id);
      if (forgetCode2Fr == null) {
        break missingId;
      }

      id = R.id.forget_code_3;
      EditText forgetCode3 = ViewBindings.findChildViewById(rootView, id);
      if (forgetCode3 == null) {
        break missingId;
      }

      id = R.id.forget_code_3_fr;
      RelativeLayout forgetCode3Fr = ViewBindings.findChildViewById(rootView, id);
      if (forgetCode3Fr == null) {
        break missingId;
      }

      id = R.id.forget_code_4;
      EditText forgetCode4 = ViewBindings.findChildViewById(rootView, id);
      if (forgetCode4 == null) {
        break missingId;
      }

      id = R.id.forget_code_4_fr;
      RelativeLayout forgetCode4Fr = ViewBindings.findChildViewById(rootView, id);
      if (forgetCode4Fr == null) {
        break missingId;
      }

      // Looked up after all four numbered pairs; if several views are missing, only the first in
      // this order is reported.
      id = R.id.forget_code_fr;
      LinearLayout forgetCodeFr = ViewBindings.findChildViewById(rootView, id);
      if (forgetCodeFr == null) {
        break missingId;
      }

      id = R.id.forget_count_down_timer;
      TextView forgetCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (forgetCountDownTimer == null) {
        break missingId;
      }

      id = R.id.forget_pwd_back;
      ImageView forgetPwdBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdBack == null) {
        break missingId;
      }

      id = R.id.forget_resend_button;
      TextView forgetResendButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetResendButton == null) {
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

      // Reached only when all lookups succeeded; the cast fails with ClassCastException if bind
      // was handed a root that is not a RelativeLayout.
      return new FragmentForgetPwdCodeBinding((RelativeLayout) rootView, forgetBottomTip,
          forgetCode1, forgetCode1Fr, forgetCode2, forgetCode2Fr, forgetCode3, forgetCode3Fr,
          forgetCode4, forgetCode4Fr, forgetCodeFr, forgetCountDownTimer, forgetPwdBack,
          forgetResendButton, forgetTopSubTitle, forgetTopTitle);
    }
    // For example, if forget_code_3 is absent while every view before it exists, id equals
    // R.id.forget_code_3 here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
