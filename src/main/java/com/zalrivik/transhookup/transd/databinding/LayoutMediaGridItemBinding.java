/*
 * Wraps layout_media_grid_item, whose root view is itself a MediaGrid, and exposes it through
 * getRoot with no child fields. The inflate overloads create the view, and bind only checks and
 * casts it, so no ID lookup takes place.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.MediaGrid;

public final class LayoutMediaGridItemBinding implements ViewBinding {
  @NonNull
  private final MediaGrid rootView;

  private LayoutMediaGridItemBinding(@NonNull MediaGrid rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MediaGrid getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_media_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaGridItemBinding bind(@NonNull View rootView) {
    // No child lookup runs first to fail on a null root, so this explicit check makes a null root
    // fail at once with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MediaGrid throws ClassCastException here.
    return new LayoutMediaGridItemBinding((MediaGrid) rootView);
  }
}
