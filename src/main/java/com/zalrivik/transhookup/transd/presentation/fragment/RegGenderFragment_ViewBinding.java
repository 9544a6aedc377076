/*
 * Connects a RegGenderFragment to its layout: it casts the tip text and gender selector into the
 * fragment's fields and routes back clicks to onBack. Gender selection is wired by the fragment
 * itself, so only the back view gets a listener here and needs detaching in unbind.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.GridLabelLayout;

public class RegGenderFragment_ViewBinding implements Unbinder {
  private RegGenderFragment target;

  private View view7f080110;

  public RegGenderFragment_ViewBinding(final RegGenderFragment target, View source) {
    this.target = target;

    View view;
    target.topTipView = Utils.findRequiredViewAsType(source, R.id.reg_2_tip, "field 'topTipView'", TextView.class);
    // Throws if the view with this id is not a GridLabelLayout.
    target.genderView = Utils.findRequiredViewAsType(source, R.id.reg_gender_selector, "field 'genderView'", GridLabelLayout.class);
    view = Utils.findRequiredView(source, R.id.reg_back, "method 'onBack'");
    // Kept so unbind can detach the listener, because the back view has no fragment field.
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    RegGenderFragment target = this.target;
    // Only the first unbind proceeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTipView = null;
    target.genderView = null;

    view7f080110.setOnClickListener(null);
    view7f080110 = null;
  }
}
