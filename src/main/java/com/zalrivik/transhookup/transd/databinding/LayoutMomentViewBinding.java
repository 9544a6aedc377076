/*
 * Binds the views of the moment layout to typed final fields, so callers reach each child without
 * their own lookups. Either inflate overload builds the view tree from R.layout.layout_moment_view
 * and hands its root to bind. bind looks up all twenty-five required children by id in a fixed
 * order and passes them, with the root cast to RelativeLayout, to the private constructor. If any
 * child is absent, bind stops at the first one and throws a NullPointerException naming that id's
 * resource, so no binding is ever built with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.CircleIndicator;
import com.zalrivik.transhookup.transd.presentation.view.VideoPlayView;

public final class LayoutMomentViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the view
   * it receives to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds one child that bind found under the matching moment_* id; all
   * are final, and bind checks every one for null before the constructor runs.
   */
  @NonNull
  public final TextView momentCommentCount;

  @NonNull
  public final ImageView momentCommentIcon;

  @NonNull
  public final TextView momentContent;

  @NonNull
  public final RelativeLayout momentContentFr;

  /**
   * Declared as LottieAnimationView, so bind's generic lookup expects that class at
   * moment_gift_btn, and a view of another class fails at the assignment with a
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView momentGiftBtn;

  @NonNull
  public final RelativeLayout momentGiftTip;

  @NonNull
  public final ImageView momentGiftTipClose;

  @NonNull
  public final TextView momentGiftTipText;

  @NonNull
  public final ImageView momentHiBtn;

  /**
   * CircleIndicator and, further down, VideoPlayView are the app's own view classes from its
   * presentation.view package; bind finds them the same way as platform widgets.
   */
  @NonNull
  public final CircleIndicator momentImageIndicator;

  @NonNull
  public final ViewPager momentImagePager;

  @NonNull
  public final TextView momentLikeChangeAnim;

  @NonNull
  public final TextView momentLikeCount;

  @NonNull
  public final ImageView momentLikeIcon;

  @NonNull
  public final RelativeLayout momentMedia;

  @NonNull
  public final ImageView momentMoreBtn;

  @NonNull
  public final ImageView momentSenderAvatar;

  @NonNull
  public final TextView momentSenderNick;

  @NonNull
  public final TextView momentSenderProfile;

  @NonNull
  public final ImageView momentSenderVipIcon;

  @NonNull
  public final VideoPlayView momentVideo;

  @NonNull
  public final ImageView momentVideoAudioSwitch;

  @NonNull
  public final ConstraintLayout momentVideoFr;

  @NonNull
  public final ImageView momentVideoPlayBtn;

  @NonNull
  public final ImageView momentVideoThumbnail;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument; the constructor only stores them.
   */
  private LayoutMomentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView momentCommentCount, @NonNull ImageView momentCommentIcon,
      @NonNull TextView momentContent, @NonNull RelativeLayout momentContentFr,
      @NonNull LottieAnimationView momentGiftBtn, @NonNull RelativeLayout momentGiftTip,
      @NonNull ImageView momentGiftTipClose, @NonNull TextView momentGiftTipText,
      @NonNull ImageView momentHiBtn, @NonNull CircleIndicator momentImageIndicator,
      @NonNull ViewPager momentImagePager, @NonNull TextView momentLikeChangeAnim,
      @NonNull TextView momentLikeCount, @NonNull ImageView momentLikeIcon,
      @NonNull RelativeLayout momentMedia, @NonNull ImageView momentMoreBtn,
      @NonNull ImageView momentSenderAvatar, @NonNull TextView momentSenderNick,
      @NonNull TextView momentSenderProfile, @NonNull ImageView momentSenderVipIcon,
      @NonNull VideoPlayView momentVideo, @NonNull ImageView momentVideoAudioSwitch,
      @NonNull ConstraintLayout momentVideoFr, @NonNull ImageView momentVideoPlayBtn,
      @NonNull ImageView momentVideoThumbnail) {
    this.rootView = rootView;
    this.momentCommentCount = momentCommentCount;
    this.momentCommentIcon = momentCommentIcon;
    this.momentContent = momentContent;
    this.momentContentFr = momentContentFr;
    this.momentGiftBtn = momentGiftBtn;
    this.momentGiftTip = momentGiftTip;
    this.momentGiftTipClose = momentGiftTipClose;
    this.momentGiftTipText = momentGiftTipText;
    this.momentHiBtn = momentHiBtn;
    this.momentImageIndicator = momentImageIndicator;
    this.momentImagePager = momentImagePager;
    this.momentLikeChangeAnim = momentLikeChangeAnim;
    this.momentLikeCount = momentLikeCount;
    this.momentLikeIcon = momentLikeIcon;
    this.momentMedia = momentMedia;
    this.momentMoreBtn = momentMoreBtn;
    this.momentSenderAvatar = momentSenderAvatar;
    this.momentSenderNick = momentSenderNick;
    this.momentSenderProfile = momentSenderProfile;
    this.momentSenderVipIcon = momentSenderVipIcon;
    this.momentVideo = momentVideo;
    this.momentVideoAudioSwitch = momentVideoAudioSwitch;
    this.momentVideoFr = momentVideoFr;
    this.momentVideoPlayBtn = momentVideoPlayBtn;
    this.momentVideoThumbnail = momentVideoThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root typed as RelativeLayout, narrowing the View return type of
    // ViewBinding.getRoot so callers need no cast.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller adds it later.
   */
  @NonNull
  public static LayoutMomentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Form for when a parent is known; attachToParent true requires parent to be non-null, because
   * addView is then called on it.
   */
  @NonNull
  public static LayoutMomentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root rather than the
    // parent, which is what bind needs; parent is still given so the root's layout params are
    // generated for it.
    View root = inflater.inflate(R.layout.layout_moment_view, parent, false);
    // Attaching happens here by hand, after inflation and only when the caller asked for it; the
    // root then becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Public entry for a view tree that already exists, such as one inflated elsewhere; rootView
   * must be a RelativeLayout containing every required id among its descendants.
   */
  @NonNull
  public static LayoutMomentViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so it still holds the id of the lookup that failed when
    // control breaks out.
    int id;
    // Any break jumps past the return to the error code below; the label and the later String
    // share the name missingId, which Java allows because labels live in their own namespace.
    missingId: {
      // Each step sets id before its lookup, so a break leaves the failing id behind; the checks
      // run in field order, so if moment_comment_count and moment_video are both missing, the
      // message names moment_comment_count.
      id = R.id.moment_comment_count;
      // findChildViewById is generic, and its result type follows the variable it is assigned to.
      TextView momentCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (momentCommentCount == null) {
        break missingId;
      }

      id = R.id.moment_comment_icon;
      ImageView momentCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (momentCommentIcon == null) {
        break missingId;
      }

      id = R.id.moment_content;
      TextView momentContent = ViewBindings.findChildViewById(rootView, id);
      if (momentContent == null) {
        break missingId;
      }

      id = R.id.moment_content_fr;
      RelativeLayout momentContentFr = ViewBindings.findChildViewById(rootView, id);
      if (momentContentFr == null) {
        break missingId;
      }

      id = R.id.moment_gift_btn;
      LottieAnimationView momentGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (momentGiftBtn == null) {
        break missingId;
      }

      id = R.id.moment_gift_tip;
      RelativeLayout momentGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (momentGiftTip == null) {
        break missingId;
      }

      id = R.id.moment_gift_tip_close;
      ImageView momentGiftTipClose = ViewBindings.findChildViewById(rootView, id);
      if (momentGiftTipClose == null) {
        break missingId;
      }

      id = R.id.moment_gift_tip_text;
      TextView momentGiftTipText = ViewBindings.findChildViewById(rootView, id);
      if (momentGiftTipText == null) {
        break missingId;
      }

      id = R.id.moment_hi_btn;
      ImageView momentHiBtn = ViewBindings.findChildViewById(rootView, id);
      if (momentHiBtn == null) {
        break missingId;
      }

      id = R.id.moment_image_indicator;
      CircleIndicator momentImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (momentImageIndicator == null) {
        break missingId;
      }

      id = R.id.moment_image_pager;
      ViewPager momentImagePager = ViewBindings.findChildViewById(rootView, id);
      if (momentImagePager == null) {
        break missingId;
      }

      id = R.id.moment_like_change_anim;
      TextView momentLikeChangeAnim = ViewBindings.findChildViewById(rootView, id);
      if (momentLikeChangeAnim == null) {
        break missingId;
      }

      id = R.id.moment_like_count;
      TextView momentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (momentLikeCount == null) {
        break missingId;
      }

      id = R.id.moment_like_icon;
      ImageView momentLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (momentLikeIcon == null) {
        break missingId;
      }

      id = R.id.moment_media;
      RelativeLayout momentMedia = ViewBindings.findChildViewById(rootView, id);
      if (momentMedia == null) {
        break missingId;
      }

      id = R.id.moment_more_btn;
      ImageView momentMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (momentMoreBtn == null) {
        break missingId;
      }

      id = R.id.moment_sender_avatar;
      ImageView momentSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (momentSenderAvatar == null) {
        break missingId;
      }

      id = R.id.moment_sender_nick;
      TextView momentSenderNick = ViewBindings.findChildViewById(rootView, id);
      if (momentSenderNick == null) {
        break missingId;
      }

      id = R.id.moment_sender_profile;
      TextView momentSenderProfile = ViewBindings.findChildViewById(rootView, id);
      if (momentSenderProfile == null) {
        break missingId;
      }

      id = R.id.moment_sender_vip_icon;
      ImageView momentSenderVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (momentSenderVipIcon == null) {
        break missingId;
      }

      id = R.id.moment_video;
      VideoPlayView momentVideo = ViewBindings.findChildViewById(rootView, id);
      if (momentVideo == null) {
        break missingId;
      }

      id = R.id.moment_video_audio_switch;
      ImageView momentVideoAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (momentVideoAudioSwitch == null) {
        break missingId;
      }

      id = R.id.moment_video_fr;
      ConstraintLayout momentVideoFr = ViewBindings.findChildViewById(rootView, id);
      if (momentVideoFr == null) {
        break missingId;
      }

      id = R.id.moment_video_play_btn;
      ImageView momentVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (momentVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.moment_video_thumbnail;
      ImageView momentVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (momentVideoThumbnail == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the root cast throws
      // ClassCastException if bind was given a view of another class.
      return new LayoutMomentViewBinding((RelativeLayout) rootView, momentCommentCount,
          momentCommentIcon, momentContent, momentContentFr, momentGiftBtn, momentGiftTip,
          momentGiftTipClose, momentGiftTipText, momentHiBtn, momentImageIndicator,
          momentImagePager, momentLikeChangeAnim, momentLikeCount, momentLikeIcon, momentMedia,
          momentMoreBtn, momentSenderAvatar, momentSenderNick, momentSenderProfile,
          momentSenderVipIcon, momentVideo, momentVideoAudioSwitch, momentVideoFr,
          momentVideoPlayBtn, momentVideoThumbnail);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child raises the same NullPointerException type, so callers can tell which
    // view failed only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
