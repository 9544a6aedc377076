/*
 * Binds the small layout_add_album_item layout: a RelativeLayout root exposed both as rootView and
 * as addAlbumFr, plus two ImageView descendants. bind looks up add_album_del and then
 * add_album_image, throwing for the first absent one, and both inflate overloads end in bind.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutAddAlbumItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addAlbumDel;

  /**
   * Same instance as rootView, because bind assigns it from the root instead of searching.
   */
  @NonNull
  public final RelativeLayout addAlbumFr;

  @NonNull
  public final ImageView addAlbumImage;

  private LayoutAddAlbumItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addAlbumDel, @NonNull RelativeLayout addAlbumFr,
      @NonNull ImageView addAlbumImage) {
    this.rootView = rootView;
    this.addAlbumDel = addAlbumDel;
    this.addAlbumFr = addAlbumFr;
    this.addAlbumImage = addAlbumImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that bind gets the layout root. Calling with attachToParent true and
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_add_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAlbumItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_album_del;
      ImageView addAlbumDel = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumDel == null) {
        break missingId;
      }

      // This direct cast throws ClassCastException before any further lookup if the root is not a
      // RelativeLayout, and it does not change id.
      RelativeLayout addAlbumFr = (RelativeLayout) rootView;

      id = R.id.add_album_image;
      ImageView addAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumImage == null) {
        break missingId;
      }

      return new LayoutAddAlbumItemBinding((RelativeLayout) rootView, addAlbumDel, addAlbumFr,
          addAlbumImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
