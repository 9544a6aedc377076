/*
 * Binds the popmenu_album_options layout, a LinearLayout root with two required TextViews,
 * photo_options_choose and photo_options_take. Both inflate overloads end in bind, which checks
 * the two views and builds a binding whose public fields are final and non-null.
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
public final class PopmenuAlbumOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoOptionsChoose;

  @NonNull
  public final TextView photoOptionsTake;

  private PopmenuAlbumOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView photoOptionsChoose, @NonNull TextView photoOptionsTake) {
    this.rootView = rootView;
    this.photoOptionsChoose = photoOptionsChoose;
    this.photoOptionsTake = photoOptionsTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuAlbumOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the view is created detached, and its layout
    // parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuAlbumOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popmenu_album_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuAlbumOptionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // id is updated before each lookup, so when the block is left early it still holds the ID that
    // failed: photo_options_choose if that view is absent, otherwise photo_options_take.
    missingId: {
      id = R.id.photo_options_choose;
      TextView photoOptionsChoose = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsChoose == null) {
        break missingId;
      }

      id = R.id.photo_options_take;
      TextView photoOptionsTake = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsTake == null) {
        break missingId;
      }

      return new PopmenuAlbumOptionsBinding((LinearLayout) rootView, photoOptionsChoose,
          photoOptionsTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above; the exception type is NullPointerException even though
    // the cause is a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
