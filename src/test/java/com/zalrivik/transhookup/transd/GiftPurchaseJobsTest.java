/*
 * Covers gifting, coin purchases and subscription through the app's screens, its billing helper
 * and the API server. The first test gives Ann one gift from Cid, spends her 10 coins on a gift to
 * Bea and finds the chat message kept for Bea, then checks the recharge offer and both gift
 * history tabs. The second runs with no store connection, then feeds purchases straight into the
 * billing helper's listener with hand(), so the server's verification alone decides whether coins
 * and VIP status are granted. Waiting and view-lookup helpers come from the ProfileJobsTest static
 * import.
 */
package com.zalrivik.transhookup.transd;

import static com.zalrivik.transhookup.transd.ProfileJobsTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.billingclient.api.*;
import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.pay.BillingHelper;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.presentation.fragment.MyCenterFragment;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import standin.*;


/** Gifts, coins and subscription. */
@RunWith(RobolectricTestRunner.class)
public class GiftPurchaseJobsTest {
    @After
    public void closeAll() {
        // Delegates to HomeJobsTest.closeAll, which destroys the activities opened through
        // HomeJobsTest.open, the Home opened in the second test among them.
        new HomeJobsTest().closeAll();
    }


    @Test
    public void giftSentForCoinsWithChatMessageThenRechargeAndHistory() throws Exception {
        Stage.up();
        String bea = Stage.register("j17b@example.com", "secret1", "Bea", 2).getString("uid");
        JSONObject ann = Stage.register("j17a@example.com", "secret1", "Ann", 1);
        // Cid only sends a gift, so only his token is kept.
        String cid = Stage.register("j17c@example.com", "secret1", "Cid", 1).getString("token");
        Stage.api("user/overview", ann.getString("token"));
        Stage.api("user/overview", cid);
        // Ann and Cid each call user/overview first; Cid then sends Ann a type 3 gift, and she
        // later sees it in her received history.
        Stage.api("user/gift", cid, "to", ann.getString("uid"), "type", "3");
        Stage.login("j17a@example.com", "secret1");
        String tok = SessionManager.getSessionId(), me = UserInfoHolder.getMyProfile().id;
        // Ann starts with 10 coins, and the gift picked below uses all of them.
        assertEquals(10, UserInfoHolder.getMyProfile().coins);
        // Waits for Ann's chat connection before the gift that sends a chat message.
        until(() -> ChatServer.isOnline(me));

        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserInfoActivity.class).putExtra("uid", bea).putExtra("headimg", "")).setup().get();
        until(() -> shows(a, R.id.user_info_nick, "Bea"));
        Stage.tap(a.findViewById(R.id.user_info_gift_btn));
        assertEquals("10", text(a, R.id.dlg_gift_coin_count));
        GridView grid = (GridView) last(a, R.id.dlg_gift_grid);
        // Grid position 1 is stored on the server under gift key "2", as the asserts below show.
        grid.performItemClick(null, 1, 1);
        // With enough coins the sheet's button reads send.
        assertEquals(a.getString(R.string.send), text(a, R.id.dlg_gift_send));
        Stage.tap(last(a, R.id.dlg_gift_send));
        until(() -> UserInfoHolder.getMyProfile().coins == 0);
        assertEquals(0, user(tok, me).getInt("coins"));
        assertEquals(1, user(tok, bea).getJSONObject("gift").getInt("2"));
        // Bea is not connected, so the gift message stays in the chat server's offline store,
        // carrying the gift type and the sender's name.
        until(() -> pendingFor(bea).contains("giftType='2'"));
        assertTrue(pendingFor(bea).contains("senderName='Ann'"));

        // too few coins: the sheet offers a recharge that opens the coin store
        untilGone(a, R.id.dlg_gift_send);
        Stage.tap(a.findViewById(R.id.user_info_gift_btn));
        // At 0 coins the same button reads recharge.
        assertEquals(a.getString(R.string.recharge), text(a, R.id.dlg_gift_send));
        Stage.tap(last(a, R.id.dlg_gift_send));
        assertEquals(BuyCoinActivity.class.getName(), opened(a));

        // history: received first, then sent
        GiftHistoryActivity h = Robolectric.buildActivity(GiftHistoryActivity.class).setup().get();
        // Tab 0 lists the received gift from Cid, and tab 1 the sent gift to Bea.
        until(() -> shows(h, R.id.gift_item_nick, "Cid"));
        Stage.tap(((TabLayout) h.findViewById(R.id.gift_tabs)).getTabAt(1).view);
        until(() -> shows(h, R.id.gift_item_nick, "Bea"));
    }

    @Test
    public void storeAbsentAppStaysUnpaidAndVerificationDecidesPurchases() throws Exception {
        Stage.up();
        Stage.register("j18a@example.com", "secret1", "Ann", 1);
        Stage.login("j18a@example.com", "secret1");
        String tok = SessionManager.getSessionId(), me = UserInfoHolder.getMyProfile().id;

        // no store: nothing listed, a purchase ends in the app's own answer
        BuyCoinActivity coins = Robolectric.buildActivity(BuyCoinActivity.class).setup().get();
        // With no store connection the helper has no coin products listed.
        assertTrue(TransDApp.getBillingHelper().getCoinSkuDetails().isEmpty());
        Stage.tap(coins.findViewById(R.id.coins_100));
        // A tap on a coin pack then gives the not-connected tip in the app's alert dialog.
        assertEquals(coins.getString(R.string.billing_client_not_connect), text(coins, R.id.alert_dialog_tip));
        Stage.tap(last(coins, R.id.alert_dialog_ok));

        // a purchase the store never confirmed is refused by the server; a paid one adds its coins
        hand("coins_100", "j18-coins-unpaid");
        // The server rejects a token not marked paid, so the verify-fail tip shows and coins stay
        // at 0.
        until(() -> shows(coins, R.id.alert_dialog_tip, coins.getString(R.string.purchase_verify_fail)));
        assertEquals(0, UserInfoHolder.getMyProfile().coins);
        // Marking the token paid on the server first lets verification pass when the same purchase
        // arrives.
        ApiServer.markPurchasePaid("j18-coins-paid");
        hand("coins_100", "j18-coins-paid");
        // coins_100 adds 100, seen on screen, on the server and in the profile preferences.
        until(() -> "100".contentEquals(((TextView) coins.findViewById(R.id.coins_count)).getText()));
        assertEquals(100, user(tok, me).getInt("coins"));
        assertEquals(100, prefs().getInt("coins", 0));

        // My center, open behind, drops its upgrade entry once a subscription is verified
        View center = HomeJobsTest.tab(HomeJobsTest.open(HomeActivity.class, new Intent()).get(), 4, MyCenterFragment.class).getView();
        assertEquals(View.VISIBLE, center.findViewById(R.id.my_center_upgrade_fr).getVisibility());
        SubscribeActivity sub = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        Stage.tap(sub.findViewById(R.id.pay_sub_btn));
        // Subscribing with no store connection gives the same not-connected tip.
        assertEquals(sub.getString(R.string.billing_client_not_connect), text(sub, R.id.alert_dialog_tip));
        Stage.tap(last(sub, R.id.alert_dialog_ok));
        hand(BillingHelper.SKU_THREE_MONTH, "j18-sub-unpaid");
        until(() -> shows(sub, R.id.alert_dialog_tip, sub.getString(R.string.purchase_verify_fail)));
        // The unpaid subscription leaves the user without VIP.
        assertFalse(UserInfoHolder.isVip());
        ApiServer.markPurchasePaid("j18-sub-paid");
        hand(BillingHelper.SKU_THREE_MONTH, "j18-sub-paid");
        until(() -> shows(sub, R.id.alert_dialog_tip, sub.getString(R.string.vip_upgrade_success)));
        assertTrue(UserInfoHolder.isVip());
        // The already-open center hides its upgrade entry without being reopened.
        assertEquals(View.GONE, center.findViewById(R.id.my_center_upgrade_fr).getVisibility());
        assertEquals(1, prefs().getInt("vipStatus", 0));
        assertEquals(1, user(tok, me).getInt("vip_status"));
    }

    /** What the billing library would hand the app's purchase listener for a finished purchase. */
    private static void hand(String sku, String token) throws Exception {
        // Builds a store purchase record: orderId prefixed with GPA., purchaseState 0 and
        // acknowledged false, with the purchase token also used as the key marked paid on the
        // server.
        String json = new JSONObject().put("orderId", "GPA." + token).put("packageName", RuntimeEnvironment.getApplication().getPackageName())
                .put("productId", sku).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", token).put("acknowledged", false).toString();
        // Calls the listener directly with an OK result and a single Purchase made from that JSON
        // and a fixed signature.
        TransDApp.getBillingHelper().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(json, "signature")));
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the app keeps coins and vipStatus in the file named profile.
        return RuntimeEnvironment.getApplication().getSharedPreferences("profile", 0);
    }

    /** The stanzas the chat stand-in keeps for a user who is offline. */
    private static String pendingFor(String user) {
        // Reads ChatServer's static offline map by reflection; a user with no entry yields an
        // empty string.
        List<?> kept = (List<?>) ((Map<?, ?>) field(ChatServer.class, null, "offline")).get(user);
        StringBuilder b = new StringBuilder();
        for (Object p : kept == null ? new Object[0] : kept.toArray()) {
            // Each kept entry's stanza is turned into text by its private xml method and appended,
            // so callers search the result for attributes such as giftType.
            Object x = field(p.getClass(), p, "stanza");
            b.append(q(() -> { java.lang.reflect.Method m = x.getClass().getDeclaredMethod("xml"); m.setAccessible(true); return m.invoke(x); }));
        }
        return b.toString();
    }
}
