/*
 * Binds the alert dialog layout to public final fields: a LinearLayout root with four TextViews
 * and two plain Views. inflate builds the view tree from R.layout.dialog_alert and delegates to
 * bind, which can also wrap a tree that already exists. bind looks up the six children in a fixed
 * order inside a labeled block; any miss breaks out to a NullPointerException naming the missing
 * id, so a returned binding has no null fields.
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

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View alertButtonDivider;

  /**
   * Declared TextView; a view with this id of an unrelated class fails with ClassCastException at
   * the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final TextView alertDialogCancel;

  @NonNull
  public final View alertDialogIndicator;

  @NonNull
  public final TextView alertDialogOk;

  @NonNull
  public final TextView alertDialogTip;

  @NonNull
  public final TextView alertDialogTitle;

  /**
   * Private; bind supplies every argument after checking it for null.
   */
  private DialogAlertBinding(@NonNull LinearLayout rootView,
      @NonNull View alertButtonDivider, @NonNull TextView alertDialogCancel,
      @NonNull View alertDialogIndicator, @NonNull TextView alertDialogOk,
      @NonNull TextView alertDialogTip, @NonNull TextView alertDialogTitle) {
    this.rootView = rootView;
    this.alertButtonDivider = alertButtonDivider;
    this.alertDialogCancel = alertDialogCancel;
    this.alertDialogIndicator = alertDialogIndicator;
    this.alertDialogOk = alertDialogOk;
    this.alertDialogTip = alertDialogTip;
    this.alertDialogTitle = alertDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, which bind needs; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.alert_button_divider;
      // Assigned to plain View, so no cast check happens here, unlike the TextView lookups.
      View alertButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonDivider == null) {
        break missingId;
      }

      id = R.id.alert_dialog_cancel;
      TextView alertDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogCancel == null) {
        break missingId;
      }

      id = R.id.alert_dialog_indicator;
      View alertDialogIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogIndicator == null) {
        break missingId;
      }

      id = R.id.alert_dialog_ok;
      TextView alertDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogOk == null) {
        break missingId;
      }

      id = R.id.alert_dialog_tip;
      TextView alertDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTip == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found.
      return new DialogAlertBinding((LinearLayout) rootView, alertButtonDivider, alertDialogCancel,
          alertDialogIndicator, alertDialogOk, alertDialogTip, alertDialogTitle);
    }
    // If both the OK and the tip views are missing, OK is looked up first, so the message names
    // alert_dialog_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
