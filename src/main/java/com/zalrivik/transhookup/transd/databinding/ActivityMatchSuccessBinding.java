/*
 * Binds the activity_match_success layout to eight typed child views: three avatar images, two
 * RelativeLayout containers, an EditText with a send image, and a text view. inflate builds the
 * tree and passes the root to bind, which finds each id among the root's descendants in field
 * order and builds the holder only when all eight exist. A missing id ends binding with a
 * NullPointerException that names it, so every field of a returned binding is non-null.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class ActivityMatchSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout bound through its own id. The avatar image views are looked up separately, so
   * none is reached through it.
   */
  @NonNull
  public final RelativeLayout matchAvatars;

  @NonNull
  public final ImageView matchBgAvatar;

  @NonNull
  public final TextView matchKeepPlay;

  @NonNull
  public final ImageView matchMyAvatar;

  @NonNull
  public final EditText matchSayHiInput;

  @NonNull
  public final ImageView matchSayHiSend;

  @NonNull
  public final ImageView matchUserAvatar;

  /**
   * The only field without the match prefix, bound from say_hi_fr and looked up last.
   */
  @NonNull
  public final RelativeLayout sayHiFr;

  private ActivityMatchSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout matchAvatars, @NonNull ImageView matchBgAvatar,
      @NonNull TextView matchKeepPlay, @NonNull ImageView matchMyAvatar,
      @NonNull EditText matchSayHiInput, @NonNull ImageView matchSayHiSend,
      @NonNull ImageView matchUserAvatar, @NonNull RelativeLayout sayHiFr) {
    this.rootView = rootView;
    this.matchAvatars = matchAvatars;
    this.matchBgAvatar = matchBgAvatar;
    this.matchKeepPlay = matchKeepPlay;
    this.matchMyAvatar = matchMyAvatar;
    this.matchSayHiInput = matchSayHiInput;
    this.matchSayHiSend = matchSayHiSend;
    this.matchUserAvatar = matchUserAvatar;
    this.sayHiFr = sayHiFr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_match_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.match_avatars;
      // Lookup order decides the error. A root lacking both match_bg_avatar and say_hi_fr fails
      // naming match_bg_avatar, since the first null breaks out.
      RelativeLayout matchAvatars = ViewBindings.findChildViewById(rootView, id);
      if (matchAvatars == null) {
        break missingId;
      }

      id = R.id.match_bg_avatar;
      ImageView matchBgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (matchBgAvatar == null) {
        break missingId;
      }

      id = R.id.match_keep_play;
      TextView matchKeepPlay = ViewBindings.findChildViewById(rootView, id);
      if (matchKeepPlay == null) {
        break missingId;
      }

      id = R.id.match_my_avatar;
      ImageView matchMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (matchMyAvatar == null) {
        break missingId;
      }

      id = R.id.match_say_hi_input;
      EditText matchSayHiInput = ViewBindings.findChildViewById(rootView, id);
      if (matchSayHiInput == null) {
        break missingId;
      }

      id = R.id.match_say_hi_send;
      ImageView matchSayHiSend = ViewBindings.findChildViewById(rootView, id);
      if (matchSayHiSend == null) {
        break missingId;
      }

      id = R.id.match_user_avatar;
      ImageView matchUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (matchUserAvatar == null) {
        break missingId;
      }

      id = R.id.say_hi_fr;
      RelativeLayout sayHiFr = ViewBindings.findChildViewById(rootView, id);
      if (sayHiFr == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMatchSuccessBinding((RelativeLayout) rootView, matchAvatars, matchBgAvatar,
          matchKeepPlay, matchMyAvatar, matchSayHiInput, matchSayHiSend, matchUserAvatar, sayHiFr);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
