/*
 * Drives the moment screens end to end under Robolectric against a local API server. Users are
 * registered and moments posted over HTTP, then the real activities and fragments are built and
 * tapped, and each result is checked both in the UI and through the server API. Every wait goes
 * through await, which moves the main looper clock 20 ms before each check, so list loads, delayed
 * refreshes and popups get to run. Started activities do not run on their own under Robolectric,
 * so each next screen is built by hand from the intent the shadow recorded, which keeps each test
 * on the app's own navigation path.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.presentation.activity.LoginActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MomentCommentActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MomentNotifyListActivity;
import com.zalrivik.transhookup.transd.presentation.activity.UserMomentListActivity;
import com.zalrivik.transhookup.transd.presentation.activity.ReportActivity;
import com.zalrivik.transhookup.transd.presentation.activity.SubscribeActivity;
import com.zalrivik.transhookup.transd.presentation.activity.UserInfoActivity;
import com.zalrivik.transhookup.transd.presentation.fragment.MomentFragment;
import com.zalrivik.transhookup.transd.presentation.fragment.MomentListFragment;
import com.zalrivik.transhookup.transd.proto.Badge;
import com.zalrivik.transhookup.transd.proto.MomentType;
import com.zalrivik.transhookup.transd.tool.BusiLogic;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

/** The moment feed, comments, one user's moments and moment notifications. */
@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest {

    /** The new list pages in, a like counts, the own moment is deleted; hot and favourite lists; avatar, report, block. */
    @Test
    public void feedLikeDeleteBlockReportProfile() throws Exception {
        Stage.up();
        JSONObject bob = Stage.register("j24b@example.com", "secret1", "Bob", 1);
        JSONObject me = Stage.register("j24a@example.com", "secret1", "Amy", 2);
        String bobToken = bob.getString("token"), bobId = bob.getString("uid");
        // 21 moments from the poster plus one own moment make 22 in the new list, more than the
        // first page of 20 asserted below, so paging gets exercised.
        for (int i = 0; i < 21; i++) post(bobToken, "bob " + i);
        // A short pause so the own moment is posted after the poster's 21 and sorts first in the
        // newest-first list that is checked at position 0.
        Thread.sleep(5);
        post(me.getString("token"), "amy's own");
        // The logged-in user favourites the poster, which fills the favourites tab used later.
        Stage.api("connection/fav", me.getString("token"), "uid", bobId);
        HomeActivity home = openHome("j24a@example.com");
        MomentListFragment list = openTab(home, 0);
        RecyclerView rv = list.getView().findViewById(R.id.moment_list);
        // The first page holds 20 of the 22 moments.
        await(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals("amy's own", text(rv, 0, R.id.moment_content));
        // Scrolling to the end loads the second page.
        int total = Stage.api("moment/moment_list", me.getString("token"), "per_page", "1000").getJSONArray("moments").length();
        // Each poll scrolls further, since a new page only loads when the end is reached again.
        await(() -> { rv.scrollBy(0, 5000); return rv.getAdapter().getItemCount() == total; });

        // Position 2 is the moment "bob 19": position 0 is the own moment and position 1 is "bob
        // 20".
        Stage.tap(at(rv, 2).findViewById(R.id.moment_like_icon));
        // The count shown updates right after the tap.
        assertEquals("1", text(rv, 2, R.id.moment_like_count));
        // In the poster's own newest-first list, index 1 is the same "bob 19" moment, so its
        // server-side liked_count must reach 1.
        await(() -> Stage.api("moment/user", bobToken, "uid", bobId).optJSONArray("moments").optJSONObject(1).optInt("liked_count") == 1);

        // Row 0 is the own moment, whose more button shows the delete popup rather than the report
        // one.
        Stage.tap(at(rv, 0).findViewById(R.id.moment_more_btn));
        // The popup's content view itself takes the tap; menu reads the fragment's delMenu field
        // and asserts it is showing.
        Stage.tap(menu(list, "delMenu").getContentView());
        await(() -> rv.getAdapter().getItemCount() == total - 1);
        // With the own moment gone, the poster's newest moment moves to the top.
        assertEquals("bob 20", text(rv, 0, R.id.moment_content));
        // Listing the logged-in user's moments with the poster's token confirms the delete reached
        // the server.
        assertEquals(0, Stage.api("moment/user", bobToken, "uid", me.getString("uid")).getJSONArray("moments").length());

        // Moment tab 1 is the hot list.
        RecyclerView hot = openTab(home, 1).getView().findViewById(R.id.moment_list);
        await(() -> hot.getAdapter().getItemCount() > 0);
        // The liked moment comes before the newer one with no likes.
        int i = 0;
        while (!text(hot, i, R.id.moment_content).equals("bob 19")) assertFalse(text(hot, i++, R.id.moment_content).equals("bob 20"));
        // Moment tab 2 is the favourites list, holding the favourited poster's 21 moments, 20 on
        // the first page.
        list = openTab(home, 2);
        RecyclerView fav = list.getView().findViewById(R.id.moment_list);
        await(() -> fav.getAdapter().getItemCount() == 20);
        assertEquals("bob 20", text(fav, 0, R.id.moment_content));

        // Tapping the avatar only records an intent for the sender's profile; it is checked, not
        // built.
        Stage.tap(at(fav, 0).findViewById(R.id.moment_sender_avatar));
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bobId, profile.getStringExtra("uid"));

        Stage.tap(at(fav, 0).findViewById(R.id.moment_more_btn));
        // The report item starts the report screen with the moment's sender passed as the user
        // extra.
        Stage.tap(menu(list, "reportMenu").getContentView().findViewById(R.id.popup_report));
        Intent report = shadowOf(home).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(bobId, report.getStringExtra("user"));

        Stage.tap(at(fav, 0).findViewById(R.id.moment_more_btn));
        // Blocking asks for confirmation in a dialog whose OK button is found through the home
        // activity's views.
        Stage.tap(menu(list, "reportMenu").getContentView().findViewById(R.id.popup_block));
        Stage.tap(home.findViewById(R.id.alert_dialog_ok));
        // Every row came from the blocked user, so the favourites list empties.
        await(() -> fav.getAdapter().getItemCount() == 0);
        assertTrue(ApiServer.isBlocked(me.getString("uid"), bobId));
    }

    /** The owner opens a moment's comments from the feed; a new comment shows and reaches the server; an empty one is not sent. */
    @Test
    public void commentsListAndSend() throws Exception {
        Stage.up();
        JSONObject bob = Stage.register("j25b@example.com", "secret1", "Bob", 1);
        JSONObject me = Stage.register("j25a@example.com", "secret1", "Amy", 2);
        // The moment id from the post response lets the other user comment through the API before
        // the app opens.
        String id = post(me.getString("token"), "amy's moment").getJSONObject("moment").getString("id");
        Stage.api("moment/comment", bob.getString("token"), "moment_id", id, "content", "nice one");
        HomeActivity home = openHome("j25a@example.com");
        RecyclerView feed = openTab(home, 0).getView().findViewById(R.id.moment_list);
        await(() -> feed.getAdapter().getItemCount() > 0);
        assertEquals("amy's moment", text(feed, 0, R.id.moment_content));
        // On the user's own moment the comment icon opens the comments screen directly; on
        // another's moment the next test shows the VIP check instead.
        Stage.tap(at(feed, 0).findViewById(R.id.moment_comment_icon));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MomentCommentActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent carries the moment to the comments screen, which is built from it.
        MomentCommentActivity comments = Robolectric.buildActivity(MomentCommentActivity.class, next).setup().get();
        RecyclerView rv = comments.findViewById(R.id.comment_list);
        // Only the other user's comment exists so far.
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("nice one", text(rv, 0, R.id.comment_content));

        EditText input = comments.findViewById(R.id.comment_input);
        input.setText("thanks");
        Stage.tap(comments.findViewById(R.id.comment_send));
        await(() -> rv.getAdapter().getItemCount() == 2);
        // The new comment goes to the top, so the list is newest first, and the shown count
        // becomes 2.
        assertEquals("thanks", text(rv, 0, R.id.comment_content));
        assertEquals("2", str(comments, R.id.moment_comment_count));
        assertEquals("", input.getText().toString());
        // Read with the other user's token; index 0 is the newest comment on the server too.
        JSONArray onServer = Stage.api("moment/comment_list", bob.getString("token"), "moment_id", id).getJSONArray("comments");
        assertEquals("thanks", onServer.getJSONObject(0).getString("content"));

        // An empty comment is not sent.
        Stage.tap(comments.findViewById(R.id.comment_send));
        // One 20 ms looper step gives any send a chance to run before the counts are compared.
        await(() -> true);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The server still holds just the two comments.
        assertEquals(2, Stage.api("moment/comment_list", bob.getString("token"), "moment_id", id).getJSONArray("comments").length());
    }

    /** Another's comments need VIP; a VIP user opens them and the detail's gift button opens the gift dialog there. */
    @Test
    public void othersCommentsNeedVipAndGiftFromDetail() throws Exception {
        Stage.up();
        JSONObject bob = Stage.register("j25d@example.com", "secret1", "Bob", 1);
        JSONObject amy = Stage.register("j25c@example.com", "secret1", "Amy", 2);
        post(amy.getString("token"), "amy's other");
        HomeActivity home = openHome("j25d@example.com");
        RecyclerView feed = openTab(home, 0).getView().findViewById(R.id.moment_list);
        await(() -> feed.getAdapter().getItemCount() > 0);
        assertEquals("amy's other", text(feed, 0, R.id.moment_content));
        // Without VIP, the comment icon on another user's moment leads to the subscribe screen.
        Stage.tap(at(feed, 0).findViewById(R.id.moment_comment_icon));
        assertEquals(SubscribeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ChatSessionJobsTest.vip(bob);  // only test code makes a purchase paid
        // A new login and home screen are built after the purchase instead of reusing the first
        // home.
        HomeActivity vipHome = openHome("j25d@example.com");
        RecyclerView vipFeed = openTab(vipHome, 0).getView().findViewById(R.id.moment_list);
        await(() -> vipFeed.getAdapter().getItemCount() > 0);
        Stage.tap(at(vipFeed, 0).findViewById(R.id.moment_comment_icon));
        Intent next = shadowOf(vipHome).getNextStartedActivity();
        assertEquals(MomentCommentActivity.class.getName(), next.getComponent().getClassName());
        MomentCommentActivity comments = Robolectric.buildActivity(MomentCommentActivity.class, next).setup().get();
        // The gift button sits in the moment header (moment_data) of the comments screen; the
        // dialog title then appearing in that activity shows the dialog opened there.
        Stage.tap(comments.findViewById(R.id.moment_data).findViewById(R.id.moment_gift_btn));
        await(() -> comments.findViewById(R.id.dlg_gift_title) != null);
        // The subscriber stops the event's delivery, which EventBus allows only in POSTING mode; it logs a refusal.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.type >= Log.WARN));
    }

    /** One user's moments (moment/user) from My center's entry and from another user's profile. */
    @Test
    public void userMomentsFromMyCenterAndProfile() throws Exception {
        Stage.up();
        JSONObject bob = Stage.register("j27b@example.com", "secret1", "Bob", 1);
        JSONObject me = Stage.register("j27a@example.com", "secret1", "Amy", 2);
        // Posted in this order, the own moments come back newest first, with the other user's
        // moment between them in the feed.
        post(me.getString("token"), "first of mine");
        post(bob.getString("token"), "bob's");
        post(me.getString("token"), "second of mine");
        HomeActivity home = openHome("j27a@example.com");
        ((TabLayout) home.findViewById(R.id.home_top_nav)).getTabAt(4).select();
        await(() -> home.findViewById(R.id.my_center_moments) != null);
        Stage.tap(home.findViewById(R.id.my_center_moments));
        UserMomentListActivity mine = openUserMoments(home);
        // The own list is titled with the fixed my_moments string; another user's list shows their
        // nick, as checked below.
        assertEquals(mine.getString(R.string.my_moments), str(mine, R.id.user_moment_title));
        RecyclerView rv = mine.findViewById(R.id.moment_list);
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("second of mine", text(rv, 0, R.id.moment_content));
        assertEquals("first of mine", text(rv, 1, R.id.moment_content));

        RecyclerView feed = openTab(home, 0).getView().findViewById(R.id.moment_list);
        await(() -> feed.getAdapter().getItemCount() > 1);
        // Feed order is "second of mine", "bob's", "first of mine", so position 1 is the other
        // user's moment and its avatar opens that profile.
        Stage.tap(at(feed, 1).findViewById(R.id.moment_sender_avatar));
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The profile fills in the nick once it has loaded from the server.
        await(() -> "Bob".equals(str(profile, R.id.user_info_nick)));
        // The moment row's middle is its thumbnail grid (which takes the touch there): the user scrolls to it and taps a thumbnail.
        GridView thumbnails = profile.findViewById(R.id.user_info_moment_grid);
        await(() -> thumbnails.getChildCount() > 0);
        Stage.tap(ProfileJobsTest.scrolledTo(thumbnails.getChildAt(0)));
        UserMomentListActivity bobs = openUserMoments(profile);
        assertEquals("Bob", str(bobs, R.id.user_moment_title));
        RecyclerView bobRv = bobs.findViewById(R.id.moment_list);
        // Only that user's single moment is listed, none of the viewer's.
        await(() -> bobRv.getAdapter().getItemCount() == 1);
        assertEquals("bob's", text(bobRv, 0, R.id.moment_content));
    }

    /** The feed's bell opens the moment notifications (moment/msglist) and resets the moment badge. */
    @Test
    public void notificationsFromBell() throws Exception {
        Stage.up();
        JSONObject bob = Stage.register("j28b@example.com", "secret1", "Bob", 1);
        JSONObject me = Stage.register("j28a@example.com", "secret1", "Amy", 2);
        // The other user's like on this moment is what makes the moment badge count 1.
        String id = post(me.getString("token"), "like me").getJSONObject("moment").getString("id");
        Stage.api("moment/like", bob.getString("token"), "moment_id", id);
        HomeActivity home = openHome("j28a@example.com");
        MomentListFragment list = openTab(home, 0);
        // The bell and its count belong to the parent MomentFragment, not to the list fragment.
        MomentFragment moments = (MomentFragment) list.getParentFragment();
        // Kept only to tell, by identity, when a newer badge object has replaced it.
        Badge fromLogin = UserInfoHolder.getMyBadge();
        BusiLogic.getUserOverview(); // as AppObserver does when the app comes to the foreground
        TextView count = moments.getView().findViewById(R.id.moment_ntf_num);
        // The overview's badge replaces the login's; one still on its way would undo the reset below.
        await(() -> UserInfoHolder.getMyBadge() != fromLogin && count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());
        // The day's first overview also brings the sign-in coins dialog, which the user closes first.
        await(() -> home.findViewById(R.id.dlg_earn_ok) != null);
        Stage.tap(home.findViewById(R.id.dlg_earn_ok));
        await(() -> home.findViewById(R.id.dlg_earn_ok) == null);

        // The sign-in dialog is closed by now, so the tap reaches the bell.
        Stage.tap(moments.getView().findViewById(R.id.moment_ntf_btn));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MomentNotifyListActivity.class.getName(), next.getComponent().getClassName());
        MomentNotifyListActivity notes = Robolectric.buildActivity(MomentNotifyListActivity.class, next).setup().get();
        RecyclerView rv = notes.findViewById(R.id.moment_notify_list);
        await(() -> rv.getAdapter().getItemCount() == 1);
        // The item count is ready before rows are laid out, so the first row is awaited
        // separately.
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the liker's nick followed by a comma and the age.
        assertTrue(str(row, R.id.item_nick_age).startsWith("Bob, "));
        // Opening the list zeroes the local moment badge, which hides the count, and the server's
        // moment badge as well.
        await(() -> UserInfoHolder.getMyBadge().newMomentCount == 0);
        await(() -> count.getVisibility() == View.GONE);
        assertEquals(0, Stage.api("user/badge", me.getString("token")).getJSONObject("badge").getInt("moment"));
        Stage.tap(row);
        // Tapping the row starts a screen for the liker, whose uid goes in the uid extra.
        assertEquals(bob.getString("uid"), shadowOf(notes).getNextStartedActivity().getStringExtra("uid"));
    }

    /**
     * Asserts the last started intent targets the user moments screen and builds that screen from
     * it, so it gets the extras the app sent. getNextStartedActivity consumes the intent, so this
     * is called once per navigation.
     */
    private static UserMomentListActivity openUserMoments(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(UserMomentListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UserMomentListActivity.class, next).setup().get();
    }

    // ------------------------------------------------------------------ helpers

    /** Stage.await, with the main looper's clock moving on as it would (delayed posts such as the lists' first refresh run). */
    static void await(BooleanSupplier condition) {
        // The looper is idled before each check, so the condition sees the state after queued work
        // has run; the timeout and polling belong to Stage.await.
        Stage.await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /**
     * Uses the password every account in these tests is registered with; peek waits for login's
     * next screen without consuming it, and get then takes that intent to build home.
     */
    static HomeActivity openHome(String email) {
        LoginActivity login = Stage.login(email, "secret1");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Selects Home's moments tab, then the moment tab at index; returns its list once it has loaded. */
    private static MomentListFragment openTab(HomeActivity home, int index) {
        ((TabLayout) home.findViewById(R.id.home_top_nav)).getTabAt(1).select();
        // The last MomentFragment among the activity's fragments is used; if none is attached
        // after selecting top tab 1, moments stays null and the next line throws.
        MomentFragment moments = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MomentFragment) moments = (MomentFragment) f;
        TabLayout tabs = moments.getView().findViewById(R.id.moment_top_tabs);
        // Top tab 1 is the moments section; index picks new, hot or favourites within it.
        tabs.getTabAt(index).select();
        MomentFragment m = moments;
        // The type argument is compared by identity with the enum for index (0 NEW, 1 HOT, 2 FAV),
        // so the wait does not stop on the previous tab's fragment still in the frame, and a view
        // is required too. An index above 2 throws out of bounds.
        await(() -> m.getChildFragmentManager().findFragmentById(R.id.moment_main_frame) != null
                && m.getChildFragmentManager().findFragmentById(R.id.moment_main_frame).getView() != null
                && m.getChildFragmentManager().findFragmentById(R.id.moment_main_frame).getArguments().get("type")
                == new MomentType[]{MomentType.NEW, MomentType.HOT, MomentType.FAV}[index]);
        return (MomentListFragment) m.getChildFragmentManager().findFragmentById(R.id.moment_main_frame);
    }

    /** Scrolls the row into view and returns it once laid out. */
    private static View at(RecyclerView rv, int position) {
        // Layout happens on the looper, so the holder only exists after await has idled it.
        rv.scrollToPosition(position);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Goes through at, so the row is scrolled into view before its text is read.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return str(at(rv, position), id);
    }

    static String str(Object root, int id) {
        // root must be a View or an Activity, and id must name a TextView under it; anything else
        // makes a cast throw.
        return ((TextView) (root instanceof View ? ((View) root).findViewById(id) : ((Activity) root).findViewById(id))).getText().toString();
    }

    private static PopupWindow menu(MomentListFragment list, String name) throws Exception {
        // name is a private PopupWindow field of MomentListFragment; the popup must already be
        // showing, which is asserted before it is returned.
        Field f = MomentListFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        PopupWindow w = (PopupWindow) f.get(list);
        assertTrue(w.isShowing());
        return w;
    }

    /** Posts a one-photo moment as another client would (multipart moment/post). */
    static JSONObject post(String token, String text) throws Exception {
        // The boundary shared by the content type header and every part separator.
        String b = "----j24";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Three parts: the text, a photo_file field naming the file part p0, and that file part
        // p0, whose bytes follow.
        String head = "--" + b + "\r\nContent-Disposition: form-data; name=\"content\"\r\n\r\n" + text + "\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"photo_file\"\r\n\r\np0\r\n"
                + "--" + b + "\r\nContent-Disposition: form-data; name=\"p0\"; filename=\"p0.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n";
        body.write(head.getBytes(StandardCharsets.UTF_8));
        // A four-byte body for the photo file part.
        body.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The closing boundary carries a trailing -- after the marker.
        body.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        // The transd.api.url property is the base URL and must end with a path separator, since
        // moment/post is appended directly.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("transd.api.url") + "moment/post").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        // The token in X-Token makes the post come from that user's session.
        c.setRequestProperty("X-Token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toByteArray());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // getInputStream throws on an HTTP error status, so a failed post fails the calling test.
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        // Callers read moment.id from this response to address the new moment.
        return new JSONObject(bytes.toString("UTF-8"));
    }
}
