/*
 * Binds the camera screen layout to typed fields. inflate builds R.layout.activity_camera and
 * passes its root to bind, which resolves eleven required children in a fixed order. The result
 * exposes a SurfaceView, a Material TabLayout and the surrounding buttons and containers. Any
 * absent id stops binding with a NullPointerException naming it.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;

/**
 * Only bind creates instances, and the private constructor leaves every field non-null once built.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraAction;

  @NonNull
  public final ImageView cameraActionBtn;

  @NonNull
  public final RelativeLayout cameraActionFr;

  @NonNull
  public final RelativeLayout cameraBottom;

  @NonNull
  public final TextView cameraCancel;

  @NonNull
  public final ImageView cameraExchange;

  @NonNull
  public final ImageView cameraLighting;

  /**
   * The view with this id must be a SurfaceView or a subclass, or the typed assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final SurfaceView cameraSurface;

  /**
   * The layout must declare the Material TabLayout widget under this id for the same reason.
   */
  @NonNull
  public final TabLayout cameraTabs;

  @NonNull
  public final TextView cameraTimer;

  @NonNull
  public final FrameLayout cameraTop;

  /**
   * Parameters are positional, and several share a type, such as three ImageViews and two
   * FrameLayouts, so the call in bind must list them in exactly this order.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraAction, @NonNull ImageView cameraActionBtn,
      @NonNull RelativeLayout cameraActionFr, @NonNull RelativeLayout cameraBottom,
      @NonNull TextView cameraCancel, @NonNull ImageView cameraExchange,
      @NonNull ImageView cameraLighting, @NonNull SurfaceView cameraSurface,
      @NonNull TabLayout cameraTabs, @NonNull TextView cameraTimer,
      @NonNull FrameLayout cameraTop) {
    this.rootView = rootView;
    this.cameraAction = cameraAction;
    this.cameraActionBtn = cameraActionBtn;
    this.cameraActionFr = cameraActionFr;
    this.cameraBottom = cameraBottom;
    this.cameraCancel = cameraCancel;
    this.cameraExchange = cameraExchange;
    this.cameraLighting = cameraLighting;
    this.cameraSurface = cameraSurface;
    this.cameraTabs = cameraTabs;
    this.cameraTimer = cameraTimer;
    this.cameraTop = cameraTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params and attaching happens next; a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The eleven lookups run top to bottom, so if both camera_action and camera_top are absent,
    // the error names camera_action.
    missingId: {
      id = R.id.camera_action;
      FrameLayout cameraAction = ViewBindings.findChildViewById(rootView, id);
      if (cameraAction == null) {
        break missingId;
      }

      id = R.id.camera_action_btn;
      ImageView cameraActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraActionBtn == null) {
        break missingId;
      }

      id = R.id.camera_action_fr;
      RelativeLayout cameraActionFr = ViewBindings.findChildViewById(rootView, id);
      if (cameraActionFr == null) {
        break missingId;
      }

      id = R.id.camera_bottom;
      RelativeLayout cameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (cameraBottom == null) {
        break missingId;
      }

      id = R.id.camera_cancel;
      TextView cameraCancel = ViewBindings.findChildViewById(rootView, id);
      if (cameraCancel == null) {
        break missingId;
      }

      id = R.id.camera_exchange;
      ImageView cameraExchange = ViewBindings.findChildViewById(rootView, id);
      if (cameraExchange == null) {
        break missingId;
      }

      id = R.id.camera_lighting;
      ImageView cameraLighting = ViewBindings.findChildViewById(rootView, id);
      if (cameraLighting == null) {
        break missingId;
      }

      id = R.id.camera_surface;
      SurfaceView cameraSurface = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurface == null) {
        break missingId;
      }

      id = R.id.camera_tabs;
      TabLayout cameraTabs = ViewBindings.findChildViewById(rootView, id);
      if (cameraTabs == null) {
        break missingId;
      }

      id = R.id.camera_timer;
      TextView cameraTimer = ViewBindings.findChildViewById(rootView, id);
      if (cameraTimer == null) {
        break missingId;
      }

      id = R.id.camera_top;
      FrameLayout cameraTop = ViewBindings.findChildViewById(rootView, id);
      if (cameraTop == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityCameraBinding((RelativeLayout) rootView, cameraAction, cameraActionBtn,
          cameraActionFr, cameraBottom, cameraCancel, cameraExchange, cameraLighting, cameraSurface,
          cameraTabs, cameraTimer, cameraTop);
    }
    // Maps the id held at the break to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing leaves no half-filled binding behind, though a root already attached by inflate
    // stays in its parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
