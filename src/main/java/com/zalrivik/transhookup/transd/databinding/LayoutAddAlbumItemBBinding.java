/*
 * Binds the layout_add_album_item_b layout, whose RelativeLayout root also serves as the
 * addAlbumFr field, together with seven descendants including a CenterCropVideoView and a plain
 * View. bind searches the descendants in a fixed order and throws naming the first missing ID. It
 * makes no search for addAlbumFr, because that field is simply the root cast to RelativeLayout.
 * Both inflate overloads delegate to bind, so every instance is fully populated.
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
import com.zalrivik.transhookup.transd.presentation.view.CenterCropVideoView;

public final class LayoutAddAlbumItemBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addAlbumDel;

  /**
   * Refers to the same object as rootView, since bind fills it from the root itself.
   */
  @NonNull
  public final RelativeLayout addAlbumFr;

  @NonNull
  public final ImageView addAlbumIcon;

  @NonNull
  public final ImageView addAlbumImage;

  @NonNull
  public final TextView addAlbumText;

  @NonNull
  public final CenterCropVideoView addAlbumVideo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addAlbumVideoBg;

  @NonNull
  public final ImageView addVideoLogo;

  private LayoutAddAlbumItemBBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addAlbumDel, @NonNull RelativeLayout addAlbumFr,
      @NonNull ImageView addAlbumIcon, @NonNull ImageView addAlbumImage,
      @NonNull TextView addAlbumText, @NonNull CenterCropVideoView addAlbumVideo,
      @NonNull View addAlbumVideoBg, @NonNull ImageView addVideoLogo) {
    this.rootView = rootView;
    this.addAlbumDel = addAlbumDel;
    this.addAlbumFr = addAlbumFr;
    this.addAlbumIcon = addAlbumIcon;
    this.addAlbumImage = addAlbumImage;
    this.addAlbumText = addAlbumText;
    this.addAlbumVideo = addAlbumVideo;
    this.addAlbumVideoBg = addAlbumVideoBg;
    this.addVideoLogo = addVideoLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAlbumItemBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAlbumItemBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Whether the root is added to it is
    // decided by attachToParent on the next lines, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_add_album_item_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAlbumItemBBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_album_del;
      ImageView addAlbumDel = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumDel == null) {
        break missingId;
      }

      // addAlbumFr is taken from the root itself rather than searched for. This step cannot fail
      // and leaves id unchanged at add_album_del, so no error can ever name it.
      RelativeLayout addAlbumFr = (RelativeLayout) rootView;

      id = R.id.add_album_icon;
      ImageView addAlbumIcon = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumIcon == null) {
        break missingId;
      }

      id = R.id.add_album_image;
      ImageView addAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumImage == null) {
        break missingId;
      }

      id = R.id.add_album_text;
      TextView addAlbumText = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumText == null) {
        break missingId;
      }

      // The assignment casts the generic result, so a view with this ID but of another class fails
      // here with ClassCastException rather than coming back null.
      id = R.id.add_album_video;
      CenterCropVideoView addAlbumVideo = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumVideo == null) {
        break missingId;
      }

      id = R.id.add_album_video_bg;
      View addAlbumVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (addAlbumVideoBg == null) {
        break missingId;
      }

      id = R.id.add_video_logo;
      ImageView addVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (addVideoLogo == null) {
        break missingId;
      }

      return new LayoutAddAlbumItemBBinding((RelativeLayout) rootView, addAlbumDel, addAlbumFr,
          addAlbumIcon, addAlbumImage, addAlbumText, addAlbumVideo, addAlbumVideoBg, addVideoLogo);
    }
    // Reached only through a break, with id naming the first descendant, in the order above, that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
