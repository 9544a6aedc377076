/*
 * Binds the result dialog layout, which has a RelativeLayout root holding an icon and a message
 * text. inflate builds the layout and passes the root to bind. bind finds both children by ID and
 * returns a binding, or throws naming the first ID it could not find.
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

public final class DialogResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dgResultIcon;

  @NonNull
  public final TextView dgResultMsg;

  private DialogResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dgResultIcon,
      @NonNull TextView dgResultMsg) {
    this.rootView = rootView;
    this.dgResultIcon = dgResultIcon;
    this.dgResultMsg = dgResultMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by addView below, so bind receives the inflated
    // root itself; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The icon is searched before the message, so when both are absent the exception names
    // dg_result_icon.
    missingId: {
      id = R.id.dg_result_icon;
      ImageView dgResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (dgResultIcon == null) {
        break missingId;
      }

      id = R.id.dg_result_msg;
      TextView dgResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (dgResultMsg == null) {
        break missingId;
      }

      // The cast fails if the root is not a RelativeLayout.
      return new DialogResultBinding((RelativeLayout) rootView, dgResultIcon, dgResultMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
