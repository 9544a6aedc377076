/*
 * Wraps the loading_circular_progress layout, whose RelativeLayout root must contain a TextView
 * with the ID loading_dialog_text. The one-argument inflate creates a detached view, and the
 * three-argument one can also add it to a parent. Both return the result of bind, which either
 * builds the binding or throws.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
public final class LoadingCircularProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in bind and never null afterwards, since bind throws instead of passing a missing
   * view to the constructor.
   */
  @NonNull
  public final TextView loadingDialogText;

  private LoadingCircularProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loadingDialogText) {
    this.rootView = rootView;
    this.loadingDialogText = loadingDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_circular_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCircularProgressBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing
    int id;
    missingId: {
      id = R.id.loading_dialog_text;
      TextView loadingDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogText == null) {
        break missingId;
      }

      return new LoadingCircularProgressBinding((RelativeLayout) rootView, loadingDialogText);
    }
    // Turns the numeric ID into its resource name, of the form package:id/loading_dialog_text, so
    // the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
