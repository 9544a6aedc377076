/*
 * Binds the loading_float layout, a RelativeLayout root holding one required ImageView,
 * loading_float_img. Creation always goes through bind: both inflate overloads inflate the layout
 * and pass its root there. bind checks for the image view before constructing the object, whose
 * fields are all final.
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
public final class LoadingFloatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingFloatImg;

  private LoadingFloatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingFloatImg) {
    this.rootView = rootView;
    this.loadingFloatImg = loadingFloatImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_float, parent, false);
    // Adding the view only after inflation, rather than letting the inflater attach it, means the
    // returned binding's root is the layout itself; with attachToParent true, parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFloatBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    // A labelled block lets any failed lookup jump to the shared error path below without nested
    // ifs.
    missingId: {
      id = R.id.loading_float_img;
      ImageView loadingFloatImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingFloatImg == null) {
        break missingId;
      }

      return new LoadingFloatBinding((RelativeLayout) rootView, loadingFloatImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
