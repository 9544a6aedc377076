/*
 * Binds the eight required views of R.layout.layout_record_grid_item to typed fields on a
 * RelativeLayout root. Most are ImageViews, TextViews and one RelativeLayout; the two mask views
 * are plain Views. Either inflate overload passes the inflated root to bind. bind looks up each id
 * in a fixed order and stops at the first one it cannot find. It then either builds the binding
 * through the private constructor or throws a NullPointerException naming that id.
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

public final class LayoutRecordGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout recordItemAlbumFr;

  @NonNull
  public final TextView recordItemAlbumNum;

  @NonNull
  public final ImageView recordItemAvatar;

  @NonNull
  public final TextView recordItemLocation;

  /**
   * Typed as plain View, so any view class carrying record_item_location_mask is accepted. The
   * class mismatch that can make the other lookups throw ClassCastException cannot happen here.
   */
  @NonNull
  public final View recordItemLocationMask;

  @NonNull
  public final TextView recordItemNick;

  /**
   * Also a plain View: only the presence of record_item_nick_mask is checked, not its class.
   */
  @NonNull
  public final View recordItemNickMask;

  @NonNull
  public final ImageView recordItemVideo;

  /**
   * Private; reached only from bind, after all eight lookups returned non-null.
   */
  private LayoutRecordGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout recordItemAlbumFr, @NonNull TextView recordItemAlbumNum,
      @NonNull ImageView recordItemAvatar, @NonNull TextView recordItemLocation,
      @NonNull View recordItemLocationMask, @NonNull TextView recordItemNick,
      @NonNull View recordItemNickMask, @NonNull ImageView recordItemVideo) {
    this.rootView = rootView;
    this.recordItemAlbumFr = recordItemAlbumFr;
    this.recordItemAlbumNum = recordItemAlbumNum;
    this.recordItemAvatar = recordItemAvatar;
    this.recordItemLocation = recordItemLocation;
    this.recordItemLocationMask = recordItemLocationMask;
    this.recordItemNick = recordItemNick;
    this.recordItemNickMask = recordItemNickMask;
    this.recordItemVideo = recordItemVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching. The root's layout_* attributes get no LayoutParams until the
    // caller adds it to a container, for example a grid adapter's parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed, so inflate returns the layout root rather than the parent, and bind
    // receives the right view. When attachToParent is true, addView attaches it, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_record_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The cast happens only after all eight lookups pass, so a
   * wrong root class shows up as ClassCastException, not as a missing-view error.
   */
  @NonNull
  public static LayoutRecordGridItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The lookup order decides the reported id. With record_item_album_fr and record_item_video
      // both absent, only record_item_album_fr is named.
      id = R.id.record_item_album_fr;
      RelativeLayout recordItemAlbumFr = ViewBindings.findChildViewById(rootView, id);
      if (recordItemAlbumFr == null) {
        break missingId;
      }

      id = R.id.record_item_album_num;
      TextView recordItemAlbumNum = ViewBindings.findChildViewById(rootView, id);
      if (recordItemAlbumNum == null) {
        break missingId;
      }

      id = R.id.record_item_avatar;
      ImageView recordItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recordItemAvatar == null) {
        break missingId;
      }

      id = R.id.record_item_location;
      TextView recordItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (recordItemLocation == null) {
        break missingId;
      }

      id = R.id.record_item_location_mask;
      // A null result here means the id is absent. Since the local is a plain View, a found view
      // of any class passes.
      View recordItemLocationMask = ViewBindings.findChildViewById(rootView, id);
      if (recordItemLocationMask == null) {
        break missingId;
      }

      id = R.id.record_item_nick;
      TextView recordItemNick = ViewBindings.findChildViewById(rootView, id);
      if (recordItemNick == null) {
        break missingId;
      }

      id = R.id.record_item_nick_mask;
      View recordItemNickMask = ViewBindings.findChildViewById(rootView, id);
      if (recordItemNickMask == null) {
        break missingId;
      }

      id = R.id.record_item_video;
      ImageView recordItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordItemVideo == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new LayoutRecordGridItemBinding((RelativeLayout) rootView, recordItemAlbumFr,
          recordItemAlbumNum, recordItemAvatar, recordItemLocation, recordItemLocationMask,
          recordItemNick, recordItemNickMask, recordItemVideo);
    }
    // Converts the first missing id into its "package:type/entry" name, for example one ending in
    // "id/record_item_nick".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
