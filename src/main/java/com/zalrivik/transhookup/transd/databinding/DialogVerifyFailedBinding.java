/*
 * Wraps the dialog_verify_failed layout, giving typed access to a head image and three text views.
 * Each inflate overload produces the root view and hands it to bind. bind resolves the four
 * children in a fixed order and throws for the first one it cannot find.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class DialogVerifyFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgVHead;

  @NonNull
  public final TextView dlgVTip;

  @NonNull
  public final TextView dlgVTitle;

  @NonNull
  public final TextView dlgVTryAgain;

  private DialogVerifyFailedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dlgVHead,
      @NonNull TextView dlgVTip, @NonNull TextView dlgVTitle, @NonNull TextView dlgVTryAgain) {
    this.rootView = rootView;
    this.dlgVHead = dlgVHead;
    this.dlgVTip = dlgVTip;
    this.dlgVTitle = dlgVTitle;
    this.dlgVTryAgain = dlgVTryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. The root is attached separately below,
    // and before bind, so a bind failure leaves it already added.
    View root = inflater.inflate(R.layout.dialog_verify_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyFailedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The order is head, tip, title, try again. If dlg_v_tip and dlg_v_try_again are both missing,
    // only dlg_v_tip appears in the message.
    missingId: {
      id = R.id.dlg_v_head;
      ImageView dlgVHead = ViewBindings.findChildViewById(rootView, id);
      if (dlgVHead == null) {
        break missingId;
      }

      id = R.id.dlg_v_tip;
      TextView dlgVTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgVTip == null) {
        break missingId;
      }

      id = R.id.dlg_v_title;
      TextView dlgVTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgVTitle == null) {
        break missingId;
      }

      id = R.id.dlg_v_try_again;
      TextView dlgVTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (dlgVTryAgain == null) {
        break missingId;
      }

      // The constructor takes the views in this same order. Swapping two same-typed text views
      // here would compile but bind the wrong fields.
      return new DialogVerifyFailedBinding((RelativeLayout) rootView, dlgVHead, dlgVTip, dlgVTitle,
          dlgVTryAgain);
    }
    // The message uses the full resource name for the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
