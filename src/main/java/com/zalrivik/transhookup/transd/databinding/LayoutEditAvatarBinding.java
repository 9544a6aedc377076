/*
 * Binds the edit avatar layout, whose RelativeLayout root is itself the add_album_fr view,
 * together with two ImageView children. Both inflate overloads end in bind. bind casts the root
 * before any lookup, then finds add_album_image and then avatar_edit. It throws
 * NullPointerException naming the first id with no view.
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

public final class LayoutEditAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, so addAlbumFr and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout addAlbumFr;

  @NonNull
  public final ImageView addAlbumImage;

  @NonNull
  public final ImageView avatarEdit;

  private LayoutEditAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addAlbumFr, @NonNull ImageView addAlbumImage,
      @NonNull ImageView avatarEdit) {
    this.rootView = rootView;
    this.addAlbumFr = addAlbumFr;
    this.addAlbumImage = addAlbumImage;
    this.avatarEdit = avatarEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditAvatarBinding bind(@NonNull View rootView) {
    // The root view itself is the add_album_fr layout.
    RelativeLayout addAlbumFr = (RelativeLayout) rootView;
    // Because the cast above runs first, a root that is not a RelativeLayout fails with
    // ClassCastException before any child is checked.
    int id;
    missingId: {
      // Example: if add_album_image is missing, the block ends here with that id, and avatar_edit
      // is not looked up.
      id = R.id.add_album_image;
      ImageView addAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumImage == null) {
        break missingId;
      }

      id = R.id.avatar_edit;
      ImageView avatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (avatarEdit == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as addAlbumFr.
      return new LayoutEditAvatarBinding((RelativeLayout) rootView, addAlbumFr, addAlbumImage,
          avatarEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
