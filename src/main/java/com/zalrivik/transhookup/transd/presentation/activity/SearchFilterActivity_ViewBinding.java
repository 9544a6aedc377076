/*
 * Connects SearchFilterActivity to its layout in ButterKnife's form. The constructor looks up each
 * view by id, assigns it to the activity's field and attaches debounced click listeners for
 * onMapFilter, onDone, onReset, onClose and onTopClick. unbind reverses this, nulling the
 * activity's fields and removing the listeners, and it may run only once. The private view fields
 * exist so unbind can reach the views whose listeners it must clear.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.DoubleSeekBar;
import com.zalrivik.transhookup.transd.presentation.view.GridLabelLayout;

public class SearchFilterActivity_ViewBinding implements Unbinder {

  private SearchFilterActivity target;

  private View locationFrameView;
  private View doneView;
  private View resetView;
  private View closeView;
  private View topView;

  public SearchFilterActivity_ViewBinding(SearchFilterActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFilterActivity_ViewBinding(final SearchFilterActivity target, View source) {
    this.target = target;
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout, so a missing view fails at bind time.
    target.bgView = Utils.findRequiredView(source, R.id.search_filter_bg, "field 'bgView'");
    target.verifiedVipIcon = Utils.findRequiredView(source, R.id.filter_verified_vip_icon, "field 'verifiedVipIcon'");
    target.ageRangeView = Utils.findRequiredViewAsType(source, R.id.filter_age_range_text, "field 'ageRangeView'", TextView.class);
    target.ageRangeBar = Utils.findRequiredViewAsType(source, R.id.filter_age_range_bar, "field 'ageRangeBar'", DoubleSeekBar.class);
    target.seekingGridView = Utils.findRequiredViewAsType(source, R.id.filter_seeking_grid, "field 'seekingGridView'", GridLabelLayout.class);
    target.verifyFrame = Utils.findRequiredView(source, R.id.filter_verified, "field 'verifyFrame'");
    target.verifySwitch = Utils.findRequiredViewAsType(source, R.id.filter_verified_switch, "field 'verifySwitch'", SwitchCompat.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.filter_location_text, "field 'locationTextView'", TextView.class);
    target.locationVipIcon = Utils.findRequiredView(source, R.id.filter_location_vip_icon, "field 'locationVipIcon'");
    // The location row is both a bound field and a click target, which is why the description
    // names both.
    View view = Utils.findRequiredView(source, R.id.filter_location, "field 'locationFrame' and method 'onMapFilter'");
    target.locationFrame = view;
    locationFrameView = view;
    // DebouncingOnClickListener drops further clicks posted within the same frame, so taps
    // arriving together run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_done, "method 'onDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_reset, "method 'onReset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClose is the only handler that receives the clicked view.
        target.onClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_top, "method 'onTopClick'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFilterActivity target = this.target;
    // Guards a repeated unbind; target is nulled right after, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's view fields read as null.
    target.bgView = null;
    target.verifiedVipIcon = null;
    target.ageRangeView = null;
    target.ageRangeBar = null;
    target.seekingGridView = null;
    target.verifyFrame = null;
    target.verifySwitch = null;
    target.locationTextView = null;
    target.locationVipIcon = null;
    target.locationFrame = null;

    // Removing the listeners stops later clicks from calling into the destroyed activity.
    locationFrameView.setOnClickListener(null);
    locationFrameView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    topView.setOnClickListener(null);
    topView = null;
  }
}
