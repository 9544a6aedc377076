/*
 * Provides the coin shop screen. It shows the user's coin balance and fills price labels from the
 * SKU details cached in the app's BillingHelper. Each of the four coin buttons starts an in-app
 * purchase for its SKU. The screen then waits for a PurchaseDoneEvent of the in-app type: success
 * redraws the balance from the stored profile, and failure shows an error dialog. View fields are
 * filled by ButterKnife in onCreate and released in onDestroy.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.PurchaseDoneEvent;
import com.zalrivik.transhookup.transd.pay.BillingHelper;
import com.zalrivik.transhookup.transd.presentation.view.NumberRunningTextView;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyCoinActivity extends BaseActivity {
    @BindView(R.id.coins_500_price) TextView coins500PriceView;
    @BindView(R.id.coins_200_price) TextView coins200PriceView;
    @BindView(R.id.coins_100_price) TextView coins100PriceView;
    @BindView(R.id.coins_50_price) TextView coins50PriceView;

    @BindView(R.id.coins_500_org_price) TextView coins500OrgPriceView;
    @BindView(R.id.coins_200_org_price) TextView coins200OrgPriceView;
    @BindView(R.id.coins_100_org_price) TextView coins100OrgPriceView;

    /**
     * Shows the coin balance, taken from UserInfoHolder's profile by renderCoinValue.
     */
    @BindView(R.id.coins_count) NumberRunningTextView coinView;

    private Unbinder unbinder;
    private boolean isPurchasing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after BaseActivity.onCreate, so it comes after the base class has set the status
        // bar.
        UiViewHelper.setFullTransparentStatusBar(this);
        setContentView(R.layout.activity_buy_coins);
        // Binding needs the layout to be inflated first, and the bound views are used by initView
        // and loadInventory just below. The returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        // BaseActivity.onCreate has already registered this instance, so the check keeps this call
        // from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        loadInventory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // unbind throws if called a second time, and this is the only place it is called.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPurchasing = false;
    }

    @OnClick(R.id.coins_back)
    void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.coins_500)
    void onPurchase500Coins() {
        // The SKU strings here must match the cases in loadInventory, or the price label for that
        // button is never filled.
        TransDApp.getBillingHelper().purchase(this, "coins_500", BillingClient.SkuType.INAPP);
    }

    @OnClick(R.id.coins_200)
    void onPurchase200Coins() {
        TransDApp.getBillingHelper().purchase(this, "coins_200", BillingClient.SkuType.INAPP);
    }

    @OnClick(R.id.coins_100)
    void onPurchase100Coins() {
        TransDApp.getBillingHelper().purchase(this, "coins_100", BillingClient.SkuType.INAPP);
    }

    @OnClick(R.id.coins_50)
    void onPurchase50Coins() {
        TransDApp.getBillingHelper().purchase(this, "coins_50", BillingClient.SkuType.INAPP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseDone(PurchaseDoneEvent event) {
        // Events for other SKU types, such as subscriptions, are ignored by this screen.
        if (BillingClient.SkuType.INAPP.equals(event.type)) {
            if (event.isSuccess) {
                renderCoinValue();
            } else {
                // Offers only an OK button with an empty handler. The zero and null leave out a
                // second button.
                DialogFactory.showAlertDialog(this,
                        getString(R.string.error),
                        event.message,
                        R.string.ok,
                        d -> {
                        },
                        0,
                        null);
            }
        }
    }

    private void initView() {
        renderCoinValue();
        coins100OrgPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        coins200OrgPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        coins500OrgPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void loadInventory() {
        // When Common.empty reports no details, every price label keeps its layout text.
        List<SkuDetails> skuDetailsList = TransDApp.getBillingHelper().getCoinSkuDetails();

        if (!Common.empty(skuDetailsList)) {
            for (SkuDetails item : skuDetailsList) {
                // the struck-through "original" price is the real price divided by the discount factor
                switch (item.getSku()) {
                    case "coins_500":
                        coins500PriceView.setText(item.getPrice());
                        // The numerator is in micros, so dividing by 600000 gives the price in
                        // whole units divided by 0.6. For example, 6,000,000 micros (6.00) shows
                        // as 10.00 with the currency prefix. The 200 and 100 packs use 0.7 and 0.9
                        // in the same way.
                        coins500OrgPriceView.setText(BillingHelper.getCurrencyCodeFromPrice(item.getPrice()) + Common.ddf.format(item.getPriceAmountMicros() / 600000.0f));
                        break;
                    case "coins_200":
                        coins200PriceView.setText(item.getPrice());
                        coins200OrgPriceView.setText(BillingHelper.getCurrencyCodeFromPrice(item.getPrice()) + Common.ddf.format(item.getPriceAmountMicros() / 700000.0f));
                        break;
                    case "coins_100":
                        coins100PriceView.setText(item.getPrice());
                        coins100OrgPriceView.setText(BillingHelper.getCurrencyCodeFromPrice(item.getPrice()) + Common.ddf.format(item.getPriceAmountMicros() / 900000.0f));
                        break;
                    case "coins_50":
                        // The 50-coin pack has no struck-through original price.
                        coins50PriceView.setText(item.getPrice());
                        break;
                    default:
                        break;
                }
            }
        }

        // Runs after the prices are drawn, whether or not any SKU details were found.
        TransDApp.getBillingHelper().checkPurchase();
    }

    private void renderCoinValue() {
        coinView.setContent(Integer.valueOf(UserInfoHolder.getMyProfile().coins).toString());
    }
}
