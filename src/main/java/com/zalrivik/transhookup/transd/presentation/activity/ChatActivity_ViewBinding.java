/*
 * Connects ChatActivity's fields and click handlers to the views found under a source view, and
 * undoes that in unbind. The constructor looks up each view by id and stores it in the matching
 * activity field. For clickable views, it also attaches a debouncing listener that calls the
 * matching activity method, and keeps the view in a private field. unbind nulls the activity's
 * fields and removes those listeners. It may run only once per instance, because the cleared
 * target marks the binding as spent.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.ChatKeyboard;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ChatActivity target;

  /**
   * Views that carry listeners are held here so unbind can detach their listeners after the
   * activity's fields are cleared. For the back, feedback, retry and notification views, which
   * have no activity field, these are the only references.
   */
  private View topAvatarItem;

  private View moreItem;

  private View viewProfileItem;

  private View sayHiItem;

  private View backItem;

  private View feedbackItem;

  private View noNetRetryItem;

  private View ntfCloseItem;

  private View ntfBtnItem;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the search root, so every id below must already exist
    // somewhere in the activity's inflated view tree, which means setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent. The AsType and castView variants also
    // throw if the view has the wrong class, and the quoted description names the field or method
    // in the message. A layout missing any of these ids therefore fails at bind time, not at first
    // use.
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.chat_message_list, "field 'messageListView'", RecyclerView.class);
    target.topNickView = Utils.findRequiredViewAsType(source, R.id.chat_top_nick, "field 'topNickView'", TextView.class);
    // This view backs both a field and a click method, so it is looked up once, cast for the
    // field, and also kept in topAvatarItem for unbind.
    view = Utils.findRequiredView(source, R.id.chat_top_avatar, "field 'topAvatarView' and method 'onTopAvatarClick'");
    target.topAvatarView = Utils.castView(view, R.id.chat_top_avatar, "field 'topAvatarView'", ImageView.class);
    topAvatarItem = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopAvatarClick();
      }
    });
    target.topOnlineIcon = Utils.findRequiredView(source, R.id.chat_top_online_dot, "field 'topOnlineIcon'");
    target.topLocationView = Utils.findRequiredViewAsType(source, R.id.chat_top_location, "field 'topLocationView'", TextView.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.chat_keyboard, "field 'mKeyboard'", ChatKeyboard.class);
    view = Utils.findRequiredView(source, R.id.chat_top_more, "field 'moreButton' and method 'onMoreButtonClick'");
    target.moreButton = view;
    moreItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreButtonClick();
      }
    });
    // The view-profile button is wired to onTopAvatarClick as well, so tapping it and tapping the
    // top avatar run the same handler.
    view = Utils.findRequiredView(source, R.id.chat_view_profile, "field 'viewProfileButton' and method 'onTopAvatarClick'");
    target.viewProfileButton = view;
    viewProfileItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopAvatarClick();
      }
    });
    target.bottomSupportFrame = Utils.findRequiredView(source, R.id.chat_support_fr, "field 'bottomSupportFrame'");
    target.noNetView = Utils.findRequiredView(source, R.id.chat_no_net, "field 'noNetView'");
    target.welcomeView = Utils.findRequiredView(source, R.id.chat_welcome, "field 'welcomeView'");
    target.welcomeAvatarView = Utils.findRequiredViewAsType(source, R.id.chat_welcome_avatar, "field 'welcomeAvatarView'", ImageView.class);
    target.welcomeProfileView = Utils.findRequiredViewAsType(source, R.id.chat_welcome_profile, "field 'welcomeProfileView'", TextView.class);
    target.topSupportTitleView = Utils.findRequiredView(source, R.id.chat_top_support_title, "field 'topSupportTitleView'");
    target.notifySwitchFrame = Utils.findRequiredView(source, R.id.chat_nft_fr, "field 'notifySwitchFrame'");
    view = Utils.findRequiredView(source, R.id.chat_bottom_say_hi, "field 'bottomSayHiView' and method 'onSayHiClick'");
    target.bottomSayHiView = view;
    sayHiItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSayHiClick();
      }
    });
    target.bottomSayHiTextView = Utils.findRequiredViewAsType(source, R.id.chat_bottom_say_hi_text, "field 'bottomSayHiTextView'", TextView.class);
    // From here on the views are bound only to methods, so the private item fields are the only
    // place they are stored.
    view = Utils.findRequiredView(source, R.id.chat_back, "method 'onBack'");
    backItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_feedback_button, "method 'onFeedbackClick'");
    feedbackItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_no_net_try_again, "method 'onNoNetRetry'");
    noNetRetryItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoNetRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_ntf_close, "method 'onCloseNotifySwitchFrame'");
    ntfCloseItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseNotifySwitchFrame();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_ntf_btn, "method 'onTurnOnNotification'");
    ntfBtnItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurnOnNotification();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before any clearing makes a second unbind throw
    // instead of clearing again.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the activity drop its view references once the bindings are
    // released.
    target.messageListView = null;
    target.topNickView = null;
    target.topAvatarView = null;
    target.topOnlineIcon = null;
    target.topLocationView = null;
    target.mKeyboard = null;
    target.moreButton = null;
    target.viewProfileButton = null;
    target.bottomSupportFrame = null;
    target.noNetView = null;
    target.welcomeView = null;
    target.welcomeAvatarView = null;
    target.welcomeProfileView = null;
    target.topSupportTitleView = null;
    target.notifySwitchFrame = null;
    target.bottomSayHiView = null;
    target.bottomSayHiTextView = null;

    // Removing each listener ends the hold that the anonymous listeners keep on the target
    // activity through the clicked views.
    topAvatarItem.setOnClickListener(null);
    topAvatarItem = null;
    moreItem.setOnClickListener(null);
    moreItem = null;
    viewProfileItem.setOnClickListener(null);
    viewProfileItem = null;
    sayHiItem.setOnClickListener(null);
    sayHiItem = null;
    backItem.setOnClickListener(null);
    backItem = null;
    feedbackItem.setOnClickListener(null);
    feedbackItem = null;
    noNetRetryItem.setOnClickListener(null);
    noNetRetryItem = null;
    ntfCloseItem.setOnClickListener(null);
    ntfCloseItem = null;
    ntfBtnItem.setOnClickListener(null);
    ntfBtnItem = null;
  }
}
