/*
 * Maps the activity_pick_location layout onto a typed holder of six views. bind uses the root view
 * itself as mainFrame and finds the remaining five views by id, so no holder is built unless all
 * five exist. The inflate overloads only create the hierarchy and delegate to bind.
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

public final class ActivityPickLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root. getRoot() and
   * mainFrame are therefore interchangeable.
   */
  @NonNull
  public final RelativeLayout mainFrame;

  @NonNull
  public final TextView pickLocAddress;

  @NonNull
  public final ImageView pickLocClose;

  @NonNull
  public final RelativeLayout pickLocMenu;

  @NonNull
  public final ImageView pickLocMyLoc;

  @NonNull
  public final TextView pickLocSend;

  private ActivityPickLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainFrame, @NonNull TextView pickLocAddress,
      @NonNull ImageView pickLocClose, @NonNull RelativeLayout pickLocMenu,
      @NonNull ImageView pickLocMyLoc, @NonNull TextView pickLocSend) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
    this.pickLocAddress = pickLocAddress;
    this.pickLocClose = pickLocClose;
    this.pickLocMenu = pickLocMenu;
    this.pickLocMyLoc = pickLocMyLoc;
    this.pickLocSend = pickLocSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Taken from the root by cast rather than by id lookup, since findChildViewById searches
      // below the root and would not return the root itself. No null check is needed because
      // rootView is required to be non-null.
      RelativeLayout mainFrame = (RelativeLayout) rootView;

      id = R.id.pick_loc_address;
      TextView pickLocAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickLocAddress == null) {
        break missingId;
      }

      id = R.id.pick_loc_close;
      ImageView pickLocClose = ViewBindings.findChildViewById(rootView, id);
      if (pickLocClose == null) {
        break missingId;
      }

      id = R.id.pick_loc_menu;
      RelativeLayout pickLocMenu = ViewBindings.findChildViewById(rootView, id);
      if (pickLocMenu == null) {
        break missingId;
      }

      id = R.id.pick_loc_my_loc;
      ImageView pickLocMyLoc = ViewBindings.findChildViewById(rootView, id);
      if (pickLocMyLoc == null) {
        break missingId;
      }

      id = R.id.pick_loc_send;
      TextView pickLocSend = ViewBindings.findChildViewById(rootView, id);
      if (pickLocSend == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, giving the constructor one instance for
      // both rootView and mainFrame.
      return new ActivityPickLocationBinding((RelativeLayout) rootView, mainFrame, pickLocAddress,
          pickLocClose, pickLocMenu, pickLocMyLoc, pickLocSend);
    }
    // Example: without pick_loc_menu, the address and close lookups succeed and id is
    // R.id.pick_loc_menu when the block is left. That resource's full name then goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
