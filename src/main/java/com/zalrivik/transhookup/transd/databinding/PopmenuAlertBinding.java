/*
 * Gives typed access to the popmenu_alert layout: a LinearLayout root with three required
 * TextViews, alert_cancel, alert_message and alert_ok. A binding comes from inflate, which creates
 * the views and passes the root on, or from bind on a view already inflated. bind checks that all
 * three views are present before the private constructor runs.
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

/**
 * A view binding is a class that contains references to the views in a
 * layout file, allowing for easier access and type safety
 */
public final class PopmenuAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertCancel;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertOk;

  private PopmenuAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView alertCancel,
      @NonNull TextView alertMessage, @NonNull TextView alertOk) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertMessage = alertMessage;
    this.alertOk = alertOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // parameters while leaving the decision to attach to the lines below.
    View root = inflater.inflate(R.layout.popmenu_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuAlertBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // Lookups follow the order cancel, message, ok; a layout missing only alert_ok passes the
    // first two checks and then breaks out with id set to alert_ok.
    missingId: {
      id = R.id.alert_cancel;
      TextView alertCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertCancel == null) {
        break missingId;
      }

      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alert_ok;
      TextView alertOk = ViewBindings.findChildViewById(rootView, id);
      if (alertOk == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new PopmenuAlertBinding((LinearLayout) rootView, alertCancel, alertMessage, alertOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
