/*
 * Binds the activity_post_moment layout, whose root is a MomentKeyboard, to a holder of twelve
 * public views. bind resolves eleven of them by id in declaration order and takes momentKeyboard
 * from the root itself. It throws for the first id it cannot find. Callers get an instance from
 * either inflate overload, or from bind on a view that is already inflated.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.EmojiEditText;
import com.zalrivik.transhookup.transd.presentation.view.MomentKeyboard;

public final class ActivityPostMomentBinding implements ViewBinding {
  /**
   * Typed as MomentKeyboard, so getRoot() returns that type. A layout with any other root class
   * fails on the cast in bind.
   */
  @NonNull
  private final MomentKeyboard rootView;

  @NonNull
  public final TextView contentCount;

  @NonNull
  public final RelativeLayout mediaChoiceFr;

  @NonNull
  public final RelativeLayout mediaChoicePhoto;

  @NonNull
  public final RelativeLayout mediaChoiceVideo;

  @NonNull
  public final ImageView mediaChoiceVipIcon;

  @NonNull
  public final GridView mediaGrid;

  @NonNull
  public final RelativeLayout momentBottomTip;

  /**
   * Same instance as rootView, because bind assigns both from the root.
   */
  @NonNull
  public final MomentKeyboard momentKeyboard;

  @NonNull
  public final TextView postButton;

  @NonNull
  public final ImageView postMomentBack;

  /**
   * Filled by an unchecked generic lookup, so the view under post_moment_content must be an
   * EmojiEditText or the assignment throws ClassCastException.
   */
  @NonNull
  public final EmojiEditText postMomentContent;

  @NonNull
  public final RelativeLayout postMomentTop;

  private ActivityPostMomentBinding(@NonNull MomentKeyboard rootView,
      @NonNull TextView contentCount, @NonNull RelativeLayout mediaChoiceFr,
      @NonNull RelativeLayout mediaChoicePhoto, @NonNull RelativeLayout mediaChoiceVideo,
      @NonNull ImageView mediaChoiceVipIcon, @NonNull GridView mediaGrid,
      @NonNull RelativeLayout momentBottomTip, @NonNull MomentKeyboard momentKeyboard,
      @NonNull TextView postButton, @NonNull ImageView postMomentBack,
      @NonNull EmojiEditText postMomentContent, @NonNull RelativeLayout postMomentTop) {
    this.rootView = rootView;
    this.contentCount = contentCount;
    this.mediaChoiceFr = mediaChoiceFr;
    this.mediaChoicePhoto = mediaChoicePhoto;
    this.mediaChoiceVideo = mediaChoiceVideo;
    this.mediaChoiceVipIcon = mediaChoiceVipIcon;
    this.mediaGrid = mediaGrid;
    this.momentBottomTip = momentBottomTip;
    this.momentKeyboard = momentKeyboard;
    this.postButton = postButton;
    this.postMomentBack = postMomentBack;
    this.postMomentContent = postMomentContent;
    this.postMomentTop = postMomentTop;
  }

  @Override
  @NonNull
  public MomentKeyboard getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the MomentKeyboard root itself. The optional add to
    // parent follows as a separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostMomentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the missing view. A step
    // that skipped this assignment would report the previous id instead.
    missingId: {
      id = R.id.content_count;
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.media_choice_fr;
      RelativeLayout mediaChoiceFr = ViewBindings.findChildViewById(rootView, id);
      if (mediaChoiceFr == null) {
        break missingId;
      }

      id = R.id.media_choice_photo;
      RelativeLayout mediaChoicePhoto = ViewBindings.findChildViewById(rootView, id);
      if (mediaChoicePhoto == null) {
        break missingId;
      }

      id = R.id.media_choice_video;
      RelativeLayout mediaChoiceVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaChoiceVideo == null) {
        break missingId;
      }

      id = R.id.media_choice_vip_icon;
      ImageView mediaChoiceVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaChoiceVipIcon == null) {
        break missingId;
      }

      id = R.id.media_grid;
      GridView mediaGrid = ViewBindings.findChildViewById(rootView, id);
      if (mediaGrid == null) {
        break missingId;
      }

      id = R.id.moment_bottom_tip;
      RelativeLayout momentBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (momentBottomTip == null) {
        break missingId;
      }

      // A cast, not a lookup, and it does not update id. If the root is another class,
      // ClassCastException is thrown here, after seven lookups have succeeded and before the last
      // four views are checked.
      MomentKeyboard momentKeyboard = (MomentKeyboard) rootView;

      id = R.id.post_button;
      TextView postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.post_moment_back;
      ImageView postMomentBack = ViewBindings.findChildViewById(rootView, id);
      if (postMomentBack == null) {
        break missingId;
      }

      id = R.id.post_moment_content;
      EmojiEditText postMomentContent = ViewBindings.findChildViewById(rootView, id);
      if (postMomentContent == null) {
        break missingId;
      }

      id = R.id.post_moment_top;
      RelativeLayout postMomentTop = ViewBindings.findChildViewById(rootView, id);
      if (postMomentTop == null) {
        break missingId;
      }

      // The second cast of the root yields the same object already held in momentKeyboard.
      return new ActivityPostMomentBinding((MomentKeyboard) rootView, contentCount, mediaChoiceFr,
          mediaChoicePhoto, mediaChoiceVideo, mediaChoiceVipIcon, mediaGrid, momentBottomTip,
          momentKeyboard, postButton, postMomentBack, postMomentContent, postMomentTop);
    }
    // Example: a layout without post_moment_back passes eight lookups and the root cast, then
    // leaves the block with id set to R.id.post_moment_back. The exception carries that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
