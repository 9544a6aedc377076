/*
 * Connects SubscribeActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view by id and stores it in the activity's package-visible
 * fields. It also attaches debouncing click listeners that call the matching selection, close or
 * subscribe method. The five clickable views are kept here so unbind can detach their listeners.
 * unbind nulls every field it set and may run once; a second call throws.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class SubscribeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind and used there as the already-unbound flag.
     */
    private SubscribeActivity target;
    /**
     * This and the other click views are kept only so unbind can remove the listeners set on them.
     */
    private View oneMonthClickView;
    private View sixMonthClickView;
    private View closeClickView;
    private View threeMonthClickView;
    private View subscribeClickView;

    public SubscribeActivity_ViewBinding(SubscribeActivity target) {
        // Binding from the window's decor view searches the whole activity layout, so it must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException naming the field when the id is absent
        // from the layout. A renamed id therefore fails at bind time instead of as a null later.
        target.monthSixBgView = Utils.findRequiredView(source, R.id.pay_6_bg, "field 'monthSixBgView'");
        View sixMonthView = Utils.findRequiredView(source, R.id.pay_6_fr, "field 'monthSixFrame' and method 'onSixMonthSelected'");
        target.monthSixFrame = sixMonthView;
        this.sixMonthClickView = sixMonthView;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
        // reset runs on the main thread, so a fast double tap calls the handler once.
        sixMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSixMonthSelected();
            }
        });
        // findRequiredViewAsType also checks that the view is a TextView and throws if the layout
        // uses another type.
        target.monthSixPriceView = Utils.findRequiredViewAsType(source, R.id.pay_6_price, "field 'monthSixPriceView'", TextView.class);
        target.monthSixSaveView = Utils.findRequiredView(source, R.id.pay_6_save, "field 'monthSixSaveView'");
        target.bestValueView = Utils.findRequiredView(source, R.id.pay_best_value, "field 'bestValueView'");
        target.monthThreeBgView = Utils.findRequiredView(source, R.id.pay_3_bg, "field 'monthThreeBgView'");
        View threeMonthView = Utils.findRequiredView(source, R.id.pay_3_fr, "field 'monthThreeFrame' and method 'onThreeMonthSelected'");
        target.monthThreeFrame = threeMonthView;
        this.threeMonthClickView = threeMonthView;
        threeMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThreeMonthSelected();
            }
        });
        target.monthThreePriceView = Utils.findRequiredViewAsType(source, R.id.pay_3_price, "field 'monthThreePriceView'", TextView.class);
        target.monthThreeSaveView = Utils.findRequiredView(source, R.id.pay_3_save, "field 'monthThreeSaveView'");
        target.popularView = Utils.findRequiredView(source, R.id.pay_popular, "field 'popularView'");
        target.monthOneBgView = Utils.findRequiredView(source, R.id.pay_1_bg, "field 'monthOneBgView'");
        View oneMonthView = Utils.findRequiredView(source, R.id.pay_1_fr, "field 'monthOneFrame' and method 'onOneMonthSelected'");
        target.monthOneFrame = oneMonthView;
        this.oneMonthClickView = oneMonthView;
        oneMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOneMonthSelected();
            }
        });
        target.monthOnePriceView = Utils.findRequiredViewAsType(source, R.id.pay_1_price, "field 'monthOnePriceView'", TextView.class);
        target.bottomTipView = Utils.findRequiredViewAsType(source, R.id.sub_billing_tip2, "field 'bottomTipView'", TextView.class);
        // The close and subscribe buttons have no field in the activity; only their listeners are
        // bound.
        View closeView = Utils.findRequiredView(source, R.id.pay_close, "method 'onClose'");
        this.closeClickView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        View subscribeView = Utils.findRequiredView(source, R.id.pay_sub_btn, "method 'onSubscribe'");
        this.subscribeClickView = subscribeView;
        subscribeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubscribe();
            }
        });
    }

    @Override
    public void unbind() {
        SubscribeActivity target = this.target;
        // A null target means unbind already ran.
        if (target != null) {
            this.target = null;
            target.monthSixBgView = null;
            target.monthSixFrame = null;
            target.monthSixPriceView = null;
            target.monthSixSaveView = null;
            target.bestValueView = null;
            target.monthThreeBgView = null;
            target.monthThreeFrame = null;
            target.monthThreePriceView = null;
            target.monthThreeSaveView = null;
            target.popularView = null;
            target.monthOneBgView = null;
            target.monthOneFrame = null;
            target.monthOnePriceView = null;
            target.bottomTipView = null;
            // Removing the listeners stops the views from holding references back to the activity
            // through the anonymous classes.
            this.sixMonthClickView.setOnClickListener(null);
            this.sixMonthClickView = null;
            this.threeMonthClickView.setOnClickListener(null);
            this.threeMonthClickView = null;
            this.oneMonthClickView.setOnClickListener(null);
            this.oneMonthClickView = null;
            this.closeClickView.setOnClickListener(null);
            this.closeClickView = null;
            this.subscribeClickView.setOnClickListener(null);
            this.subscribeClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
