/*
 * Wraps the inflated activity_trim_video layout and holds typed references to its LinearLayout
 * root and thirteen child views. Callers either use one of the inflate overloads, which pass the
 * new view to bind, or call bind directly on an existing view. bind looks up each child by
 * resource ID in a fixed order and builds an instance only once all of them are found. Otherwise
 * it throws, naming the first ID it could not find.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.GlVideoView;

public final class ActivityTrimVideoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  @NonNull
  public final LinearLayout idSeekBarLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final TextView llCancel;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final TextView llOk;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTrimContainer;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView videoShootTip;

  @NonNull
  public final RecyclerView videoThumbListview;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private ActivityTrimVideoBinding(@NonNull LinearLayout rootView,
      @NonNull GlVideoView glsurfaceview, @NonNull HorizontalScrollView hsvEffect,
      @NonNull LinearLayout idSeekBarLayout, @NonNull LinearLayout layout,
      @NonNull RelativeLayout layoutSurfaceView, @NonNull TextView llCancel,
      @NonNull LinearLayout llEffectContainer, @NonNull TextView llOk, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTrimContainer, @NonNull ImageView positionIcon,
      @NonNull TextView videoShootTip, @NonNull RecyclerView videoThumbListview) {
    this.rootView = rootView;
    this.glsurfaceview = glsurfaceview;
    this.hsvEffect = hsvEffect;
    this.idSeekBarLayout = idSeekBarLayout;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llCancel = llCancel;
    this.llEffectContainer = llEffectContainer;
    this.llOk = llOk;
    this.llTab = llTab;
    this.llTrimContainer = llTrimContainer;
    this.positionIcon = positionIcon;
    this.videoShootTip = videoShootTip;
    this.videoThumbListview = videoThumbListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is requested, passing parent only for
    // layout params; the addView below does the attaching. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_trim_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimVideoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each lookup that returns null breaks out to the error path below, so the
    // first absent view in this order is the one reported; falling through to the return means all
    // were found.
    missingId: {
      id = R.id.glsurfaceview;
      // findChildViewById searches rootView's descendants and returns null rather than throwing
      // when the ID is absent.
      GlVideoView glsurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (glsurfaceview == null) {
        break missingId;
      }

      id = R.id.hsv_effect;
      HorizontalScrollView hsvEffect = ViewBindings.findChildViewById(rootView, id);
      if (hsvEffect == null) {
        break missingId;
      }

      id = R.id.id_seekBarLayout;
      LinearLayout idSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      TextView llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_effect_container;
      LinearLayout llEffectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEffectContainer == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      TextView llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_trim_container;
      LinearLayout llTrimContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrimContainer == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.video_shoot_tip;
      TextView videoShootTip = ViewBindings.findChildViewById(rootView, id);
      if (videoShootTip == null) {
        break missingId;
      }

      id = R.id.video_thumb_listview;
      RecyclerView videoThumbListview = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbListview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is handed a root that is not a
      // LinearLayout.
      return new ActivityTrimVideoBinding((LinearLayout) rootView, glsurfaceview, hsvEffect,
          idSeekBarLayout, layout, layoutSurfaceView, llCancel, llEffectContainer, llOk, llTab,
          llTrimContainer, positionIcon, videoShootTip, videoThumbListview);
    }
    // Reached only via a break; converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
