/*
 * Binds the dialog_forget_pwd_reset layout: a RelativeLayout root with three required TextViews
 * for a tip, a title and a return control. Inflation goes through the three-argument inflate into
 * bind, which looks each child up by ID and fails fast if any is absent.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class DialogForgetPwdResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dlgEditTip;

  @NonNull
  public final TextView dlgResetPwdTitle;

  @NonNull
  public final TextView dlgReturnButton;

  private DialogForgetPwdResetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dlgEditTip, @NonNull TextView dlgResetPwdTitle,
      @NonNull TextView dlgReturnButton) {
    this.rootView = rootView;
    this.dlgEditTip = dlgEditTip;
    this.dlgResetPwdTitle = dlgResetPwdTitle;
    this.dlgReturnButton = dlgReturnButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgetPwdResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater uses parent only for layout params. The optional
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_forget_pwd_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetPwdResetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order with id updated before each one, so a null result jumps out
    // with id naming the first absent view. The code after the block turns that ID into a resource
    // name.
    missingId: {
      id = R.id.dlg_edit_tip;
      TextView dlgEditTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgEditTip == null) {
        break missingId;
      }

      id = R.id.dlg_reset_pwd_title;
      TextView dlgResetPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgResetPwdTitle == null) {
        break missingId;
      }

      id = R.id.dlg_return_button;
      TextView dlgReturnButton = ViewBindings.findChildViewById(rootView, id);
      if (dlgReturnButton == null) {
        break missingId;
      }

      // All three views are present by this point; the root cast assumes the layout's top element
      // is a RelativeLayout.
      return new DialogForgetPwdResetBinding((RelativeLayout) rootView, dlgEditTip,
          dlgResetPwdTitle, dlgReturnButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
