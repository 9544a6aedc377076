/*
 * Binds the popmenu_delete layout, a RelativeLayout root containing one required CardView,
 * delete_option. Both inflate overloads end in bind, which checks for the card and either returns
 * a binding or throws with the missing ID's resource name.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

/**
 * A view binding is a class that contains references to the views in a
 * layout file, allowing for easier access and type safety
 */
public final class PopmenuDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here the child, not the root, is the CardView; it is the only view bind requires.
   */
  @NonNull
  public final CardView deleteOption;

  private PopmenuDeleteBinding(@NonNull RelativeLayout rootView, @NonNull CardView deleteOption) {
    this.rootView = rootView;
    this.deleteOption = deleteOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; with attachToParent true the root
    // is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.popmenu_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuDeleteBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    missingId: {
      id = R.id.delete_option;
      CardView deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout.
      return new PopmenuDeleteBinding((RelativeLayout) rootView, deleteOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
