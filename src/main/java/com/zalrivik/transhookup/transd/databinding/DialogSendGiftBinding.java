/*
 * Binds the send-gift dialog layout to eight typed view fields: avatar and close images, a coin
 * count text, a coin container, a grid, and send, tip and title texts. inflate builds the layout
 * from its resource and hands the root to bind, which resolves the children by ID in a fixed
 * order. A binding is returned only when all eight are found. Otherwise bind throws with the
 * resource name of the first one missing.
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

public final class DialogSendGiftBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout must use a RelativeLayout at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgGiftAvatar;

  @NonNull
  public final ImageView dlgGiftClose;

  @NonNull
  public final TextView dlgGiftCoinCount;

  @NonNull
  public final RelativeLayout dlgGiftCoinFr;

  /**
   * Bound like any other view; nothing in this class sets an adapter, so callers supply the grid's
   * contents.
   */
  @NonNull
  public final GridView dlgGiftGrid;

  @NonNull
  public final TextView dlgGiftSend;

  @NonNull
  public final TextView dlgGiftTip;

  @NonNull
  public final TextView dlgGiftTitle;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private DialogSendGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dlgGiftAvatar, @NonNull ImageView dlgGiftClose,
      @NonNull TextView dlgGiftCoinCount, @NonNull RelativeLayout dlgGiftCoinFr,
      @NonNull GridView dlgGiftGrid, @NonNull TextView dlgGiftSend, @NonNull TextView dlgGiftTip,
      @NonNull TextView dlgGiftTitle) {
    this.rootView = rootView;
    this.dlgGiftAvatar = dlgGiftAvatar;
    this.dlgGiftClose = dlgGiftClose;
    this.dlgGiftCoinCount = dlgGiftCoinCount;
    this.dlgGiftCoinFr = dlgGiftCoinFr;
    this.dlgGiftGrid = dlgGiftGrid;
    this.dlgGiftSend = dlgGiftSend;
    this.dlgGiftTip = dlgGiftTip;
    this.dlgGiftTitle = dlgGiftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, leaving the root without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater and done by addView, so bind always sees the inflated
    // root; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in the order below; e.g. with dlg_gift_grid missing, the four earlier views are
    // found, id then holds dlg_gift_grid, and the block is left before send, tip and title are
    // searched.
    missingId: {
      id = R.id.dlg_gift_avatar;
      ImageView dlgGiftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dlgGiftAvatar == null) {
        break missingId;
      }

      id = R.id.dlg_gift_close;
      ImageView dlgGiftClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgGiftClose == null) {
        break missingId;
      }

      id = R.id.dlg_gift_coin_count;
      TextView dlgGiftCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (dlgGiftCoinCount == null) {
        break missingId;
      }

      id = R.id.dlg_gift_coin_fr;
      RelativeLayout dlgGiftCoinFr = ViewBindings.findChildViewById(rootView, id);
      if (dlgGiftCoinFr == null) {
        break missingId;
      }

      id = R.id.dlg_gift_grid;
      GridView dlgGiftGrid = ViewBindings.findChildViewById(rootView, id);
      if (dlgGiftGrid == null) {
        break missingId;
      }

      id = R.id.dlg_gift_send;
      TextView dlgGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (dlgGiftSend == null) {
        break missingId;
      }

      id = R.id.dlg_gift_tip;
      TextView dlgGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgGiftTip == null) {
        break missingId;
      }

      id = R.id.dlg_gift_title;
      TextView dlgGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgGiftTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; a root that is not a RelativeLayout
      // makes the cast throw.
      return new DialogSendGiftBinding((RelativeLayout) rootView, dlgGiftAvatar, dlgGiftClose,
          dlgGiftCoinCount, dlgGiftCoinFr, dlgGiftGrid, dlgGiftSend, dlgGiftTip, dlgGiftTitle);
    }
    // The message uses the resource name instead of the bare number, so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
