/*
 * Wraps the Play Billing client for VIP subscriptions and coin packs. The constructor connects.
 * Once setup succeeds, it fetches and caches both SKU detail lists and scans for owned
 * subscriptions. purchase finds the cached SkuDetails and launches the billing flow. Results
 * arrive in onPurchasesUpdated. It sends coin purchases to server verification and then
 * consumption, and sends subscriptions to acknowledgement and then server verification, posting
 * EventBus events along the way. Several pieces of state are shared across callbacks: the cached
 * lists, the response code of the latest query, the activity of the last launched flow, and the
 * last owned subscription found.
 */
package com.zalrivik.transhookup.transd.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.zalrivik.transhookup.transd.CallBack;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.ProfileUpdateEvent;
import com.zalrivik.transhookup.transd.event.PurchaseDoneEvent;
import com.zalrivik.transhookup.transd.event.VipStatusChangeEvent;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BillingHelper implements PurchasesUpdatedListener {

    /**
     * getSkuType treats only the three VIP ids as subscriptions. Every other id, including "",
     * counts as in-app.
     */
    public static final String SKU_MONTH = "transd_vip_1m";

    public static final String SKU_THREE_MONTH = "transd_vip_3m";

    public static final String SKU_SIX_MONTH = "transd_vip_6m";

    public static final String SKU_COINS_50 = "coins_50";

    public static final String SKU_COINS_100 = "coins_100";

    public static final String SKU_COINS_200 = "coins_200";

    public static final String SKU_COINS_500 = "coins_500";

    private final static String TAG = "BillingHelper";

    public static final int REQ_SUB_MONTH = 8001;

    public static final int REQ_SUB_THREE_MONTH = 8002;

    public static final int REQ_SUB_SIX_MONTH = 8003;

    private final BillingClient billingClient;

    private final Context mContext;

    private final List<String> subSkuIdList = new ArrayList<>();

    private final List<String> coinSkuIdList = new ArrayList<>();

    /**
     * Replaced as a whole by each successful query. It stays empty until the first OK response
     * arrives, so getSkuDetails returns null before then.
     */
    private List<SkuDetails> subSkuList = new ArrayList<>();

    private List<SkuDetails> coinSkuList = new ArrayList<>();

    /**
     * Assigned only when a billing flow launches. Verification requests use it as their context in
     * place of the application context.
     */
    private Activity curPurchaseActivity;

    /**
     * Set by querySubs to a subscription in PURCHASED state. It is never reset to null.
     */
    private Purchase activeSubscription;

    /**
     * Written by both SKU queries, so whichever answers last decides whether doBillingFlow treats
     * the service as down.
     */
    private int curResponseCode;

    public BillingHelper(Context context) {
        mContext = context.getApplicationContext();
        // The id lists are filled before connecting, because the setup callback queries with them.
        initSkuIdList();
        initCoinIdList();
        Log.i(TAG, "Starting billing client setup");
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        connectGooglePlay();
    }

    private void connectGooglePlay() {
        // A disconnect is only logged. Reconnection happens only through the alert that purchase
        // shows when a SKU is not cached.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.i(TAG, "Billing client setup finished");
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    querySubSkuAsync(null);
                    queryCoinSkuAsync(null);
                    querySubs();
                } else {
                    Log.e(TAG, "Failed setup billing client: " + billingResult.getDebugMessage());
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "Can not connect the Google billing service");
            }
        });
    }

    private void initSkuIdList() {
        subSkuIdList.add(SKU_MONTH);
        subSkuIdList.add(SKU_THREE_MONTH);
        subSkuIdList.add(SKU_SIX_MONTH);
    }

    private void initCoinIdList() {
        coinSkuIdList.add(SKU_COINS_50);
        coinSkuIdList.add(SKU_COINS_100);
        coinSkuIdList.add(SKU_COINS_200);
        coinSkuIdList.add(SKU_COINS_500);
    }

    /**
     * The listener is called only on OK. On any other code the previous cached list is kept and no
     * callback fires.
     */
    public void querySubSkuAsync(OnSkuDetailsResultListener listener) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                .setSkusList(subSkuIdList)
                .setType(BillingClient.SkuType.SUBS)
                .build(), (billingResult, skuDetailsList) -> {
            curResponseCode = billingResult.getResponseCode();
            if (curResponseCode == BillingClient.BillingResponseCode.OK) {
                subSkuList = skuDetailsList;
                if (listener != null) {
                    listener.onResponse(skuDetailsList);
                }
            }
        });
    }

    public void queryCoinSkuAsync(OnSkuDetailsResultListener listener) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                .setSkusList(coinSkuIdList)
                .setType(BillingClient.SkuType.INAPP)
                .build(), (billingResult, skuDetailsList) -> {
            curResponseCode = billingResult.getResponseCode();
            if (curResponseCode == BillingClient.BillingResponseCode.OK) {
                coinSkuList = skuDetailsList;
                if (listener != null) {
                    listener.onResponse(skuDetailsList);
                }
            }
        });
    }

    public void querySubs() {
        // Scans the owned subscriptions and keeps the last one in PURCHASED state. A query that
        // finds none leaves the previous value in place.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchaseList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !Common.empty(purchaseList)) {
                for (Purchase purchase : purchaseList) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        Log.i(TAG, "Found canceled subscription: " + purchase);
                        activeSubscription = purchase;
                    }
                }
            }
        });
    }

    /**
     * Linear scan in which the last match wins. Any type other than SUBS searches the coin list.
     * The result is null when the id is not cached.
     */
    public SkuDetails getSkuDetails(String id, String type) {
        List<SkuDetails> skuList = BillingClient.SkuType.SUBS.equals(type) ? subSkuList : coinSkuList;
        SkuDetails result = null;
        for (SkuDetails skuDetails : skuList) {
            if (Common.isObjectEquals(skuDetails.getSku(), id)) {
                result = skuDetails;
            }
        }
        return result;
    }

    public SkuDetails getSkuDetails(String id) {
        return getSkuDetails(id, SkuType.SUBS);
    }

    public List<SkuDetails> getSkuDetails() {
        return subSkuList;
    }

    public List<SkuDetails> getCoinSkuDetails() {
        return coinSkuList;
    }

    public void purchase(Activity activity, String skuId, String type) {
        final SkuDetails skuDetails = getSkuDetails(skuId, type);
        if (skuDetails != null) {
            doBillingFlow(activity, skuDetails);
        } else {
            // A missing entry means the details were never fetched, so the alert offers to run
            // connectGooglePlay again.
            DialogFactory.showAlertDialog(activity, R.string.billing_client_not_connect, o -> connectGooglePlay());
        }
    }

    public void purchase(Activity activity, String skuId) {
        purchase(activity, skuId, SkuType.SUBS);
    }

    private void doBillingFlow(Activity activity, SkuDetails skuDetails) {
        if (billingClient.isReady()) {
            // When the latest query ended with a service error, this retries only the subscription
            // query and shows an alert instead of launching. For example, after SERVICE_TIMEOUT
            // the first tap only triggers the retry, and a tap after that query returns OK
            // launches the flow.
            if (curResponseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ||
                    curResponseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT ||
                    curResponseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                querySubSkuAsync(null);
                DialogFactory.showAlertDialog(activity, R.string.billing_service_unavailable);
            } else {
                this.curPurchaseActivity = activity;
                final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                // This result only says whether the flow started. The actual purchase outcome
                // arrives later in onPurchasesUpdated.
                final BillingResult billingResult = billingClient.launchBillingFlow(activity, flowParams);
                switch (billingResult.getResponseCode()) {
                    case BillingResponseCode.ITEM_UNAVAILABLE:
                        DialogFactory.showAlertDialog(activity, R.string.item_unavailable);
                        break;
                    case BillingResponseCode.USER_CANCELED:
                        DialogFactory.showAlertDialog(activity, R.string.canceled);
                        break;
                    case BillingResponseCode.ITEM_ALREADY_OWNED:
                        DialogFactory.showAlertDialog(activity, R.string.owned_purchase);
                        break;
                    default:
                        // OK means the flow is showing, so nothing is displayed here. Any other
                        // code shows its debug message.
                        if (billingResult.getResponseCode() != BillingResponseCode.OK) {
                            DialogFactory.showAlertDialog(activity, billingResult.getDebugMessage());
                        }
                }
            }
        } else {
            DialogFactory.showAlertDialog(activity, R.string.billing_not_setup);
        }
    }

    public Purchase getActiveSubscription() {
        return activeSubscription;
    }

    /**
     * Only an OK result with a non-empty list is handled. Cancellations and errors reported here
     * are ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !Common.empty(purchaseList)) {
            for (Purchase purchase : purchaseList) {
                handlePurchase(purchase);
            }
        }
    }

    /**
     * Purchases that are still pending are skipped. The kind of purchase is decided from its first
     * SKU.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            String productId = getSkuFromPurchase(purchase);
            String type = getSkuType(productId);
            if (SkuType.INAPP.equals(type)) {
                verifyPurchase(purchase, (success, message) -> {
                    // Consumption runs whether or not the server verified the purchase, and its
                    // result is only logged.
                    consumePurchase(purchase, (suc, msg) -> Log.i(TAG, "Consume purchase result: " + suc + " message: " + msg));
                    EventBus.getDefault().post(new PurchaseDoneEvent(success, type, message));
                });
            } else {
                // Google Play refunds subscriptions that stay unacknowledged for three days. The
                // acknowledgement result is only logged, and verification does not wait for it.
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build(), billingResult -> Log.i(TAG, "Acknowledge subs result: " + billingResult.getResponseCode()));
                }
                verifySubs(purchase, (success, message) -> {
                    // VipStatusChangeEvent is posted even when verification fails.
                    EventBus.getDefault().post(new VipStatusChangeEvent());
                    EventBus.getDefault().post(new PurchaseDoneEvent(success, type, message));
                });
            }
        }
    }

    /**
     * The listener receives whether the response code was OK, along with the purchase token.
     */
    private void consumePurchase(Purchase purchase, OnPurchaseResultListener listener) {
        billingClient.consumeAsync(ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build(), (billingResult, s) -> {
            if (listener != null) {
                listener.onPurchaseDone(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK, s);
            }
        });
    }

    /**
     * Sends the product id and token to the "android_purchase" endpoint. Only a vip_status of 1
     * counts as success, and it updates both the in-memory profile and the stored preference.
     * Every other reply is reported as a failure with a localized message.
     */
    public void verifySubs(final Purchase purchase, final OnPurchaseResultListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("product_id", getSkuFromPurchase(purchase));
        params.put("purchaseToken", purchase.getPurchaseToken());
        NetworkService.getInstance().submitRequest(curPurchaseActivity == null ? mContext : curPurchaseActivity, "android_purchase", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject response) {
                if (listener != null) {
                    listener.onPurchaseDone(false, mContext.getResources().getString(R.string.purchase_verify_fail));
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                if (result.optInt("vip_status") == 1) {
                    UserInfoHolder.getInstance().getProfile().vipStatus = 1;
                    SharedPrefTool.updatePreference("profile", "vipStatus", 1);
                    if (listener != null) {
                        listener.onPurchaseDone(true, "");
                    }
                } else {
                    // A reply without VIP status is routed through the same failure path as a
                    // network failure.
                    onFail(result);
                }
            }
        }, true);
    }

    /**
     * Does nothing unless a subscription was found and the profile is not already VIP. callBack
     * runs only on success, so a failure is silent.
     */
    public void checkSubscriptionStatus(CallBack callBack) {
        if (activeSubscription != null && !UserInfoHolder.getInstance().getProfile().isVip()) {
            Log.i(TAG, "There is active purchase to verify");
            verifySubs(activeSubscription, (success, message) -> {
                if (success) {
                    UserInfoHolder.getInstance().getProfile().vipStatus = 1;
                    if (callBack != null) {
                        callBack.process(success);
                    }
                }
            });
        }
    }

    public void checkPurchase() {
        // Finds in-app purchases that are still unconsumed. Orders already verified are consumed
        // directly. The rest are verified first and then consumed, whatever the outcome.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchaseList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !Common.empty(purchaseList)) {
                for (Purchase purchase : purchaseList) {
                    if (isVerified(purchase.getOrderId())) {
                        consumePurchase(purchase, null);
                    } else {
                        verifyPurchase(purchase, (success, message) -> consumePurchase(purchase, null));
                    }
                }
            }
        });
    }

    private void verifyPurchase(final Purchase purchase, final OnPurchaseResultListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("product_id", getSkuFromPurchase(purchase));
        params.put("purchaseToken", purchase.getPurchaseToken());
        NetworkService.getInstance().submitRequest(curPurchaseActivity == null ? mContext : curPurchaseActivity, "android_purchase", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject response) {
                if (listener != null) {
                    listener.onPurchaseDone(false, mContext.getResources().getString(R.string.purchase_verify_fail));
                }
            }

            // The server's coin balance replaces the local one. A reply without "coins" sets it to
            // 0.
            @Override
            public void onSuccess(JSONObject result) {
                UserInfoHolder.getMyProfile().coins = result.optInt("coins");
                SharedPrefTool.updatePreference("profile", "coins", result.optInt("coins"));
                EventBus.getDefault().post(new ProfileUpdateEvent());
                if (listener != null) {
                    listener.onPurchaseDone(true, "");
                }
            }
        }, true);
    }

    /**
     * Returns the first SKU of the purchase, or "" when it has none.
     */
    public String getSkuFromPurchase(Purchase purchase) {
        List<String> skus = purchase.getSkus();
        if (purchase.getSkus().size() > 0) {
            return skus.get(0);
        }
        return "";
    }

    /**
     * An order counts as verified when no value is stored for it under "unverified_purchase".
     */
    private static boolean isVerified(String orderId) {
        return Common.empty(SharedPrefTool.getStringData("unverified_purchase", orderId));
    }

    private String getSkuType(String sku) {
        return SKU_MONTH.equals(sku) || SKU_THREE_MONTH.equals(sku) || SKU_SIX_MONTH.equals(sku) ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
    }

    /**
     * Removes each number, with its decimal part, from a formatted price and returns what is left.
     * For example, "$4.99" gives "$", and "US$12.50" gives "US$".
     */
    public static String getCurrencyCodeFromPrice(String price) {
        return price.replaceAll("([1-9]+[0-9]*|0)(\\.[\\d]+)?", "");
    }

}
