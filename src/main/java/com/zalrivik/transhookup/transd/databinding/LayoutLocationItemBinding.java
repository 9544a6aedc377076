/*
 * Holds the location item layout's root RelativeLayout together with its selection ImageView and
 * label TextView, so callers reach them through typed fields. Both inflate overloads build the
 * tree from layout_location_item and pass it to bind. bind finds each child by ID and builds the
 * holder, and it also works on a view inflated elsewhere.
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

public final class LayoutLocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView locationItemSelected;

  @NonNull
  public final TextView locationItemText;

  private LayoutLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView locationItemSelected, @NonNull TextView locationItemText) {
    this.rootView = rootView;
    this.locationItemSelected = locationItemSelected;
    this.locationItemText = locationItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is not attached, so the returned view is the
    // layout's own root. Attaching happens through addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's ID, and the code after
    // the block turns that ID into the error message.
    missingId: {
      id = R.id.location_item_selected;
      ImageView locationItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (locationItemSelected == null) {
        break missingId;
      }

      id = R.id.location_item_text;
      TextView locationItemText = ViewBindings.findChildViewById(rootView, id);
      if (locationItemText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new LayoutLocationItemBinding((RelativeLayout) rootView, locationItemSelected,
          locationItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
