/*
 * Gives typed access to the loading_add_fav layout: a RelativeLayout root and two required
 * ImageViews. Both inflate methods funnel into bind, which can also be called on a view inflated
 * elsewhere; getRoot hands back the same root that bind received.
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

/**
 * A view binding is a class that contains references to the views in a
 * layout file, allowing for easier access and type safety
 */
public final class LoadingAddFavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingHeartImg;

  @NonNull
  public final ImageView loadingLightImg;

  private LoadingAddFavBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingHeartImg, @NonNull ImageView loadingLightImg) {
    this.rootView = rootView;
    this.loadingHeartImg = loadingHeartImg;
    this.loadingLightImg = loadingLightImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAddFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAddFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent only as the source of layout parameters, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.loading_add_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAddFavBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // Views are looked up in a fixed order, heart then light; id is reassigned before each lookup,
    // so if both are missing the error names loading_heart_img, the first one tried.
    missingId: {
      id = R.id.loading_heart_img;
      ImageView loadingHeartImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingHeartImg == null) {
        break missingId;
      }

      id = R.id.loading_light_img;
      ImageView loadingLightImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingLightImg == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires rootView to be a
      // RelativeLayout.
      return new LoadingAddFavBinding((RelativeLayout) rootView, loadingHeartImg, loadingLightImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
