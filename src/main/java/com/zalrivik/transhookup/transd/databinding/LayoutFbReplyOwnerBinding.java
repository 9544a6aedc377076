/*
 * Holds direct references to the eight child views of the reply layout, whose root is a
 * LinearLayout: three numbered images, an avatar, two RelativeLayout containers, and two
 * TextViews. Both inflate overloads end in bind. bind looks up the eight ids in a fixed order,
 * from fb_image_1 to fb_reply_time. It returns the binding only when all are found, and otherwise
 * throws NullPointerException naming the first missing id. All fields are final and set once by
 * the private constructor.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutFbReplyOwnerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fbImage1;

  @NonNull
  public final ImageView fbImage2;

  @NonNull
  public final ImageView fbImage3;

  @NonNull
  public final ImageView fbReplyAvatar;

  /**
   * A RelativeLayout found under the root; a LinearLayout root means this is never the root
   * itself.
   */
  @NonNull
  public final RelativeLayout fbReplyContent;

  @NonNull
  public final RelativeLayout fbReplyImages;

  @NonNull
  public final TextView fbReplyText;

  @NonNull
  public final TextView fbReplyTime;

  /**
   * Private, so instances come only from bind, after all eight views were found non-null.
   */
  private LayoutFbReplyOwnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView fbImage1,
      @NonNull ImageView fbImage2, @NonNull ImageView fbImage3, @NonNull ImageView fbReplyAvatar,
      @NonNull RelativeLayout fbReplyContent, @NonNull RelativeLayout fbReplyImages,
      @NonNull TextView fbReplyText, @NonNull TextView fbReplyTime) {
    this.rootView = rootView;
    this.fbImage1 = fbImage1;
    this.fbImage2 = fbImage2;
    this.fbImage3 = fbImage3;
    this.fbReplyAvatar = fbReplyAvatar;
    this.fbReplyContent = fbReplyContent;
    this.fbReplyImages = fbReplyImages;
    this.fbReplyText = fbReplyText;
    this.fbReplyTime = fbReplyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFbReplyOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFbReplyOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the parent only sets layout params for the root; attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.layout_fb_reply_owner, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws even though the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFbReplyOwnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when the block is left, id always holds the
      // id that failed.
      id = R.id.fb_image_1;
      ImageView fbImage1 = ViewBindings.findChildViewById(rootView, id);
      if (fbImage1 == null) {
        break missingId;
      }

      id = R.id.fb_image_2;
      ImageView fbImage2 = ViewBindings.findChildViewById(rootView, id);
      if (fbImage2 == null) {
        break missingId;
      }

      id = R.id.fb_image_3;
      ImageView fbImage3 = ViewBindings.findChildViewById(rootView, id);
      if (fbImage3 == null) {
        break missingId;
      }

      id = R.id.fb_reply_avatar;
      ImageView fbReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyAvatar == null) {
        break missingId;
      }

      // Example: if the three images and the avatar exist but fb_reply_content does not, the block
      // ends here with id = R.id.fb_reply_content, and the three later lookups are skipped.
      id = R.id.fb_reply_content;
      RelativeLayout fbReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyContent == null) {
        break missingId;
      }

      id = R.id.fb_reply_images;
      RelativeLayout fbReplyImages = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyImages == null) {
        break missingId;
      }

      id = R.id.fb_reply_text;
      TextView fbReplyText = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyText == null) {
        break missingId;
      }

      id = R.id.fb_reply_time;
      TextView fbReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyTime == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eight lookups pass; a root of another type
      // throws ClassCastException here.
      return new LayoutFbReplyOwnerBinding((LinearLayout) rootView, fbImage1, fbImage2, fbImage3,
          fbReplyAvatar, fbReplyContent, fbReplyImages, fbReplyText, fbReplyTime);
    }
    // Converts the failing id to its full resource name, such as package:id/fb_reply_content, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
