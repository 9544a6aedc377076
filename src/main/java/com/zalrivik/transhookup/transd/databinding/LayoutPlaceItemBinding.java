/*
 * Binds layout_place_item: the place_name and place_address text views and the search_icon image
 * under a RelativeLayout root. inflate creates the layout and delegates to bind. bind resolves the
 * three ids in order and either builds the binding with all of them or throws, naming the first id
 * it could not find.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutPlaceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from place_address; bind looks this id up first, so it is the one reported when several
   * ids are missing.
   */
  @NonNull
  public final TextView placeAddress;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final ImageView searchIcon;

  private LayoutPlaceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView placeAddress,
      @NonNull TextView placeName, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.placeAddress = placeAddress;
    this.placeName = placeName;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout params match it; false keeps the root as the return
    // value, and addView below attaches it when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_place_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so that after a break the failing one is still known.
    int id;
    missingId: {
      id = R.id.place_address;
      TextView placeAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeAddress == null) {
        break missingId;
      }

      id = R.id.place_name;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new LayoutPlaceItemBinding((RelativeLayout) rootView, placeAddress, placeName,
          searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
