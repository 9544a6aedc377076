/*
 * Connects a FeedbackDetailActivity to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields and attaches debounced click listeners
 * that forward to the activity's handler methods; unbind undoes all of it. The one-argument
 * constructor uses the window's decor view as that root, so it must run after the activity's
 * content view is set. The private View fields hold only the clickable views, so that unbind can
 * detach their listeners. Unbind may be called once; a second call throws.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalrivik.transhookup.transd.R;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind clears it, and that is how a repeated unbind is
   * detected.
   */
  private FeedbackDetailActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. closeView,
   * submitReplyView, helpfulView and notHelpfulView have no matching activity field, because they
   * exist only to trigger handlers.
   */
  private View replyButtonView;

  private View replyMaskView;

  private View scrshotOneView;

  private View scrshotTwoView;

  private View scrshotThreeView;

  private View closeView;

  private View submitReplyView;

  private View helpfulView;

  private View notHelpfulView;

  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source, and the typed lookups also throw if the
   * view is of another class. The quoted description names the field or method in the message, so
   * a layout change that drops or retypes one of these ids fails here at bind time rather than
   * later with a null.
   */
  public FeedbackDetailActivity_ViewBinding(final FeedbackDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mainFrame = Utils.findRequiredView(source, R.id.main_frame, "field 'mainFrame'");
    target.replyListView = Utils.findRequiredViewAsType(source, R.id.feedback_replies, "field 'replyListView'", RecyclerView.class);
    target.feedbackBar = Utils.findRequiredViewAsType(source, R.id.feedback_detail_appbar, "field 'feedbackBar'", AppBarLayout.class);
    target.feedbackTitleView = Utils.findRequiredViewAsType(source, R.id.feedback_detail_sub_title, "field 'feedbackTitleView'", TextView.class);
    target.feedbackTimeView = Utils.findRequiredViewAsType(source, R.id.feedback_detail_time, "field 'feedbackTimeView'", TextView.class);
    target.feedbackContentView = Utils.findRequiredViewAsType(source, R.id.feedback_detail_content, "field 'feedbackContentView'", TextView.class);
    target.imageFrame = Utils.findRequiredView(source, R.id.feedback_detail_images, "field 'imageFrame'");
    target.feedbackImageView1 = Utils.findRequiredViewAsType(source, R.id.fb_image_1, "field 'feedbackImageView1'", ImageView.class);
    target.feedbackImageView2 = Utils.findRequiredViewAsType(source, R.id.fb_image_2, "field 'feedbackImageView2'", ImageView.class);
    target.feedbackImageView3 = Utils.findRequiredViewAsType(source, R.id.fb_image_3, "field 'feedbackImageView3'", ImageView.class);
    // The reply button is stored as a field and also wired to onShowReply, so one lookup serves
    // both. The shared local variable is reused this way for each clickable view below.
    view = Utils.findRequiredView(source, R.id.feedback_detail_reply_button, "field 'replyButton' and method 'onShowReply'");
    target.replyButton = view;
    replyButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap calls onShowReply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowReply();
      }
    });
    target.replyDialog = Utils.findRequiredView(source, R.id.feedback_reply_dlg, "field 'replyDialog'");
    view = Utils.findRequiredView(source, R.id.feedback_reply_mask, "field 'replyMaskView' and method 'onReplyMaskClick'");
    target.replyMaskView = view;
    replyMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplyMaskClick();
      }
    });
    target.replyInput = Utils.findRequiredViewAsType(source, R.id.feedback_reply_input, "field 'replyInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_scrshot_1_img, "field 'replyPhotoOneView' and method 'onScrshotOneClick'");
    // The screenshot slot is looked up once as a plain View to attach the click listener, then
    // cast to ImageView for the field. castView throws if the view is not an ImageView.
    target.replyPhotoOneView = Utils.castView(view, R.id.feedback_scrshot_1_img, "field 'replyPhotoOneView'", ImageView.class);
    scrshotOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrshotOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_scrshot_2_img, "field 'replyPhotoTwoView' and method 'onScrshotTwoClick'");
    target.replyPhotoTwoView = Utils.castView(view, R.id.feedback_scrshot_2_img, "field 'replyPhotoTwoView'", ImageView.class);
    scrshotTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrshotTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_scrshot_3_img, "field 'replyPhotoThreeView' and method 'onScrshotThreeClick'");
    target.replyPhotoThreeView = Utils.castView(view, R.id.feedback_scrshot_3_img, "field 'replyPhotoThreeView'", ImageView.class);
    scrshotThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScrshotThreeClick();
      }
    });
    target.replyPhotoTwoFrame = Utils.findRequiredView(source, R.id.feedback_scrshot_2, "field 'replyPhotoTwoFrame'");
    target.replyPhotoThreeFrame = Utils.findRequiredView(source, R.id.feedback_scrshot_3, "field 'replyPhotoThreeFrame'");
    target.helpView = Utils.findRequiredView(source, R.id.feedback_detail_help_fr, "field 'helpView'");
    // The close, submit, helpful and not-helpful views are bound to handlers only; the activity
    // gets no reference to them.
    view = Utils.findRequiredView(source, R.id.feedback_detail_close, "method 'onBack'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_reply_submit, "method 'onSubmitReply'");
    submitReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_detail_help, "method 'onHelpful'");
    helpfulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpful();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_detail_not_help, "method 'onNotHelpful'");
    notHelpfulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotHelpful();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes a second unbind fail fast
    // with IllegalStateException instead of touching the views again.
    FeedbackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the view tree.
    target.mainFrame = null;
    target.replyListView = null;
    target.feedbackBar = null;
    target.feedbackTitleView = null;
    target.feedbackTimeView = null;
    target.feedbackContentView = null;
    target.imageFrame = null;
    target.feedbackImageView1 = null;
    target.feedbackImageView2 = null;
    target.feedbackImageView3 = null;
    target.replyButton = null;
    target.replyDialog = null;
    target.replyMaskView = null;
    target.replyInput = null;
    target.replyPhotoOneView = null;
    target.replyPhotoTwoView = null;
    target.replyPhotoThreeView = null;
    target.replyPhotoTwoFrame = null;
    target.replyPhotoThreeFrame = null;
    target.helpView = null;

    // Listeners are removed before the references are dropped, so a view that is still retained no
    // longer calls back into the activity.
    replyButtonView.setOnClickListener(null);
    replyButtonView = null;
    replyMaskView.setOnClickListener(null);
    replyMaskView = null;
    scrshotOneView.setOnClickListener(null);
    scrshotOneView = null;
    scrshotTwoView.setOnClickListener(null);
    scrshotTwoView = null;
    scrshotThreeView.setOnClickListener(null);
    scrshotThreeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    submitReplyView.setOnClickListener(null);
    submitReplyView = null;
    helpfulView.setOnClickListener(null);
    helpfulView = null;
    notHelpfulView.setOnClickListener(null);
    notHelpfulView = null;
  }
}
