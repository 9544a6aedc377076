/*
 * Connects SparkFragment's view fields to its inflated layout by id and clears them again. The
 * constructor assigns all ten fields, and unbind sets each one back to null so the fragment no
 * longer holds views after its view is destroyed. Unbind may run only once per instance.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.GridLabelLayout;
import com.zalrivik.transhookup.transd.presentation.view.card.PlayCardLayout;

public class SparkFragment_ViewBinding implements Unbinder {
  private SparkFragment target;

  @UiThread
  public SparkFragment_ViewBinding(SparkFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing, and typed lookups
    // also fail when the view is of another class, so the layout must supply all ten views.
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.swipe_card_view, "field 'cardLayout'", PlayCardLayout.class);
    target.searchingView = Utils.findRequiredView(source, R.id.swipe_searching, "field 'searchingView'");
    target.noDataView = Utils.findRequiredView(source, R.id.spark_no_data, "field 'noDataView'");
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.spark_no_data_icon, "field 'noDataIcon'", ImageView.class);
    target.noDataTipView = Utils.findRequiredViewAsType(source, R.id.spark_no_data_tip, "field 'noDataTipView'", TextView.class);
    target.noDataButton = Utils.findRequiredViewAsType(source, R.id.spark_no_data_button, "field 'noDataButton'", TextView.class);
    target.searchingAvatar = Utils.findRequiredViewAsType(source, R.id.searching_avatar, "field 'searchingAvatar'", ImageView.class);
    target.profileCompleteRemindView = Utils.findRequiredView(source, R.id.card_profile_compl, "field 'profileCompleteRemindView'");
    target.profileCompleteTitleView = Utils.findRequiredViewAsType(source, R.id.card_profile_compl_title, "field 'profileCompleteTitleView'", TextView.class);
    target.profileOptionView = Utils.findRequiredViewAsType(source, R.id.card_profile_compl_options, "field 'profileOptionView'", GridLabelLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SparkFragment target = this.target;
    // target also serves as the unbound marker, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what SparkFragment's delayed tasks and network callbacks check for after
    // onDestroyView.
    target.cardLayout = null;
    target.searchingView = null;
    target.noDataView = null;
    target.noDataIcon = null;
    target.noDataTipView = null;
    target.noDataButton = null;
    target.searchingAvatar = null;
    target.profileCompleteRemindView = null;
    target.profileCompleteTitleView = null;
    target.profileOptionView = null;
  }
}
