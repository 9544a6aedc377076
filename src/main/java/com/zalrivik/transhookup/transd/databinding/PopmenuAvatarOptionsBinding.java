/*
 * Gives typed access to the popmenu_avatar_options layout: a LinearLayout root holding two
 * required TextViews and five required ImageViews, upTi1 to upTi5. Both inflate overloads inflate
 * the layout and hand its root to bind, which is also usable on a view inflated elsewhere. bind
 * resolves all seven views in a fixed sequence and calls the private constructor only when every
 * one is present, so each public field of a finished binding is non-null.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class PopmenuAvatarOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoOptionsChoose;

  @NonNull
  public final TextView photoOptionsTake;

  /**
   * The five image views are separate fields rather than an array; in bind each is matched to its
   * own ID, up_ti_1 through up_ti_5.
   */
  @NonNull
  public final ImageView upTi1;

  @NonNull
  public final ImageView upTi2;

  @NonNull
  public final ImageView upTi3;

  @NonNull
  public final ImageView upTi4;

  @NonNull
  public final ImageView upTi5;

  private PopmenuAvatarOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView photoOptionsChoose, @NonNull TextView photoOptionsTake,
      @NonNull ImageView upTi1, @NonNull ImageView upTi2, @NonNull ImageView upTi3,
      @NonNull ImageView upTi4, @NonNull ImageView upTi5) {
    this.rootView = rootView;
    this.photoOptionsChoose = photoOptionsChoose;
    this.photoOptionsTake = photoOptionsTake;
    this.upTi1 = upTi1;
    this.upTi2 = upTi2;
    this.upTi3 = upTi3;
    this.upTi4 = upTi4;
    this.upTi5 = upTi5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuAvatarOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuAvatarOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters here; attaching, when requested,
    // happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.popmenu_avatar_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuAvatarOptionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // Seven lookups run in the order choose, take, then up_ti_1 to up_ti_5. Because id is
    // overwritten before each lookup, a layout lacking up_ti_3 and up_ti_5 passes four checks,
    // breaks at the fifth and reports up_ti_3.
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

      id = R.id.up_ti_1;
      ImageView upTi1 = ViewBindings.findChildViewById(rootView, id);
      if (upTi1 == null) {
        break missingId;
      }

      id = R.id.up_ti_2;
      ImageView upTi2 = ViewBindings.findChildViewById(rootView, id);
      if (upTi2 == null) {
        break missingId;
      }

      id = R.id.up_ti_3;
      ImageView upTi3 = ViewBindings.findChildViewById(rootView, id);
      if (upTi3 == null) {
        break missingId;
      }

      id = R.id.up_ti_4;
      ImageView upTi4 = ViewBindings.findChildViewById(rootView, id);
      if (upTi4 == null) {
        break missingId;
      }

      id = R.id.up_ti_5;
      ImageView upTi5 = ViewBindings.findChildViewById(rootView, id);
      if (upTi5 == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the bound root to be a LinearLayout.
      return new PopmenuAvatarOptionsBinding((LinearLayout) rootView, photoOptionsChoose,
          photoOptionsTake, upTi1, upTi2, upTi3, upTi4, upTi5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
