/*
 * Binds the two TextViews of R.layout.layout_profile_item, profile_item_title and
 * profile_item_value, to fields on a ConstraintLayout root. Both inflate overloads end in bind.
 * bind either returns a binding with both views set or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView profileItemTitle;

  @NonNull
  public final TextView profileItemValue;

  /**
   * Private, so every instance comes from bind with both TextViews already found.
   */
  private LayoutProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileItemTitle, @NonNull TextView profileItemValue) {
    this.rootView = rootView;
    this.profileItemTitle = profileItemTitle;
    this.profileItemValue = profileItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root. The optional addView attaches it afterwards,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast when constructing throws ClassCastException
   * otherwise.
   */
  @NonNull
  public static LayoutProfileItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The title is checked first, so if both ids are absent the exception names
      // profile_item_title.
      id = R.id.profile_item_title;
      TextView profileItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileItemTitle == null) {
        break missingId;
      }

      id = R.id.profile_item_value;
      TextView profileItemValue = ViewBindings.findChildViewById(rootView, id);
      if (profileItemValue == null) {
        break missingId;
      }

      return new LayoutProfileItemBinding((ConstraintLayout) rootView, profileItemTitle,
          profileItemValue);
    }
    // Turns the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
