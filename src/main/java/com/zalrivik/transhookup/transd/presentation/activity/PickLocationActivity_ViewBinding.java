/*
 * Connects PickLocationActivity's view fields and button handlers to a view hierarchy, and undoes
 * that on unbind. The constructor fills the three fields and sets click listeners on three buttons
 * that call onClose, onCurrentLocation and onSend. unbind clears the activity fields and the
 * listeners, and a second call throws because the target reference is already cleared.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class PickLocationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private PickLocationActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View closeView;
  private View myLocView;
  private View sendView;

  public PickLocationActivity_ViewBinding(PickLocationActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PickLocationActivity_ViewBinding(final PickLocationActivity target, View source) {
    this.target = target;

    // The string names the field or method in the error raised when the id is missing from the
    // layout.
    target.mainFrame = Utils.findRequiredView(source, R.id.main_frame, "field 'mainFrame'");
    target.contentView = Utils.findRequiredView(source, R.id.pick_loc_menu, "field 'contentView'");
    target.addressView = Utils.findRequiredViewAsType(source, R.id.pick_loc_address, "field 'addressView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pick_loc_close, "method 'onClose'");
    closeView = view;
    // The debouncing listener drops a repeated click that arrives right after another, so a double
    // tap cannot run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_loc_my_loc, "method 'onCurrentLocation'");
    myLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_loc_send, "method 'onSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
  }

  @Override
  public void unbind() {
    PickLocationActivity target = this.target;
    // Reading the field into a local and nulling it before the cleanup makes any later unbind fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFrame = null;
    target.contentView = null;
    target.addressView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    myLocView.setOnClickListener(null);
    myLocView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
