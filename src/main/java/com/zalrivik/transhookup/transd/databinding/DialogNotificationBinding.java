/*
 * Holds direct references to the views of the notification dialog layout so callers can reach them
 * without repeated lookups. Instances come from inflate, which builds the layout and passes its
 * root to bind, or from bind called on a view that is already built. bind looks up each of the
 * seven required children by ID and creates the binding only when all of them are found. Otherwise
 * it throws, naming the first view it could not find. The fields are final, so each keeps pointing
 * at the same view for the life of the binding.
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

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgNtfAvatar;

  @NonNull
  public final RelativeLayout dlgNtfAvatarFr;

  @NonNull
  public final ImageView dlgNtfAvatarLike;

  @NonNull
  public final ImageView dlgNtfAvatarMe;

  @NonNull
  public final TextView dlgNtfCheck;

  @NonNull
  public final ImageView dlgNtfClose;

  @NonNull
  public final TextView dlgNtfText;

  /**
   * Private so that every instance comes from bind, which has already checked that each child is
   * present.
   */
  private DialogNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dlgNtfAvatar, @NonNull RelativeLayout dlgNtfAvatarFr,
      @NonNull ImageView dlgNtfAvatarLike, @NonNull ImageView dlgNtfAvatarMe,
      @NonNull TextView dlgNtfCheck, @NonNull ImageView dlgNtfClose, @NonNull TextView dlgNtfText) {
    this.rootView = rootView;
    this.dlgNtfAvatar = dlgNtfAvatar;
    this.dlgNtfAvatarFr = dlgNtfAvatarFr;
    this.dlgNtfAvatarLike = dlgNtfAvatarLike;
    this.dlgNtfAvatarMe = dlgNtfAvatarMe;
    this.dlgNtfCheck = dlgNtfCheck;
    this.dlgNtfClose = dlgNtfClose;
    this.dlgNtfText = dlgNtfText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and no attachment, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can derive layout parameters for the root, and never lets
    // the inflater attach; attaching there would make inflate return the parent instead of the
    // layout's own root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed; e.g. if
    // dlg_ntf_avatar and dlg_ntf_avatar_fr are found but dlg_ntf_avatar_like is not, the exception
    // names dlg_ntf_avatar_like and the last four IDs are never searched.
    missingId: {
      id = R.id.dlg_ntf_avatar;
      ImageView dlgNtfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfAvatar == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_avatar_fr;
      RelativeLayout dlgNtfAvatarFr = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfAvatarFr == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_avatar_like;
      ImageView dlgNtfAvatarLike = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfAvatarLike == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_avatar_me;
      ImageView dlgNtfAvatarMe = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfAvatarMe == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_check;
      TextView dlgNtfCheck = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfCheck == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_close;
      ImageView dlgNtfClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfClose == null) {
        break missingId;
      }

      id = R.id.dlg_ntf_text;
      TextView dlgNtfText = ViewBindings.findChildViewById(rootView, id);
      if (dlgNtfText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogNotificationBinding((RelativeLayout) rootView, dlgNtfAvatar,
          dlgNtfAvatarFr, dlgNtfAvatarLike, dlgNtfAvatarMe, dlgNtfCheck, dlgNtfClose, dlgNtfText);
    }
    // Reached only by breaking out of the labeled block; converts the numeric ID into its resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
