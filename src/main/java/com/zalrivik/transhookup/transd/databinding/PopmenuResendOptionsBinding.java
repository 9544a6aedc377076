/*
 * Wraps the popmenu_resend_options layout: a LinearLayout root and the two TextViews
 * resendOptionsDelete and resendOptionsResend. Both inflate overloads inflate the layout and end
 * in bind. bind can also be called on its own with a root that is already inflated. It looks up
 * the delete view before the resend view, and either returns an immutable instance or throws,
 * naming the first missing ID.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class PopmenuResendOptionsBinding implements ViewBinding {
  /**
   * Accessible only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resendOptionsDelete;

  @NonNull
  public final TextView resendOptionsResend;

  private PopmenuResendOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resendOptionsDelete, @NonNull TextView resendOptionsResend) {
    this.rootView = rootView;
    this.resendOptionsDelete = resendOptionsDelete;
    this.resendOptionsResend = resendOptionsResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuResendOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuResendOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than the parent,
    // and bind receives the right view. The parent only provides layout params, and attaching with
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.popmenu_resend_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuResendOptionsBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to the ID being searched. If
    // resend_options_delete is missing, id is R.id.resend_options_delete and resend_options_resend
    // is never searched.
    missingId: {
      id = R.id.resend_options_delete;
      TextView resendOptionsDelete = ViewBindings.findChildViewById(rootView, id);
      if (resendOptionsDelete == null) {
        break missingId;
      }

      id = R.id.resend_options_resend;
      TextView resendOptionsResend = ViewBindings.findChildViewById(rootView, id);
      if (resendOptionsResend == null) {
        break missingId;
      }

      // Only reached after both lookups succeed. The cast requires the root to be a LinearLayout,
      // otherwise a ClassCastException is thrown.
      return new PopmenuResendOptionsBinding((LinearLayout) rootView, resendOptionsDelete,
          resendOptionsResend);
    }
    // Converts the failing integer ID into its resource name, so the exception identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
