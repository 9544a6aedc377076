/*
 * Binds the left variant of the dialog container layout, with the same five fields as the centered
 * version: three plain Views, a FrameLayout child and the root reused as outmostContainer. Both
 * inflate overloads inflate R.layout.dialog_base_container_left and call bind, which finds four
 * children in a fixed order and throws a NullPointerException naming the first missing one, so
 * every field of a returned binding is set.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class DialogBaseContainerLeftBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot, also stored as outmostContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Filled from the root cast, not from an id lookup, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout outmostContainer;

  @NonNull
  public final View topView;

  /**
   * Private; every argument arrives from bind already checked for null.
   */
  private DialogBaseContainerLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull View background, @NonNull View bottomView,
      @NonNull FrameLayout contentContainer, @NonNull RelativeLayout outmostContainer,
      @NonNull View topView) {
    this.rootView = rootView;
    this.background = background;
    this.bottomView = bottomView;
    this.contentContainer = contentContainer;
    this.outmostContainer = outmostContainer;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseContainerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseContainerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, which bind needs; parent is used for
    // layout params only.
    View root = inflater.inflate(R.layout.dialog_base_container_left, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, else addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseContainerLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with both background and bottom_view missing, background is
      // reported.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Skips the id variable entirely because the root needs no lookup; a root of the wrong type
      // throws ClassCastException here.
      RelativeLayout outmostContainer = (RelativeLayout) rootView;

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as outmostContainer.
      return new DialogBaseContainerLeftBinding((RelativeLayout) rootView, background, bottomView,
          contentContainer, outmostContainer, topView);
    }
    // Converts the failing int id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
