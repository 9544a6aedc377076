/*
 * Binds layout_message_user to typed fields with the same six child IDs and types as the owner
 * message binding: an avatar ImageView, a content RelativeLayout, a send-failure RelativeLayout
 * and its icon, a time TextView and the messageTimeFr RelativeLayout. Both inflate overloads pass
 * the new tree to bind. bind finds the children in field order and throws a NullPointerException
 * naming the first missing ID, and the root must be a RelativeLayout.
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

public final class LayoutMessageUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView messageAvatar;

  @NonNull
  public final RelativeLayout messageContent;

  @NonNull
  public final RelativeLayout messageSendFail;

  @NonNull
  public final ImageView messageSendFailIcon;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final RelativeLayout messageTimeFr;

  private LayoutMessageUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView messageAvatar, @NonNull RelativeLayout messageContent,
      @NonNull RelativeLayout messageSendFail, @NonNull ImageView messageSendFailIcon,
      @NonNull TextView messageTime, @NonNull RelativeLayout messageTimeFr) {
    this.rootView = rootView;
    this.messageAvatar = messageAvatar;
    this.messageContent = messageContent;
    this.messageSendFail = messageSendFail;
    this.messageSendFailIcon = messageSendFailIcon;
    this.messageTime = messageTime;
    this.messageTimeFr = messageTimeFr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with no parent there are no parent layout params, and the caller adds the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView, so bind always receives the layout root. A true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageUserBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. For example, if only message_time_fr is missing, all
    // five earlier lookups succeed and the error names message_time_fr.
    missingId: {
      id = R.id.message_avatar;
      ImageView messageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }

      id = R.id.message_content;
      RelativeLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_send_fail;
      RelativeLayout messageSendFail = ViewBindings.findChildViewById(rootView, id);
      if (messageSendFail == null) {
        break missingId;
      }

      id = R.id.message_send_fail_icon;
      ImageView messageSendFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageSendFailIcon == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_time_fr;
      RelativeLayout messageTimeFr = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeFr == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new LayoutMessageUserBinding((RelativeLayout) rootView, messageAvatar, messageContent,
          messageSendFail, messageSendFailIcon, messageTime, messageTimeFr);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
