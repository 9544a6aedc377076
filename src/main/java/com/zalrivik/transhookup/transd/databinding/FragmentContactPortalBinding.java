/*
 * Binds the fragment_contact_portal layout to typed fields: a RecyclerView, two ImageViews, three
 * TextViews and a RelativeLayout, all under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind searches for the seven views in a fixed order and builds the
 * object only when every one is found, otherwise throwing for the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class FragmentContactPortalBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot; the seven child views are public final fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final TextView contactLoading;

  @NonNull
  public final ImageView contactMarkAllUnread;

  @NonNull
  public final ImageView contactNtfClose;

  @NonNull
  public final RelativeLayout contactNtfControl;

  @NonNull
  public final TextView contactNtfOn;

  @NonNull
  public final TextView contactTitle;

  private FragmentContactPortalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contactList, @NonNull TextView contactLoading,
      @NonNull ImageView contactMarkAllUnread, @NonNull ImageView contactNtfClose,
      @NonNull RelativeLayout contactNtfControl, @NonNull TextView contactNtfOn,
      @NonNull TextView contactTitle) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.contactLoading = contactLoading;
    this.contactMarkAllUnread = contactMarkAllUnread;
    this.contactNtfClose = contactNtfClose;
    this.contactNtfControl = contactNtfControl;
    this.contactNtfOn = contactNtfOn;
    this.contactTitle = contactTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false; the parent, if any, only shapes layout params, and addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_contact_portal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactPortalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Shared exit for every lookup: id is set before each search, so a break leaves id at the view
    // that came back null.
    missingId: {
      id = R.id.contact_list;
      // The assignment casts the generic result to RecyclerView; a view of another class with this
      // id throws ClassCastException.
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.contact_loading;
      TextView contactLoading = ViewBindings.findChildViewById(rootView, id);
      if (contactLoading == null) {
        break missingId;
      }

      id = R.id.contact_mark_all_unread;
      ImageView contactMarkAllUnread = ViewBindings.findChildViewById(rootView, id);
      if (contactMarkAllUnread == null) {
        break missingId;
      }

      id = R.id.contact_ntf_close;
      ImageView contactNtfClose = ViewBindings.findChildViewById(rootView, id);
      if (contactNtfClose == null) {
        break missingId;
      }

      id = R.id.contact_ntf_control;
      RelativeLayout contactNtfControl = ViewBindings.findChildViewById(rootView, id);
      if (contactNtfControl == null) {
        break missingId;
      }

      id = R.id.contact_ntf_on;
      TextView contactNtfOn = ViewBindings.findChildViewById(rootView, id);
      if (contactNtfOn == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new FragmentContactPortalBinding((RelativeLayout) rootView, contactList, contactLoading,
          contactMarkAllUnread, contactNtfClose, contactNtfControl, contactNtfOn, contactTitle);
    }
    // Example: if contact_ntf_on is absent, the first five lookups succeed and the sixth breaks.
    // The message then ends with the resource name of contact_ntf_on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
