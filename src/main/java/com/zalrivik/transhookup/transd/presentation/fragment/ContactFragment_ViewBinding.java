/*
 * Finds the contact screen's views under a root view, stores three of them in the fragment's
 * fields and routes clicks on three buttons to fragment methods. unbind undoes all of it.
 * Construct this only after the layout is inflated, and call unbind once, because a second call
 * throws.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

/**
 * Binds the conversation list, the loading view and the notification bar with its buttons. The
 * mark-all-read handler sits on contact_mark_all_unread, the id the layout gives that button.
 */
public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * These three views are kept only so unbind can detach their listeners.
   */
  private View markAllReadView;
  private View ntfCloseView;
  private View ntfOnView;

  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // A required view that is missing fails here; the quoted text names the field or method in
    // that error.
    target.notificationControlView = Utils.findRequiredView(source, R.id.contact_ntf_control, "field 'notificationControlView'");
    target.contactListView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactListView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.contact_loading, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.contact_mark_all_unread, "method 'onMarkAllRead'");
    markAllReadView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onMarkAllRead
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarkAllRead();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_ntf_close, "method 'onNotificationClose'");
    ntfCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_ntf_on, "method 'onNotificationOn'");
    ntfOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationOn();
      }
    });
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the throw above.
    this.target = null;

    target.notificationControlView = null;
    target.contactListView = null;
    target.loadingView = null;

    // Removing each listener releases the anonymous class, which captured the fragment.
    markAllReadView.setOnClickListener(null);
    markAllReadView = null;
    ntfCloseView.setOnClickListener(null);
    ntfCloseView = null;
    ntfOnView.setOnClickListener(null);
    ntfOnView = null;
  }
}
