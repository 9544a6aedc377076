package com.zalrivik.transhookup.transd;

import static com.zalrivik.transhookup.transd.HomeJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.presentation.fragment.*;
import com.zalrivik.transhookup.transd.presentation.view.card.*;
import com.zalrivik.transhookup.transd.tool.Common;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Spark swiping and the Square grid. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {
    // each test's people sit around its own longitude, far from other tests' users, so ours come first by distance
    static final double LAT = 64.1466;

    @After
    public void closeAll() {
        new HomeJobsTest().closeAll();
    }

    /** Registers a user placed about km kilometres north of LAT/lon; returns its answer. */
    static JSONObject near(double lon, String email, String nick, int gender, double km) {
        JSONObject u = Stage.register(email, "secret1", nick, gender);
        Stage.api("user/profile", u.optString("token"), "lat", Double.toString(LAT + km / 111.0), "long", Double.toString(lon));
        return u;
    }

    static PlayCardLayout sparkCards(HomeActivity home) {
        MatchFragment match = tab(home, 0, MatchFragment.class);
        return child(match.getChildFragmentManager().getFragments(), SparkFragment.class).getView().findViewById(R.id.swipe_card_view);
    }

    static PlayCardView top(PlayCardLayout cards) {
        return (PlayCardView) cards.getTopCard();
    }

    static String topNick(PlayCardLayout cards) {
        return top(cards) == null ? null : top(cards).getContent().nickname;
    }

    @Test
    public void sparkLikeMatchesAndPassSkips() throws Exception {
        Stage.up();
        JSONObject me = Stage.register("spark9@example.com", "secret1", "Sam", 2);
        Stage.api("user/profile", me.optString("token"), "interested_in", "1");
        JSONObject bob = near(-21.9, "spark9bob@example.com", "Bob", 1, 1);
        near(-21.9, "spark9carl@example.com", "Carl", 1, 2);
        near(-21.9, "spark9dana@example.com", "Dana", 2, 0.5);
        Stage.api("match/action", bob.optString("token"), "uid", me.optString("uid"), "option", "like");
        deviceAt(LAT, -21.9);
        HomeActivity home = home("spark9@example.com", "secret1").get();
        PlayCardLayout cards = sparkCards(home);
        // seeking men (the filter's gender) keeps Dana out; nearest first
        Stage.await(() -> top(cards) != null);
        assertEquals("Bob", topNick(cards));
        assertEquals("Bob", text(top(cards), R.id.card_nick));

        // the deck shows after its entry animation
        ProfileJobsTest.until(() -> top(cards).isShown());
        Stage.tap(top(cards).findViewById(R.id.card_like_btn));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Stage.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent success = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(bob.optString("uid"), success.getStringExtra("uid"));
        assertNotNull(open(MatchSuccessActivity.class, success).get().findViewById(R.id.match_say_hi_input));

        Stage.await(() -> "Carl".equals(topNick(cards)));
        Stage.tap(top(cards).findViewById(R.id.card_dislike_btn));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // both were acted on: the server offers neither again
        Stage.await(() -> !Stage.api("match/play", SessionManager.getSessionId(), "type", "1", "gender", "1").toString().contains("Carl"));
        assertFalse(Stage.api("match/play", SessionManager.getSessionId(), "type", "1", "gender", "1").toString().contains("\"Bob\""));
    }

    @Test
    public void sparkDailyLimitShowsDialogForNonVip() throws Exception {
        Stage.up();
        JSONObject me = Stage.register("limit9@example.com", "secret1", "Lia", 2);
        for (int i = 0; i < 61; i++) {
            JSONObject u = near(-40.0, "limit9u" + i + "@example.com", "U" + i, 1, 3 + i);
            if (i < 60) Stage.api("match/action", me.optString("token"), "uid", u.optString("uid"), "option", "like");
        }
        deviceAt(LAT, -40.0);
        HomeActivity home = home("limit9@example.com", "secret1").get();
        PlayCardLayout cards = sparkCards(home);
        Stage.await(() -> top(cards) != null);
        PlayCardView first = top(cards);
        ProfileJobsTest.until(first::isShown);
        Stage.tap(first.findViewById(R.id.card_like_btn));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the server said the day's likes are used up: the app's limit dialog shows, the card stays
        assertNotNull(home.findViewById(R.id.dlg_like_Limit_btn));
        assertEquals(first, top(cards));
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void squareTabsPagingProfileTileAndBlur() throws Exception {
        Stage.up();
        Stage.register("square10@example.com", "secret1", "Sue", 2);
        for (int i = 0; i < 23; i++) near(10.0, "square10u" + i + "@example.com", "Sq" + i, 1, 0.2 * (i + 1));
        deviceAt(LAT, 10.0);
        HomeActivity home = home("square10@example.com", "secret1").get();
        MatchFragment match = tab(home, 0, MatchFragment.class);
        Stage.tap(((TabLayout) match.getView().findViewById(R.id.match_top_tabs)).getTabAt(0).view);
        View v = child(match.getChildFragmentManager().getFragments(), SquareFragment.class).getView();
        RecyclerView grid = v.findViewById(R.id.square_grid_view);
        // last-login tab first: a page of people with the profile tile seventh (the profile is incomplete)
        Stage.await(() -> grid.getAdapter().getItemCount() > 7);
        assertEquals(1, grid.getAdapter().getItemViewType(6));
        Stage.tap(shown(grid, 6));
        assertEquals(ProfileEditActivity.class.getName(), started(home));

        // newbies: the newest sign-up first
        TabLayout tabs = v.findViewById(R.id.square_tabs);
        Stage.tap(tabs.getTabAt(1).view);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Stage.await(() -> grid.getAdapter().getItemCount() > 0 && "Sq22".equals(text(row(grid, 0), R.id.square_item_nick)));

        // nearby tab: ours nearest first, 19 a page, the next page at the end
        Stage.tap(tabs.getTabAt(3).view);
        // the newbies page also holds 19: wait for the nearby page to replace it
        Stage.await(() -> grid.getAdapter().getItemCount() == 19 && !"Sq22".equals(text(row(grid, 0), R.id.square_item_nick)));
        assertEquals("Sq0", text(row(grid, 0), R.id.square_item_nick));
        assertEquals(View.VISIBLE, v.findViewById(R.id.square_verify_tip_fr).getVisibility());
        more(grid);
        Stage.await(() -> grid.getAdapter().getItemCount() > 19);

        // the free rows open the profile; past them a non-VIP user is sent to the upgrade
        Stage.tap(shown(grid, 0).findViewById(R.id.square_item_avatar));
        assertEquals(UserInfoActivity.class.getName(), started(home));
        Stage.tap(shown(grid, 12).findViewById(R.id.square_item_avatar));
        assertEquals(SubscribeActivity.class.getName(), started(home));
    }

    /** The distance the square tiles show holds south of the equator and on it. */
    @Test
    public void distanceHoldsSouthOfAndOnTheEquator() {
        // Sydney to Melbourne, and one degree of longitude along the equator
        assertEquals(714, Common.calcDistanceFromGPS(151.2093, -33.8688, 144.9631, -37.8136), 2);
        assertEquals(111, Common.calcDistanceFromGPS(10, 0, 11, 0), 1);
    }
}
