/*
 * Binds the popmenu_video_options layout, giving typed access to its LinearLayout root and two
 * TextViews, videoOptionsChoose and videoOptionsTake. Inflation goes through inflate to bind,
 * which checks both children before constructing, so every instance holds non-null views.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class PopmenuVideoOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoOptionsChoose;

  @NonNull
  public final TextView videoOptionsTake;

  private PopmenuVideoOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoOptionsChoose, @NonNull TextView videoOptionsTake) {
    this.rootView = rootView;
    this.videoOptionsChoose = videoOptionsChoose;
    this.videoOptionsTake = videoOptionsTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuVideoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuVideoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params. The false argument defers attaching
    // to the check below, where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.popmenu_video_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuVideoOptionsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with id set to that child. Control reaches the return only
    // when both children are found.
    missingId: {
      id = R.id.video_options_choose;
      TextView videoOptionsChoose = ViewBindings.findChildViewById(rootView, id);
      if (videoOptionsChoose == null) {
        break missingId;
      }

      id = R.id.video_options_take;
      TextView videoOptionsTake = ViewBindings.findChildViewById(rootView, id);
      if (videoOptionsTake == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws.
      return new PopmenuVideoOptionsBinding((LinearLayout) rootView, videoOptionsChoose,
          videoOptionsTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
