/*
 * Holds typed references to the views of the activity_feedback_detail layout, so callers need no
 * id lookups of their own. A caller gets an instance from inflate, which inflates the layout and
 * hands the root to bind, or by calling bind on a tree it already has. bind looks up 25 child ids
 * under the root in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find, so an instance exists only when every lookup succeeded. The root must be a RelativeLayout,
 * and it is stored twice, as rootView and as mainFrame.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalrivik.transhookup.transd.R;

/**
 * Instances cannot change after construction: every field is final and set once by the private
 * constructor, and within this class only bind calls that constructor, after all of its null
 * checks have passed.
 */
public final class ActivityFeedbackDetailBinding implements ViewBinding {
  /**
   * Holds the root that bind received; getRoot returns it, and it is the same object as mainFrame.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fbImage1;

  @NonNull
  public final ImageView fbImage2;

  @NonNull
  public final ImageView fbImage3;

  @NonNull
  public final AppBarLayout feedbackDetailAppbar;

  @NonNull
  public final ImageView feedbackDetailClose;

  @NonNull
  public final TextView feedbackDetailContent;

  @NonNull
  public final RelativeLayout feedbackDetailHelp;

  @NonNull
  public final LinearLayout feedbackDetailHelpFr;

  @NonNull
  public final RelativeLayout feedbackDetailImages;

  @NonNull
  public final TextView feedbackDetailNotHelp;

  @NonNull
  public final TextView feedbackDetailReplyButton;

  @NonNull
  public final TextView feedbackDetailSubTitle;

  @NonNull
  public final TextView feedbackDetailTime;

  @NonNull
  public final RelativeLayout feedbackDetailTop;

  @NonNull
  public final RecyclerView feedbackReplies;

  @NonNull
  public final RelativeLayout feedbackReplyDlg;

  @NonNull
  public final EditText feedbackReplyInput;

  /**
   * Typed only as View because bind looks it up as a plain View, so callers get no subclass
   * methods on it without a cast.
   */
  @NonNull
  public final View feedbackReplyMask;

  @NonNull
  public final TextView feedbackReplySubmit;

  @NonNull
  public final RelativeLayout feedbackScrshot1;

  @NonNull
  public final ImageView feedbackScrshot1Img;

  @NonNull
  public final RelativeLayout feedbackScrshot2;

  @NonNull
  public final ImageView feedbackScrshot2Img;

  @NonNull
  public final RelativeLayout feedbackScrshot3;

  @NonNull
  public final ImageView feedbackScrshot3Img;

  /**
   * Not found by id: bind fills it by casting the root itself, so this field and getRoot() refer
   * to one object, and a change made through either is seen through the other.
   */
  @NonNull
  public final RelativeLayout mainFrame;

  /**
   * Stores the references without checking them, because bind has already rejected any missing
   * view before it gets here.
   */
  private ActivityFeedbackDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fbImage1, @NonNull ImageView fbImage2, @NonNull ImageView fbImage3,
      @NonNull AppBarLayout feedbackDetailAppbar, @NonNull ImageView feedbackDetailClose,
      @NonNull TextView feedbackDetailContent, @NonNull RelativeLayout feedbackDetailHelp,
      @NonNull LinearLayout feedbackDetailHelpFr, @NonNull RelativeLayout feedbackDetailImages,
      @NonNull TextView feedbackDetailNotHelp, @NonNull TextView feedbackDetailReplyButton,
      @NonNull TextView feedbackDetailSubTitle, @NonNull TextView feedbackDetailTime,
      @NonNull RelativeLayout feedbackDetailTop, @NonNull RecyclerView feedbackReplies,
      @NonNull RelativeLayout feedbackReplyDlg, @NonNull EditText feedbackReplyInput,
      @NonNull View feedbackReplyMask, @NonNull TextView feedbackReplySubmit,
      @NonNull RelativeLayout feedbackScrshot1, @NonNull ImageView feedbackScrshot1Img,
      @NonNull RelativeLayout feedbackScrshot2, @NonNull ImageView feedbackScrshot2Img,
      @NonNull RelativeLayout feedbackScrshot3, @NonNull ImageView feedbackScrshot3Img,
      @NonNull RelativeLayout mainFrame) {
    this.rootView = rootView;
    this.fbImage1 = fbImage1;
    this.fbImage2 = fbImage2;
    this.fbImage3 = fbImage3;
    this.feedbackDetailAppbar = feedbackDetailAppbar;
    this.feedbackDetailClose = feedbackDetailClose;
    this.feedbackDetailContent = feedbackDetailContent;
    this.feedbackDetailHelp = feedbackDetailHelp;
    this.feedbackDetailHelpFr = feedbackDetailHelpFr;
    this.feedbackDetailImages = feedbackDetailImages;
    this.feedbackDetailNotHelp = feedbackDetailNotHelp;
    this.feedbackDetailReplyButton = feedbackDetailReplyButton;
    this.feedbackDetailSubTitle = feedbackDetailSubTitle;
    this.feedbackDetailTime = feedbackDetailTime;
    this.feedbackDetailTop = feedbackDetailTop;
    this.feedbackReplies = feedbackReplies;
    this.feedbackReplyDlg = feedbackReplyDlg;
    this.feedbackReplyInput = feedbackReplyInput;
    this.feedbackReplyMask = feedbackReplyMask;
    this.feedbackReplySubmit = feedbackReplySubmit;
    this.feedbackScrshot1 = feedbackScrshot1;
    this.feedbackScrshot1Img = feedbackScrshot1Img;
    this.feedbackScrshot2 = feedbackScrshot2;
    this.feedbackScrshot2Img = feedbackScrshot2Img;
    this.feedbackScrshot3 = feedbackScrshot3;
    this.feedbackScrshot3Img = feedbackScrshot3Img;
    this.mainFrame = mainFrame;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast; the cast itself
   * was checked in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the layout_* attributes on the layout's root
   * element get no parent to build layout params from.
   */
  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies the root's layout params and
    // addView below does the attaching; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw here, so the caller gets either a complete binding or an
    // exception and the newly inflated tree is dropped.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout, not only one inflated above; a root of
   * another type passes every lookup and then fails with a ClassCastException at the cast near the
   * end.
   */
  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides the error: if fb_image_2 and feedback_replies are both
      // absent, the message names fb_image_2 and feedback_replies is never searched for.
      id = R.id.fb_image_1;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // a view found under the id but of another class fails with a ClassCastException at this
      // assignment instead.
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

      id = R.id.feedback_detail_appbar;
      AppBarLayout feedbackDetailAppbar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailAppbar == null) {
        break missingId;
      }

      id = R.id.feedback_detail_close;
      ImageView feedbackDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailClose == null) {
        break missingId;
      }

      id = R.id.feedback_detail_content;
      TextView feedbackDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailContent == null) {
        break missingId;
      }

      id = R.id.feedback_detail_help;
      RelativeLayout feedbackDetailHelp = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailHelp == null) {
        break missingId;
      }

      id = R.id.feedback_detail_help_fr;
      LinearLayout feedbackDetailHelpFr = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailHelpFr == null) {
        break missingId;
      }

      id = R.id.feedback_detail_images;
      RelativeLayout feedbackDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailImages == null) {
        break missingId;
      }

      id = R.id.feedback_detail_not_help;
      TextView feedbackDetailNotHelp = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailNotHelp == null) {
        break missingId;
      }

      id = R.id.feedback_detail_reply_button;
      TextView feedbackDetailReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailReplyButton == null) {
        break missingId;
      }

      id = R.id.feedback_detail_sub_title;
      TextView feedbackDetailSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailSubTitle == null) {
        break missingId;
      }

      id = R.id.feedback_detail_time;
      TextView feedbackDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailTime == null) {
        break missingId;
      }

      id = R.id.feedback_detail_top;
      RelativeLayout feedbackDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailTop == null) {
        break missingId;
      }

      id = R.id.feedback_replies;
      RecyclerView feedbackReplies = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplies == null) {
        break missingId;
      }

      id = R.id.feedback_reply_dlg;
      RelativeLayout feedbackReplyDlg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplyDlg == null) {
        break missingId;
      }

      id = R.id.feedback_reply_input;
      EditText feedbackReplyInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplyInput == null) {
        break missingId;
      }

      id = R.id.feedback_reply_mask;
      View feedbackReplyMask = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplyMask == null) {
        break missingId;
      }

      id = R.id.feedback_reply_submit;
      TextView feedbackReplySubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReplySubmit == null) {
        break missingId;
      }

      id = R.id.feedback_scrshot_1;
      RelativeLayout feedbackScrshot1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrshot1 == null) {
        break missingId;
      }

      id = R.id.feedback_scrshot_1_img;
      ImageView feedbackScrshot1Img = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrshot1Img == null) {
        break missingId;
      }

      id = R.id.feedback_scrshot_2;
      RelativeLayout feedbackScrshot2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrshot2 == null) {
        break missingId;
      }

      id = R.id.feedback_scrshot_2_img;
      ImageView feedbackScrshot2Img = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrshot2Img == null) {
        break missingId;
      }

      id = R.id.feedback_scrshot_3;
      RelativeLayout feedbackScrshot3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrshot3 == null) {
        break missingId;
      }

      id = R.id.feedback_scrshot_3_img;
      ImageView feedbackScrshot3Img = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrshot3Img == null) {
        break missingId;
      }

      // The root is the only view not found by lookup, so this cast is the first point where a
      // non-RelativeLayout root is rejected.
      RelativeLayout mainFrame = (RelativeLayout) rootView;

      return new ActivityFeedbackDetailBinding((RelativeLayout) rootView, fbImage1, fbImage2,
          fbImage3, feedbackDetailAppbar, feedbackDetailClose, feedbackDetailContent,
          feedbackDetailHelp, feedbackDetailHelpFr, feedbackDetailImages, feedbackDetailNotHelp,
          feedbackDetailReplyButton, feedbackDetailSubTitle, feedbackDetailTime,
          feedbackDetailTop, feedbackReplies, feedbackReplyDlg, feedbackReplyInput,
          feedbackReplyMask, feedbackReplySubmit, feedbackScrshot1, feedbackScrshot1Img,
          feedbackScrshot2, feedbackScrshot2Img, feedbackScrshot3, feedbackScrshot3Img, mainFrame);
    }
    // Only reached by a break, and id still holds the value set just before the failing check,
    // e.g. an absent feedback_reply_dlg yields a full resource name ending in
    // id/feedback_reply_dlg.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a bad layout must catch NullPointerException, because that is
    // the only exception type this method throws on purpose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
