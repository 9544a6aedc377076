/*
 * Binds the popmenu_notify_off layout: a RelativeLayout root and the three TextViews ntfIgnore,
 * ntfMute and ntfOff. Either inflate overload inflates the layout and passes the root to bind.
 * bind can also be called with a root built elsewhere. It finds the three children in the order
 * ignore, mute, off. It either builds an immutable instance or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class PopmenuNotifyOffBinding implements ViewBinding {
  /**
   * Kept private so the only access is through getRoot, which returns it as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ntfIgnore;

  @NonNull
  public final TextView ntfMute;

  @NonNull
  public final TextView ntfOff;

  private PopmenuNotifyOffBinding(@NonNull RelativeLayout rootView, @NonNull TextView ntfIgnore,
      @NonNull TextView ntfMute, @NonNull TextView ntfOff) {
    this.rootView = rootView;
    this.ntfIgnore = ntfIgnore;
    this.ntfMute = ntfMute;
    this.ntfOff = ntfOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuNotifyOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the root without container layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuNotifyOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root instead of the parent, which
    // bind needs. The parent only feeds layout params. Attaching when attachToParent is true needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.popmenu_notify_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuNotifyOffBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block through break skips to the error path with id set to the failing ID. For
    // example, if ntf_ignore is found but ntf_mute is not, id is R.id.ntf_mute and ntf_off is
    // never looked up.
    missingId: {
      id = R.id.ntf_ignore;
      TextView ntfIgnore = ViewBindings.findChildViewById(rootView, id);
      if (ntfIgnore == null) {
        break missingId;
      }

      id = R.id.ntf_mute;
      TextView ntfMute = ViewBindings.findChildViewById(rootView, id);
      if (ntfMute == null) {
        break missingId;
      }

      id = R.id.ntf_off;
      TextView ntfOff = ViewBindings.findChildViewById(rootView, id);
      if (ntfOff == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. A root that is not a RelativeLayout makes
      // this cast throw.
      return new PopmenuNotifyOffBinding((RelativeLayout) rootView, ntfIgnore, ntfMute, ntfOff);
    }
    // Converts the failing integer ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
