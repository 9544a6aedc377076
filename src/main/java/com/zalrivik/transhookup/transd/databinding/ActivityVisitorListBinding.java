/*
 * Binds the visitor list layout to final fields: a RelativeLayout root holding an ImageView, a
 * FrameLayout and a RelativeLayout child. Either inflate overload inflates
 * R.layout.activity_visitor_list and passes the root to bind, which looks up the three children in
 * order and throws on the first one missing, so a built instance never has a null field.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class ActivityVisitorListBinding implements ViewBinding {
  /**
   * Also the value of getRoot(); bind fills it by casting the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView visitorListBack;

  @NonNull
  public final FrameLayout visitorListFrame;

  @NonNull
  public final RelativeLayout visitorListTop;

  private ActivityVisitorListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView visitorListBack, @NonNull FrameLayout visitorListFrame,
      @NonNull RelativeLayout visitorListTop) {
    this.rootView = rootView;
    this.visitorListBack = visitorListBack;
    this.visitorListFrame = visitorListFrame;
    this.visitorListTop = visitorListTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root lacks parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself and uses parent only
    // for layout params; adding the view happens below.
    View root = inflater.inflate(R.layout.activity_visitor_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order; the first failure leaves the block with id still set to that
      // view's id.
      id = R.id.visitor_list_back;
      ImageView visitorListBack = ViewBindings.findChildViewById(rootView, id);
      if (visitorListBack == null) {
        break missingId;
      }

      id = R.id.visitor_list_frame;
      FrameLayout visitorListFrame = ViewBindings.findChildViewById(rootView, id);
      if (visitorListFrame == null) {
        break missingId;
      }

      id = R.id.visitor_list_top;
      RelativeLayout visitorListTop = ViewBindings.findChildViewById(rootView, id);
      if (visitorListTop == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new ActivityVisitorListBinding((RelativeLayout) rootView, visitorListBack,
          visitorListFrame, visitorListTop);
    }
    // getResourceName turns the int id into a readable name, e.g. one ending in
    // id/visitor_list_frame when that FrameLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
