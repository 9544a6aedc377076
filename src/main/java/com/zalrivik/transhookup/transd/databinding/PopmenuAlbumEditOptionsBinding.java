/*
 * Gives typed access to the popmenu_album_edit_options layout: a LinearLayout root with three
 * required TextViews for choose, delete and take. inflate turns the layout resource into views and
 * hands the root to bind, which can also be used directly on an existing view. bind resolves the
 * three views in a fixed order and either returns a complete binding or throws, so callers never
 * see a partly filled object.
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
public final class PopmenuAlbumEditOptionsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoOptionsChoose;

  @NonNull
  public final TextView photoOptionsDelete;

  @NonNull
  public final TextView photoOptionsTake;

  private PopmenuAlbumEditOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView photoOptionsChoose, @NonNull TextView photoOptionsDelete,
      @NonNull TextView photoOptionsTake) {
    this.rootView = rootView;
    this.photoOptionsChoose = photoOptionsChoose;
    this.photoOptionsDelete = photoOptionsDelete;
    this.photoOptionsTake = photoOptionsTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuAlbumEditOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuAlbumEditOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popmenu_album_edit_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuAlbumEditOptionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // Lookup order is choose, delete, take; the first missing view stops the search, so if delete
    // and take are both absent only photo_options_delete is reported.
    missingId: {
      id = R.id.photo_options_choose;
      TextView photoOptionsChoose = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsChoose == null) {
        break missingId;
      }

      id = R.id.photo_options_delete;
      TextView photoOptionsDelete = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsDelete == null) {
        break missingId;
      }

      id = R.id.photo_options_take;
      TextView photoOptionsTake = ViewBindings.findChildViewById(rootView, id);
      if (photoOptionsTake == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a view of another type fails
      // here with ClassCastException.
      return new PopmenuAlbumEditOptionsBinding((LinearLayout) rootView, photoOptionsChoose,
          photoOptionsDelete, photoOptionsTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
