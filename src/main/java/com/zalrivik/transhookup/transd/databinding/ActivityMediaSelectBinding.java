/*
 * Gives typed access to the views of the activity_media_select layout, which has a RelativeLayout
 * root. The two inflate methods inflate the layout and pass its root to bind. bind looks up nine
 * required children, stops at the first that is missing, and otherwise hands all of them to the
 * private constructor. A constructed binding therefore never holds a null field. There is no
 * shared state, and each call returns a new instance around the given tree.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class ActivityMediaSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumClose;

  @NonNull
  public final FrameLayout albumContainer;

  /**
   * The view under album_spinner is bound as a ListView. The layout must declare a ListView or a
   * subclass for that id, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ListView albumSpinner;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final ImageView albumTitleArrow;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * The view under empty_view is a RelativeLayout container. emptyIcon and emptyViewContent are
   * looked up separately, from the root, and not through this container.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView emptyViewContent;

  @NonNull
  public final RelativeLayout topBar;

  private ActivityMediaSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumClose, @NonNull FrameLayout albumContainer,
      @NonNull ListView albumSpinner, @NonNull TextView albumTitle,
      @NonNull ImageView albumTitleArrow, @NonNull ImageView emptyIcon,
      @NonNull RelativeLayout emptyView, @NonNull TextView emptyViewContent,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.albumClose = albumClose;
    this.albumContainer = albumContainer;
    this.albumSpinner = albumSpinner;
    this.albumTitle = albumTitle;
    this.albumTitleArrow = albumTitleArrow;
    this.emptyIcon = emptyIcon;
    this.emptyView = emptyView;
    this.emptyViewContent = emptyViewContent;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form. The root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root. When attaching is wanted, it
    // happens on the next line.
    View root = inflater.inflate(R.layout.activity_media_select, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each null result breaks out of this block with id set to the id that failed, which skips the
    // constructor. album_close is checked first and top_bar last, so when several views are absent
    // the earliest in this order is the one reported.
    missingId: {
      id = R.id.album_close;
      ImageView albumClose = ViewBindings.findChildViewById(rootView, id);
      if (albumClose == null) {
        break missingId;
      }

      id = R.id.album_container;
      FrameLayout albumContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumContainer == null) {
        break missingId;
      }

      id = R.id.album_spinner;
      ListView albumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (albumSpinner == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.album_title_arrow;
      ImageView albumTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleArrow == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_content;
      TextView emptyViewContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nine lookups have succeeded. A layout
      // with a different top view type fails here with a ClassCastException.
      return new ActivityMediaSelectBinding((RelativeLayout) rootView, albumClose, albumContainer,
          albumSpinner, albumTitle, albumTitleArrow, emptyIcon, emptyView, emptyViewContent,
          topBar);
    }
    // The numeric id is turned into its full resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
