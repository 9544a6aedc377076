/*
 * Binds the popmenu_copy layout, whose root is a CardView containing one required TextView,
 * popmenu_copy_button. inflate creates the views and forwards the root to bind, which checks for
 * the text view and either builds the binding or throws with the missing ID's name.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
public final class PopmenuCopyBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself and callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView popmenuCopyButton;

  private PopmenuCopyBinding(@NonNull CardView rootView, @NonNull TextView popmenuCopyButton) {
    this.rootView = rootView;
    this.popmenuCopyButton = popmenuCopyButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popmenu_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuCopyBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    missingId: {
      id = R.id.popmenu_copy_button;
      TextView popmenuCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (popmenuCopyButton == null) {
        break missingId;
      }

      // rootView must be a CardView; any other root type makes this cast throw ClassCastException.
      return new PopmenuCopyBinding((CardView) rootView, popmenuCopyButton);
    }
    // Runs only after the break above, with id still set to popmenu_copy_button, the only required
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
