/*
 * Builds or wraps the dialog_verify_intro layout and holds typed references to nine of its
 * children: images, text views, and four RelativeLayout sections. Both inflate paths converge on
 * bind. bind searches for each child in turn, returning a complete binding only if all nine are
 * present, and otherwise throwing with the first missing one. Each call to bind makes a new
 * binding object over the same views.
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

public final class DialogVerifyIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgAvatar;

  @NonNull
  public final RelativeLayout dlgVAvatar;

  @NonNull
  public final TextView dlgVButton;

  @NonNull
  public final ImageView dlgVClose;

  @NonNull
  public final ImageView dlgVIcon;

  @NonNull
  public final RelativeLayout dlgVIntro1;

  @NonNull
  public final RelativeLayout dlgVIntro2;

  @NonNull
  public final RelativeLayout dlgVIntro3;

  @NonNull
  public final TextView dlgVTip;

  private DialogVerifyIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dlgAvatar,
      @NonNull RelativeLayout dlgVAvatar, @NonNull TextView dlgVButton,
      @NonNull ImageView dlgVClose, @NonNull ImageView dlgVIcon, @NonNull RelativeLayout dlgVIntro1,
      @NonNull RelativeLayout dlgVIntro2, @NonNull RelativeLayout dlgVIntro3,
      @NonNull TextView dlgVTip) {
    this.rootView = rootView;
    this.dlgAvatar = dlgAvatar;
    this.dlgVAvatar = dlgVAvatar;
    this.dlgVButton = dlgVButton;
    this.dlgVClose = dlgVClose;
    this.dlgVIcon = dlgVIcon;
    this.dlgVIntro1 = dlgVIntro1;
    this.dlgVIntro2 = dlgVIntro2;
    this.dlgVIntro3 = dlgVIntro3;
    this.dlgVTip = dlgVTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens below, so the root is
    // in the parent before bind validates it.
    View root = inflater.inflate(R.layout.dialog_verify_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyIntroBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The nine lookups run avatar, avatar container, button, close, icon, intro1, intro2, intro3,
    // tip. For instance, if the three intro sections are all absent, the message names
    // dlg_v_intro1 only. The search covers the root's children and their descendants, never the
    // root itself. So a root that is not a ViewGroup fails on dlg_avatar.
    missingId: {
      id = R.id.dlg_avatar;
      ImageView dlgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dlgAvatar == null) {
        break missingId;
      }

      id = R.id.dlg_v_avatar;
      // This RelativeLayout and the three intro sections are typed by their declarations. A view
      // of another class under these ids throws ClassCastException at the assignment.
      RelativeLayout dlgVAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dlgVAvatar == null) {
        break missingId;
      }

      id = R.id.dlg_v_button;
      TextView dlgVButton = ViewBindings.findChildViewById(rootView, id);
      if (dlgVButton == null) {
        break missingId;
      }

      id = R.id.dlg_v_close;
      ImageView dlgVClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgVClose == null) {
        break missingId;
      }

      id = R.id.dlg_v_icon;
      ImageView dlgVIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlgVIcon == null) {
        break missingId;
      }

      id = R.id.dlg_v_intro1;
      RelativeLayout dlgVIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (dlgVIntro1 == null) {
        break missingId;
      }

      id = R.id.dlg_v_intro2;
      RelativeLayout dlgVIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (dlgVIntro2 == null) {
        break missingId;
      }

      id = R.id.dlg_v_intro3;
      RelativeLayout dlgVIntro3 = ViewBindings.findChildViewById(rootView, id);
      if (dlgVIntro3 == null) {
        break missingId;
      }

      id = R.id.dlg_v_tip;
      TextView dlgVTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgVTip == null) {
        break missingId;
      }

      // Arguments follow the field order. Several parameters share a type, such as the three intro
      // layouts, so a swapped argument would compile but bind the wrong view.
      return new DialogVerifyIntroBinding((RelativeLayout) rootView, dlgAvatar, dlgVAvatar,
          dlgVButton, dlgVClose, dlgVIcon, dlgVIntro1, dlgVIntro2, dlgVIntro3, dlgVTip);
    }
    // id is reassigned before each search, so it names exactly the lookup that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
