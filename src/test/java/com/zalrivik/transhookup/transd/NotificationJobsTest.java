/*
 * Checks the notifications list and two dialogs against the local API and chat servers. The first
 * test fills the list from the server side with support replies and a gift, then checks paging,
 * repeated refreshes, the row actions and that opening the list clears the server's notification
 * badge. The second closes a system notice four times to reach the offer to turn notices off, then
 * rates the app low and then high from settings, checking what each rating sends or opens.
 */
package com.zalrivik.transhookup.transd;

import static com.zalrivik.transhookup.transd.ProfileJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import standin.*;


/** The notifications list, the notification-off dialog, the rating dialog. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    @Test
    public void listRefreshesPagesAndOpensChatOrUpgrade() throws Exception {
        Stage.up();
        JSONObject ann = Stage.register("j19a@example.com", "secret1", "Ann", 1);
        // A feedback item gives the support replies something to answer.
        String fb = Stage.api("fb_new", ann.getString("token"), "content", "Hello").getString("item_id");
        // 16 support replies plus the gift below make 17 notifications: 15 on the first page, then
        // 17 once the next page loads.
        for (int i = 1; i <= 16; i++) ApiServer.supportReply(fb, "Reply " + i, false);
        String bea = Stage.register("j19b@example.com", "secret1", "Bea", 2).getString("token");
        Stage.api("user/overview", bea);
        Stage.api("user/gift", bea, "to", ann.getString("uid"), "type", "1");
        Stage.login("j19a@example.com", "secret1");
        String tok = SessionManager.getSessionId();

        NotificationListActivity a = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.ntf_list_view);
        until(() -> list.getAdapter().getItemCount() == 15 && list.getChildCount() > 0);
        // Row 0 is the gift sender, the newest item.
        assertEquals("Bea", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.track_item_nick_age)).getText().toString());
        // Opening the list clears the server's notification badge.
        until(() -> q(() -> Stage.api("user/badge", tok).getJSONObject("badge").getInt("notification")) == 0);

        // two refreshes in a row keep one page of rows
        SmartRefreshLayout pull = a.findViewById(R.id.ntf_list_layout);
        for (int i = 0; i < 2; i++) {
            // autoRefresh is asserted true, so each round first waits until no refresh is running.
            until(() -> pull.getState() == RefreshState.None);
            assertTrue(pull.autoRefresh());
            until(() -> pull.getState() == RefreshState.None && list.getChildCount() > 0);
            // A refresh replaces the page instead of adding to it, so the count stays at 15 after
            // both rounds.
            assertEquals(15, list.getAdapter().getItemCount());
        }
        // scrolling to the end loads the next page
        list.scrollBy(0, 100000);
        until(() -> list.getAdapter().getItemCount() == 17);
        list.scrollToPosition(0);
        until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The gift sender's row offers chat, and its avatar leads to the subscribe screen.
        assertEquals(View.VISIBLE, row.findViewById(R.id.track_item_chat_btn).getVisibility());
        Stage.tap(row.findViewById(R.id.track_item_chat_btn));
        assertEquals(ChatActivity.class.getName(), opened(a));
        Stage.tap(row.findViewById(R.id.track_item_avatar));
        assertEquals(SubscribeActivity.class.getName(), opened(a));
        View support = list.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 is a support reply, which has no chat button.
        assertEquals(View.GONE, support.findViewById(R.id.track_item_chat_btn).getVisibility());
    }

    @Test
    public void noticeClosedOftenOffersTurningOffAndRatingDialogRoutesByStars() throws Exception {
        Stage.up();
        String bea = Stage.register("j19d@example.com", "secret1", "Dee", 2).getString("uid");
        Stage.register("j19c@example.com", "secret1", "Cal", 1);
        Stage.login("j19c@example.com", "secret1");
        String tok = SessionManager.getSessionId(), me = UserInfoHolder.getMyProfile().id;
        until(() -> ChatServer.isOnline(me));

        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // the fourth close of a notice in a day offers to turn notices off
        for (int i = 1; i <= 4; i++) {
            String text = "Dee likes you " + i;
            // Each notice has its own text so the wait matches this round's dialog and not the one
            // just closed.
            ChatServer.sendNotify(me, bea, "like", text);
            until(() -> shows(a, R.id.dlg_ntf_text, text));
            Stage.tap(last(a, R.id.dlg_ntf_close));
        }
        // After the fourth close the offer is the application's latest popup window.
        PopupWindow off = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(off.isShowing());
        Stage.tap(off.getContentView().findViewById(R.id.ntf_off));
        // Turning notices off sets push_set to 0 on the server; optInt treats a missing key as 1,
        // so an absent field does not pass.
        until(() -> user(tok, me).optInt("push_set", 1) == 0);

        // a low rating asks for feedback, sent with the stars
        until(() -> last(a, R.id.setting_rating_fr) != null);
        // The notice dialog has to be gone before the rating dialog is opened.
        untilGone(a, R.id.dlg_ntf_close);
        Stage.tap(last(a, R.id.setting_rating_fr));
        Stage.tap(last(a, R.id.dlg_rate_star_2));
        // Two stars reveal the feedback input.
        assertEquals(View.VISIBLE, last(a, R.id.dlg_rate_feedback_input).getVisibility());
        ((EditText) last(a, R.id.dlg_rate_feedback_input)).setText("Too few people nearby");
        Stage.tap(last(a, R.id.dlg_rate_feedback_send));
        until(() -> feedbacks(tok).length() == 1);
        JSONObject sent = feedbacks(tok).getJSONObject(0);
        // Stars and text are joined into one string so a single assert checks both fields.
        assertEquals("2 Too few people nearby", sent.getInt("stars") + " " + sent.getString("content"));
        // four or more stars go to the store
        untilGone(a, R.id.dlg_rate_feedback_send);
        Stage.tap(last(a, R.id.setting_rating_fr));
        Stage.tap(last(a, R.id.dlg_rate_star_4));
        Intent store = shadowOf(a).getNextStartedActivity();
        // Four stars open the store page for this package instead of asking for feedback.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + a.getPackageName(), store.getAction() + " " + store.getDataString());
        assertEquals(4, SharedPrefTool.getIntData("sp_flag", "rating_stars"));
        // No feedback is sent for the high rating; the count stays at the one low-rating item.
        assertEquals(1, feedbacks(tok).length());
    }

    /**
     * Reads the feedback items the server holds for this token.
     */
    private static org.json.JSONArray feedbacks(String tok) {
        return q(() -> Stage.api("fb_list", tok).getJSONArray("items"));
    }
}
