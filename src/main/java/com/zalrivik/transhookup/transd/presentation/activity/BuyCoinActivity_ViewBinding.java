/*
 * Connects a BuyCoinActivity to its layout. The constructor finds each required view under the
 * source root and stores it in the activity's fields. It attaches debounced click listeners that
 * call the activity's handlers, and keeps each clicked view. unbind later uses those kept views to
 * clear the fields and detach the listeners, and it can run only once.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.NumberRunningTextView;

public class BuyCoinActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private BuyCoinActivity target;

    private View backClick;
    private View coins500Click;
    private View coins200Click;
    private View coins100Click;
    private View coins50Click;

    public BuyCoinActivity_ViewBinding(BuyCoinActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public BuyCoinActivity_ViewBinding(final BuyCoinActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type. The quoted
        // description names the failing field in the error.
        target.coins500PriceView = Utils.findRequiredViewAsType(source, R.id.coins_500_price, "field 'coins500PriceView'", TextView.class);
        target.coins200PriceView = Utils.findRequiredViewAsType(source, R.id.coins_200_price, "field 'coins200PriceView'", TextView.class);
        target.coins100PriceView = Utils.findRequiredViewAsType(source, R.id.coins_100_price, "field 'coins100PriceView'", TextView.class);
        target.coins50PriceView = Utils.findRequiredViewAsType(source, R.id.coins_50_price, "field 'coins50PriceView'", TextView.class);
        target.coins500OrgPriceView = Utils.findRequiredViewAsType(source, R.id.coins_500_org_price, "field 'coins500OrgPriceView'", TextView.class);
        target.coins200OrgPriceView = Utils.findRequiredViewAsType(source, R.id.coins_200_org_price, "field 'coins200OrgPriceView'", TextView.class);
        target.coins100OrgPriceView = Utils.findRequiredViewAsType(source, R.id.coins_100_org_price, "field 'coins100OrgPriceView'", TextView.class);
        target.coinView = Utils.findRequiredViewAsType(source, R.id.coins_count, "field 'coinView'", NumberRunningTextView.class);

        view = Utils.findRequiredView(source, R.id.coins_back, "method 'onBack'");
        backClick = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.coins_500, "method 'onPurchase500Coins'");
        coins500Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPurchase500Coins();
            }
        });

        view = Utils.findRequiredView(source, R.id.coins_200, "method 'onPurchase200Coins'");
        coins200Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPurchase200Coins();
            }
        });

        view = Utils.findRequiredView(source, R.id.coins_100, "method 'onPurchase100Coins'");
        coins100Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPurchase100Coins();
            }
        });

        view = Utils.findRequiredView(source, R.id.coins_50, "method 'onPurchase50Coins'");
        coins50Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPurchase50Coins();
            }
        });
    }

    @Override
    public void unbind() {
        BuyCoinActivity target = this.target;
        // A second call fails here instead of clearing fields on a released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to views after destruction.
        target.coins500PriceView = null;
        target.coins200PriceView = null;
        target.coins100PriceView = null;
        target.coins50PriceView = null;
        target.coins500OrgPriceView = null;
        target.coins200OrgPriceView = null;
        target.coins100OrgPriceView = null;
        target.coinView = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener.
        backClick.setOnClickListener(null);
        backClick = null;
        coins500Click.setOnClickListener(null);
        coins500Click = null;
        coins200Click.setOnClickListener(null);
        coins200Click = null;
        coins100Click.setOnClickListener(null);
        coins100Click = null;
        coins50Click.setOnClickListener(null);
        coins50Click = null;
    }
}
