/*
 * Binds the popmenu_video_edit_options layout, exposing its LinearLayout root and three TextViews
 * (videoOptionsChoose, videoOptionsDelete, videoOptionsTake) as final fields. The inflate
 * overloads create the views and delegate to bind. bind resolves the three children in order and
 * only then builds the object, so no instance ever holds a null child.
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

public final class PopmenuVideoEditOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoOptionsChoose;

  @NonNull
  public final TextView videoOptionsDelete;

  @NonNull
  public final TextView videoOptionsTake;

  /**
   * Only bind calls this, after the lookups succeed.
   */
  private PopmenuVideoEditOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView videoOptionsChoose, @NonNull TextView videoOptionsDelete,
      @NonNull TextView videoOptionsTake) {
    this.rootView = rootView;
    this.videoOptionsChoose = videoOptionsChoose;
    this.videoOptionsDelete = videoOptionsDelete;
    this.videoOptionsTake = videoOptionsTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuVideoEditOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuVideoEditOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The root is added by hand below, which requires parent
    // to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.popmenu_video_edit_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuVideoEditOptionsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first null. If video_options_delete is absent, video_options_take is
    // never searched and id still names the delete view.
    missingId: {
      id = R.id.video_options_choose;
      TextView videoOptionsChoose = ViewBindings.findChildViewById(rootView, id);
      if (videoOptionsChoose == null) {
        break missingId;
      }

      id = R.id.video_options_delete;
      TextView videoOptionsDelete = ViewBindings.findChildViewById(rootView, id);
      if (videoOptionsDelete == null) {
        break missingId;
      }

      id = R.id.video_options_take;
      TextView videoOptionsTake = ViewBindings.findChildViewById(rootView, id);
      if (videoOptionsTake == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a LinearLayout.
      return new PopmenuVideoEditOptionsBinding((LinearLayout) rootView, videoOptionsChoose,
          videoOptionsDelete, videoOptionsTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
