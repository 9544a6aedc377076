/*
 * Binds the dialog container layout: a RelativeLayout root, a FrameLayout found by id and three
 * plain Views. Both inflate overloads inflate R.layout.dialog_base_container and call bind, which
 * finds four children by id, stores the root itself as outmostContainer, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class DialogBaseContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as outmostContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomView;

  /**
   * The only child looked up as FrameLayout; a view with this id of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Not found by id: bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout outmostContainer;

  @NonNull
  public final View topView;

  /**
   * Private, so only bind builds instances, with all lookups already checked.
   */
  private DialogBaseContainerBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull View bottomView, @NonNull FrameLayout contentContainer,
      @NonNull RelativeLayout outmostContainer, @NonNull View topView) {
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
  public static DialogBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_base_container, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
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

      // No lookup and no id update here; the top_view step below sets id before its check, so a
      // failure there is still reported correctly.
      RelativeLayout outmostContainer = (RelativeLayout) rootView;

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView and outmostContainer are passed as the same object.
      return new DialogBaseContainerBinding((RelativeLayout) rootView, background, bottomView,
          contentContainer, outmostContainer, topView);
    }
    // id holds whichever lookup failed; with top_view absent the message ends in id/top_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
