/*
 * Runs a subscription picker with three plan options. A tap on a plan frame stores its product id
 * and a paired request code, then renderPriceView restyles all three frames from the code alone.
 * onCreate binds views, registers on the EventBus, draws the initial selection and tip links,
 * fills prices from the billing helper's cached product details and sizes the plan backgrounds
 * after layout. The subscribe button hands the stored product id to the billing helper, and the
 * outcome comes back as a PurchaseDoneEvent on the main thread, which shows a dialog and closes
 * the screen only on success. onDestroy releases the binding and the bus registration.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.billingclient.api.SkuDetails;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.event.PurchaseDoneEvent;
import com.zalrivik.transhookup.transd.presentation.view.ClickableSpanListener;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeActivity extends BaseActivity {
    @BindView(R.id.pay_1_bg)
    View monthOneBgView;
    @BindView(R.id.pay_1_fr)
    View monthOneFrame;
    @BindView(R.id.pay_1_price)
    TextView monthOnePriceView;
    @BindView(R.id.pay_6_bg)
    View monthSixBgView;
    @BindView(R.id.pay_6_fr)
    View monthSixFrame;
    @BindView(R.id.pay_6_price)
    TextView monthSixPriceView;
    @BindView(R.id.pay_6_save)
    View monthSixSaveView;
    @BindView(R.id.pay_3_bg)
    View monthThreeBgView;
    @BindView(R.id.pay_3_fr)
    View monthThreeFrame;
    @BindView(R.id.pay_3_price)
    TextView monthThreePriceView;
    @BindView(R.id.pay_3_save)
    View monthThreeSaveView;
    @BindView(R.id.pay_popular)
    View popularView;
    @BindView(R.id.pay_best_value)
    View bestValueView;
    @BindView(R.id.sub_billing_tip2)
    TextView bottomTipView;
    /**
     * Starts on the three-month plan. selectedSku drives the purchase and selectedReq drives the
     * highlighting, so every selection handler sets both as a pair.
     */
    private String selectedSku = "transd_vip_3m";
    private int selectedReq = 8002;
    /**
     * Held from onCreate so onDestroy can release the bound view references and click listeners.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        setContentView(R.layout.activity_subscribe_new);
        this.unbinder = ButterKnife.bind(this);
        // The isRegistered check keeps EventBus from throwing on a second register call for an
        // instance that is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        renderPriceView();
        renderBottomTips();
        // Prices come from whatever product details the billing helper already holds, and nothing
        // here asks for them again. Plans missing from that list keep the layout's default text.
        loadInventory();
        resetPriceBgViewHeight();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Every exit path (close button, back key, successful purchase) goes through here, so all
        // of them finish with the same transition.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_DOWN_UP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseDone(PurchaseDoneEvent event) {
        // On failure the event's own message is shown and the screen stays open. On success a
        // fixed string is shown, and pressing OK closes the screen through onBackPressed.
        DialogFactory.showAlertDialog(this, event.isSuccess ? getString(R.string.vip_upgrade_success) : event.message, R.string.ok, o -> {
            if (event.isSuccess) {
                onBackPressed();
            }
        }, 0, null);
    }

    @OnClick({R.id.pay_close})
    void onClose() {
        onBackPressed();
    }

    @OnClick({R.id.pay_1_fr})
    void onOneMonthSelected() {
        this.selectedSku = "transd_vip_1m";
        this.selectedReq = 8001;
        renderPriceView();
    }

    @OnClick({R.id.pay_3_fr})
    void onThreeMonthSelected() {
        this.selectedSku = "transd_vip_3m";
        this.selectedReq = 8002;
        renderPriceView();
    }

    @OnClick({R.id.pay_6_fr})
    void onSixMonthSelected() {
        this.selectedSku = "transd_vip_6m";
        this.selectedReq = 8003;
        renderPriceView();
    }

    @OnClick({R.id.pay_sub_btn})
    void onSubscribe() {
        // Only the product id is sent; selectedReq plays no part in the purchase.
        TransDApp.getBillingHelper().purchase(this, this.selectedSku);
    }

    /**
     * Each option's look depends only on whether selectedReq equals its code, so one frame gets
     * the dark background and the bold tinted price. For example, selecting six months (8003)
     * shows its save and best-value badges and hides the three-month save and popular badges. The
     * one-month option has no badges, so only its frame and price change.
     */
    private void renderPriceView() {
        this.monthSixFrame.setBackgroundResource(this.selectedReq == 8003 ? R.drawable.layout_bg_black_cc15 : R.drawable.bg_trans);
        this.monthSixPriceView.setTypeface(this.selectedReq == 8003 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        this.monthSixPriceView.setTextColor(getColor(this.selectedReq == 8003 ? R.color.vip2 : R.color.black));
        // INVISIBLE rather than GONE keeps the badge's space, so switching plans does not shift
        // the layout.
        this.monthSixSaveView.setVisibility(this.selectedReq == 8003 ? View.VISIBLE : View.INVISIBLE);
        this.bestValueView.setVisibility(this.selectedReq == 8003 ? View.VISIBLE : View.INVISIBLE);
        this.monthThreeFrame.setBackgroundResource(this.selectedReq == 8002 ? R.drawable.layout_bg_black_cc15 : R.drawable.bg_trans);
        this.monthThreePriceView.setTypeface(this.selectedReq == 8002 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        this.monthThreePriceView.setTextColor(getColor(this.selectedReq == 8002 ? R.color.vip2 : R.color.black));
        this.monthThreeSaveView.setVisibility(this.selectedReq == 8002 ? View.VISIBLE : View.INVISIBLE);
        this.popularView.setVisibility(this.selectedReq == 8002 ? View.VISIBLE : View.INVISIBLE);
        this.monthOneFrame.setBackgroundResource(this.selectedReq == 8001 ? R.drawable.layout_bg_black_cc15 : R.drawable.bg_trans);
        this.monthOnePriceView.setTypeface(this.selectedReq == 8001 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        this.monthOnePriceView.setTextColor(getColor(this.selectedReq == 8001 ? R.color.vip2 : R.color.black));
    }

    private void resetPriceBgViewHeight() {
        // Posting to the view's queue delays the measurement until after the first layout pass,
        // when getHeight returns the real size instead of zero.
        this.monthOneBgView.post(new Runnable() {
            @Override
            public void run() {
                // All three backgrounds take the six-month frame's height less Common.dip2px(20).
                // For example, a 300 px frame and a 60 px result give 240 px for each.
                int height = SubscribeActivity.this.monthSixFrame.getHeight() - Common.dip2px(20.0f);
                UiViewHelper.resetViewHeight(SubscribeActivity.this.monthOneBgView, height);
                UiViewHelper.resetViewHeight(SubscribeActivity.this.monthThreeBgView, height);
                UiViewHelper.resetViewHeight(SubscribeActivity.this.monthSixBgView, height);
            }
        });
    }

    private void renderBottomTips() {
        SpannableStringBuilder tipSpan = new SpannableStringBuilder(getString(R.string.billing_tip));
        // Fixed character ranges of the terms and policy links inside the tip text
        tipSpan.setSpan(new ClickableSpanListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubscribeActivity.this.openTermsOfUse(view);
            }
        }), 34, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // These ranges must stay in step with the billing_tip string. Editing its wording moves
        // the links, and a text shorter than 70 characters makes setSpan throw
        // IndexOutOfBoundsException.
        tipSpan.setSpan(new UnderlineSpan(), 34, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpan.setSpan(new StyleSpan(Typeface.BOLD), 34, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 34, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpan.setSpan(new ClickableSpanListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubscribeActivity.this.openPrivacyPolicy(view);
            }
        }), 56, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpan.setSpan(new UnderlineSpan(), 56, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpan.setSpan(new StyleSpan(Typeface.BOLD), 56, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 56, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.bottomTipView.setText(tipSpan);
        // LinkMovementMethod routes taps inside the text to the clickable spans; without it the
        // links render but do nothing.
        this.bottomTipView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openTermsOfUse(View view) {
        Intent intent = new Intent(this, HtmlActivity.class);
        intent.putExtra("url", "http://www.app-site.example/terms.html");
        // The title travels as a string resource id in an int extra.
        intent.putExtra("title", R.string.term_of_use);
        startNextActivity(intent);
    }

    private void openPrivacyPolicy(View view) {
        Intent intent = new Intent(this, HtmlActivity.class);
        // Unlike the terms page, no title extra is added here.
        intent.putExtra("url", "http://www.app-site.example/policy.html");
        startNextActivity(intent);
    }

    private void loadInventory() {
        List<SkuDetails> skuDetails = TransDApp.getBillingHelper().getSkuDetails();
        // Common.empty covers the case where no details are loaded, which leaves every price view
        // untouched.
        if (!Common.empty(skuDetails)) {
            for (SkuDetails details : skuDetails) {
                String sku = details.getSku();
                // Details for any id other than the three plans are skipped.
                switch (sku) {
                    case "transd_vip_1m":
                        this.monthOnePriceView.setText(details.getPrice());
                        break;
                    case "transd_vip_3m":
                        this.monthThreePriceView.setText(details.getPrice());
                        break;
                    case "transd_vip_6m":
                        this.monthSixPriceView.setText(details.getPrice());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
