/*
 * Gives typed access to the views of the activity_my_fav_list layout, which has a RelativeLayout
 * root. Both inflate methods pass the inflated root to bind. bind requires four children and only
 * then calls the private constructor, so an existing binding never holds a null view. No state is
 * shared between instances.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class ActivityMyFavListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favListBack;

  @NonNull
  public final FrameLayout favListFrame;

  @NonNull
  public final TextView favListTitle;

  /**
   * fav_list_top is bound as a RelativeLayout. The layout must declare that class or a subclass
   * for this id.
   */
  @NonNull
  public final RelativeLayout favListTop;

  private ActivityMyFavListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favListBack, @NonNull FrameLayout favListFrame,
      @NonNull TextView favListTitle, @NonNull RelativeLayout favListTop) {
    this.rootView = rootView;
    this.favListBack = favListBack;
    this.favListFrame = favListFrame;
    this.favListTitle = favListTitle;
    this.favListTop = favListTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_my_fav_list, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The first null lookup breaks out with id set to the id that failed, so no instance is built.
    // The order is fav_list_back, fav_list_frame, fav_list_title, then fav_list_top.
    missingId: {
      id = R.id.fav_list_back;
      ImageView favListBack = ViewBindings.findChildViewById(rootView, id);
      if (favListBack == null) {
        break missingId;
      }

      id = R.id.fav_list_frame;
      FrameLayout favListFrame = ViewBindings.findChildViewById(rootView, id);
      if (favListFrame == null) {
        break missingId;
      }

      id = R.id.fav_list_title;
      TextView favListTitle = ViewBindings.findChildViewById(rootView, id);
      if (favListTitle == null) {
        break missingId;
      }

      id = R.id.fav_list_top;
      RelativeLayout favListTop = ViewBindings.findChildViewById(rootView, id);
      if (favListTop == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four views have been found. Any other root
      // type throws a ClassCastException.
      return new ActivityMyFavListBinding((RelativeLayout) rootView, favListBack, favListFrame,
          favListTitle, favListTop);
    }
    // The exception names the failed view by its resource name, not by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
