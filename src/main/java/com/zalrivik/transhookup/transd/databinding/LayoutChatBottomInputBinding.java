/*
 * Gives typed access to the chat bottom input layout: a LinearLayout root with ten children,
 * including an EmojiEditText, a KeyboardFuncLayout, several RelativeLayout buttons and two
 * ImageViews. The inflate overloads inflate the layout detached, optionally add it to the parent,
 * and pass the root to bind. bind looks up all ten children by ID in a fixed order, alphabetical
 * by ID name, and builds the holder only when every lookup succeeds. The first missing child
 * aborts binding with a NullPointerException naming that ID.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.EmojiEditText;
import com.zalrivik.transhookup.transd.presentation.view.KeyboardFuncLayout;

public final class LayoutChatBottomInputBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout; every other field is a view found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatInputBtns;

  @NonNull
  public final RelativeLayout chatInputCameraBtn;

  @NonNull
  public final ImageView chatInputEmojiBtn;

  @NonNull
  public final KeyboardFuncLayout chatInputFunc;

  @NonNull
  public final RelativeLayout chatInputGiftBtn;

  @NonNull
  public final RelativeLayout chatInputLocBtn;

  @NonNull
  public final RelativeLayout chatInputPicBtn;

  @NonNull
  public final EmojiEditText chatInputText;

  @NonNull
  public final RelativeLayout chatInputVoiceBtn;

  @NonNull
  public final ImageView chatInputVoiceIcon;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private LayoutChatBottomInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatInputBtns, @NonNull RelativeLayout chatInputCameraBtn,
      @NonNull ImageView chatInputEmojiBtn, @NonNull KeyboardFuncLayout chatInputFunc,
      @NonNull RelativeLayout chatInputGiftBtn, @NonNull RelativeLayout chatInputLocBtn,
      @NonNull RelativeLayout chatInputPicBtn, @NonNull EmojiEditText chatInputText,
      @NonNull RelativeLayout chatInputVoiceBtn, @NonNull ImageView chatInputVoiceIcon) {
    this.rootView = rootView;
    this.chatInputBtns = chatInputBtns;
    this.chatInputCameraBtn = chatInputCameraBtn;
    this.chatInputEmojiBtn = chatInputEmojiBtn;
    this.chatInputFunc = chatInputFunc;
    this.chatInputGiftBtn = chatInputGiftBtn;
    this.chatInputLocBtn = chatInputLocBtn;
    this.chatInputPicBtn = chatInputPicBtn;
    this.chatInputText = chatInputText;
    this.chatInputVoiceBtn = chatInputVoiceBtn;
    this.chatInputVoiceIcon = chatInputVoiceIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBottomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true; the explicit addView below
    // does the attaching, so inflate always returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_chat_bottom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBottomInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so a miss at any of the ten steps
    // reaches the throw with the right ID. For example, if chat_input_func is absent, the camera
    // and emoji lookups have already passed and the message names chat_input_func.
    missingId: {
      id = R.id.chat_input_btns;
      LinearLayout chatInputBtns = ViewBindings.findChildViewById(rootView, id);
      if (chatInputBtns == null) {
        break missingId;
      }

      id = R.id.chat_input_camera_btn;
      RelativeLayout chatInputCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatInputCameraBtn == null) {
        break missingId;
      }

      id = R.id.chat_input_emoji_btn;
      ImageView chatInputEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatInputEmojiBtn == null) {
        break missingId;
      }

      id = R.id.chat_input_func;
      // The generic lookup takes KeyboardFuncLayout from the variable type, so a view with this ID
      // but of another class fails with ClassCastException rather than returning null.
      KeyboardFuncLayout chatInputFunc = ViewBindings.findChildViewById(rootView, id);
      if (chatInputFunc == null) {
        break missingId;
      }

      id = R.id.chat_input_gift_btn;
      RelativeLayout chatInputGiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatInputGiftBtn == null) {
        break missingId;
      }

      id = R.id.chat_input_loc_btn;
      RelativeLayout chatInputLocBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLocBtn == null) {
        break missingId;
      }

      id = R.id.chat_input_pic_btn;
      RelativeLayout chatInputPicBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatInputPicBtn == null) {
        break missingId;
      }

      id = R.id.chat_input_text;
      EmojiEditText chatInputText = ViewBindings.findChildViewById(rootView, id);
      if (chatInputText == null) {
        break missingId;
      }

      id = R.id.chat_input_voice_btn;
      RelativeLayout chatInputVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatInputVoiceBtn == null) {
        break missingId;
      }

      id = R.id.chat_input_voice_icon;
      ImageView chatInputVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatInputVoiceIcon == null) {
        break missingId;
      }

      return new LayoutChatBottomInputBinding((LinearLayout) rootView, chatInputBtns,
          chatInputCameraBtn, chatInputEmojiBtn, chatInputFunc, chatInputGiftBtn, chatInputLocBtn,
          chatInputPicBtn, chatInputText, chatInputVoiceBtn, chatInputVoiceIcon);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
