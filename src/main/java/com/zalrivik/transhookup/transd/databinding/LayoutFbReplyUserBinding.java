/*
 * Holds typed references to the views of the layout_fb_reply_user layout, whose root is a
 * LinearLayout. Both inflate methods inflate that layout and then call bind; a caller that already
 * has the inflated view can call bind directly. bind looks up eight child views by id in a fixed
 * order and passes them, with the root, to the private constructor, so every instance carries
 * non-null references. If any child is missing, binding stops with a NullPointerException that
 * names the missing id.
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

public final class LayoutFbReplyUserBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout fbReplyImages;

  @NonNull
  public final RelativeLayout fbReplyMain;

  @NonNull
  public final TextView fbReplyText;

  @NonNull
  public final TextView fbReplyTime;

  /**
   * Private, so bind is the only way to create an instance; the references are stored as given,
   * with no further checks.
   */
  private LayoutFbReplyUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView fbImage1,
      @NonNull ImageView fbImage2, @NonNull ImageView fbImage3, @NonNull ImageView fbReplyAvatar,
      @NonNull RelativeLayout fbReplyImages, @NonNull RelativeLayout fbReplyMain,
      @NonNull TextView fbReplyText, @NonNull TextView fbReplyTime) {
    this.rootView = rootView;
    this.fbImage1 = fbImage1;
    this.fbImage2 = fbImage2;
    this.fbImage3 = fbImage3;
    this.fbReplyAvatar = fbReplyAvatar;
    this.fbReplyImages = fbReplyImages;
    this.fbReplyMain = fbReplyMain;
    this.fbReplyText = fbReplyText;
    this.fbReplyTime = fbReplyTime;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFbReplyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFbReplyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and attaches by hand afterwards; passing
    // parent still lets the inflater build layout params that suit it. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_fb_reply_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFbReplyUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, so the code after it runs only when a view is
    // missing, and id then holds that view's id. For example, if fb_image_1 and fb_image_2 are
    // found but fb_image_3 is not, id is still R.id.fb_image_3 and the exception names it.
    missingId: {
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

      id = R.id.fb_reply_images;
      RelativeLayout fbReplyImages = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyImages == null) {
        break missingId;
      }

      id = R.id.fb_reply_main;
      RelativeLayout fbReplyMain = ViewBindings.findChildViewById(rootView, id);
      if (fbReplyMain == null) {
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutFbReplyUserBinding((LinearLayout) rootView, fbImage1, fbImage2, fbImage3,
          fbReplyAvatar, fbReplyImages, fbReplyMain, fbReplyText, fbReplyTime);
    }
    // getResourceName returns the full package:type/entry form of the id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
