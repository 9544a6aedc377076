/*
 * Binds the dialog_view_left layout, with the same structure as dialog_view: a LinearLayout root
 * with header, body and footer FrameLayout slots, and the root also exposed as outmostContainer.
 * The two bindings share their R.id constants and differ only in the layout they inflate. bind
 * finds the slots by id and throws for the first missing one.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class DialogViewLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout outmostContainer;

  @NonNull
  public final FrameLayout viewContainer;

  private DialogViewLeftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout footerContainer, @NonNull FrameLayout headerContainer,
      @NonNull LinearLayout outmostContainer, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.outmostContainer = outmostContainer;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflated layout differs from DialogViewBinding. The parent supplies layout params,
    // and attaching is handled below.
    View root = inflater.inflate(R.layout.dialog_view_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The slots are found in the order footer, header, view, searching only below the root. So if
    // header_container and view_container are both absent, the message names header_container.
    missingId: {
      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // The root is reused here because a child search never returns rootView itself.
      // outmostContainer is therefore the same object getRoot() returns.
      LinearLayout outmostContainer = (LinearLayout) rootView;

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Four layout arguments share the FrameLayout type after the root, so their order must match
      // the constructor's parameters to land in the right fields.
      return new DialogViewLeftBinding((LinearLayout) rootView, footerContainer, headerContainer,
          outmostContainer, viewContainer);
    }
    // id is the last value assigned before the break. It always names a slot lookup, never the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
