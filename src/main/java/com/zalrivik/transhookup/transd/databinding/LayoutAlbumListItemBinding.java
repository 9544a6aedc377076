/*
 * Binds layout_album_list_item, exposing two ImageViews and two TextViews that sit under a
 * RelativeLayout root. inflate creates the hierarchy, then bind resolves album_cover,
 * album_media_count, album_media_select and album_name in that order. The binding is built only
 * when all four are found.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

/**
 * Every field is final and set once by bind, so the view lookups happen only at bind time.
 */
public final class LayoutAlbumListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final TextView albumMediaCount;

  @NonNull
  public final ImageView albumMediaSelect;

  @NonNull
  public final TextView albumName;

  private LayoutAlbumListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumCover, @NonNull TextView albumMediaCount,
      @NonNull ImageView albumMediaSelect, @NonNull TextView albumName) {
    this.rootView = rootView;
    this.albumCover = albumCover;
    this.albumMediaCount = albumMediaCount;
    this.albumMediaSelect = albumMediaSelect;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached.
   */
  @NonNull
  public static LayoutAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root's layout params come from it even though attach is false. The
    // root is attached only by the addView call that follows.
    View root = inflater.inflate(R.layout.layout_album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Example: if album_media_count and album_name are both absent, the block exits at
    // album_media_count. album_media_select and album_name are then never searched, and the
    // message names album_media_count.
    missingId: {
      id = R.id.album_cover;
      ImageView albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.album_media_count;
      TextView albumMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (albumMediaCount == null) {
        break missingId;
      }

      id = R.id.album_media_select;
      ImageView albumMediaSelect = ViewBindings.findChildViewById(rootView, id);
      if (albumMediaSelect == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }

      return new LayoutAlbumListItemBinding((RelativeLayout) rootView, albumCover,
          albumMediaCount, albumMediaSelect, albumName);
    }
    // Formats the failed ID as its full resource name, such as package:id/album_name, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
