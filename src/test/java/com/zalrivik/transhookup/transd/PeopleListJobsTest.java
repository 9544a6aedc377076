package com.zalrivik.transhookup.transd;

import static com.zalrivik.transhookup.transd.HomeJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.presentation.fragment.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;


/** Likes, visitors and favourites lists, the liked and match lists, my own favourites, paging and badge resets. */
@RunWith(RobolectricTestRunner.class)
public class PeopleListJobsTest {
    @After
    public void closeAll() {
        new HomeJobsTest().closeAll();
    }

    /** My unread count of one kind on the server. */
    static int badge(String key) {
        return Stage.api("user/badge", SessionManager.getSessionId()).optJSONObject("badge").optInt(key);
    }

    static String nick(RecyclerView rows, int pos) {
        View row = row(rows, pos);
        return text(row, row.findViewById(R.id.record_item_nick) != null ? R.id.record_item_nick : R.id.track_item_nick_age);
    }

    /** Opens the screen a My center entry starts; returns its list. */
    static RecyclerView fromCenter(HomeActivity home, int entry, Class<? extends BaseActivity> screen) {
        Stage.tap(tab(home, 4, MyCenterFragment.class).getView().findViewById(entry));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next).get().findViewById(R.id.record_list_view);
    }

    @Test
    public void connectionListsMaskedForNonVipAndBadgesReset() throws Exception {
        Stage.up();
        String me = Stage.register("people12@example.com", "secret1", "Pat", 2).optString("uid");
        Stage.api("match/action", Stage.register("people12a@example.com", "secret1", "Lou", 1).optString("token"), "uid", me, "option", "like");
        Stage.api("user/detail", Stage.register("people12b@example.com", "secret1", "Vic", 1).optString("token"), "uid", me);
        Stage.api("connection/fav", Stage.register("people12c@example.com", "secret1", "Fern", 1).optString("token"), "uid", me);
        deviceAt(40.7128, -74.006);
        ActivityController<HomeActivity> hc = home("people12@example.com", "secret1");
        ConnectionFragment conn = tab(hc.get(), 3, ConnectionFragment.class);
        TabLayout tabs = conn.getView().findViewById(R.id.connection_top_tabs);
        String[] badges = {"likeme", "viewedme", "fav"};
        for (int i = 0; i < 3; i++) {
            Stage.tap(tabs.getTabAt(i).view);
            Fragment f = conn.getChildFragmentManager().getFragments().get(i);
            assertTrue(f instanceof RecordListFragment && f.isVisible());
            RecyclerView rows = f.getView().findViewById(R.id.record_list_view);
            Stage.await(() -> rows.getAdapter().getItemCount() == 1);
            // a non-VIP user sees the person masked under the upgrade banner
            assertEquals("", nick(rows, 0));
            assertEquals(View.VISIBLE, f.getView().findViewById(R.id.record_list_vip_fr).getVisibility());
            String key = badges[i];
            if (i > 0) Stage.await(() -> badge(key) == 0);
        }
        Stage.await(() -> UserInfoHolder.getMyBadge().newVisitorCount + UserInfoHolder.getMyBadge().newFavCount == 0);
        // the likes list resets its badge from its second showing on (Home back in front)
        assertEquals(1, badge("likeme"));
        Stage.tap(tabs.getTabAt(0).view);
        hc.pause().resume();
        Stage.await(() -> badge("likeme") == 0);
    }

    @Test
    public void likedAndMatchListsPageOnAndFavouritesEntry() throws Exception {
        Stage.up();
        JSONObject mine = Stage.register("pages12@example.com", "secret1", "Quin", 2);
        String me = mine.optString("uid");
        for (int i = 0; i < 23; i++) {
            JSONObject u = Stage.register("pages12u" + i + "@example.com", "secret1", "P" + i, 1);
            Stage.api("match/action", mine.optString("token"), "uid", u.optString("uid"), "option", "like");
            if (i < 22) Stage.api("match/action", u.optString("token"), "uid", me, "option", "like");
            if (i == 0) Stage.api("connection/fav", u.optString("token"), "uid", me);
        }
        deviceAt(40.7128, -74.006);
        HomeActivity home = home("pages12@example.com", "secret1").get();
        assertEquals(22, badge("match"));

        // people I liked (not gated): 20, then the rest after the last one's index
        RecyclerView liked = fromCenter(home, R.id.my_center_like_fr, LikeListActivity.class);
        Stage.await(() -> liked.getAdapter().getItemCount() == 20);
        assertEquals("P22", nick(liked, 0));
        more(liked);
        Stage.await(() -> liked.getAdapter().getItemCount() == 23);
        assertEquals("P0", nick(liked, 22));

        // matches: the match badge is reset on opening; 20 rows, then the other two
        RecyclerView matches = fromCenter(home, R.id.my_center_match_fr, MatchListActivity.class);
        Stage.await(() -> matches.getAdapter().getItemCount() == 20);
        Stage.await(() -> badge("match") == 0);
        assertTrue(nick(matches, 0).startsWith("P21"));
        more(matches);
        Stage.await(() -> matches.getAdapter().getItemCount() == 22);

        // a "fav" push opens who favourited me; the badge is reset
        assertEquals(1, badge("fav"));
        RecyclerView favMe = open(FavListActivity.class, new Intent(home, FavListActivity.class)).get().findViewById(R.id.record_list_view);
        Stage.await(() -> favMe.getAdapter().getItemCount() == 1);
        Stage.await(() -> badge("fav") == 0);

        // My center's Favourites: the two people I favourited from their profiles
        Set<String> picked = Set.of(nick(liked, 0), nick(liked, 1));
        for (int pos = 0; pos < 2; pos++) Stage.tap(profile(liked, pos).findViewById(R.id.user_info_fav_btn));
        Stage.await(() -> myFavs() == 2);
        RecyclerView myList = fromCenter(home, R.id.my_center_fav_fr, MyFavListActivity.class);
        Stage.await(() -> myList.getAdapter().getItemCount() == 2);
        assertEquals(picked, Set.of(nick(myList, 0), nick(myList, 1)));
        // a row opens that profile; unfavourited there, it is gone from the list once pulled to refresh
        String gone = nick(myList, 0);
        UserInfoActivity p = profile(myList, 0);
        assertEquals(gone, ((TextView) p.findViewById(R.id.user_info_nick)).getText().toString());
        Stage.tap(p.findViewById(R.id.user_info_fav_btn));
        Stage.await(() -> myFavs() == 1);
        pull(myList);
        Stage.await(() -> myList.getAdapter().getItemCount() == 1 && !gone.equals(nick(myList, 0)));
    }

    static int myFavs() {
        return Stage.api("connection/myfav_list", SessionManager.getSessionId()).optJSONArray("items").length();
    }

    /** A finger on a row of a people list; returns the profile it opens, once loaded. */
    static UserInfoActivity profile(RecyclerView rows, int pos) {
        Stage.tap(shown(rows, pos));
        Intent next = shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity a = open(UserInfoActivity.class, next).get();
        ProfileJobsTest.until(() -> ((TextView) a.findViewById(R.id.user_info_nick)).length() > 0);
        return a;
    }

    @Test
    public void vipVisitorListShowsNamesAndPagesByTime() throws Exception {
        Stage.up();
        JSONObject mine = Stage.register("vip12@example.com", "secret1", "Vera", 2);
        ChatSessionJobsTest.vip(mine);  // a subscription the test marks paid, verified by the server as the app would ask
        for (int i = 0; i < 25; i++) {
            if (i == 5) Thread.sleep(1100);  // the five oldest visits a second earlier: the index is in seconds
            Stage.api("user/detail", Stage.register("vip12v" + i + "@example.com", "secret1", "V" + i, 1).optString("token"), "uid", mine.optString("uid"));
        }
        deviceAt(40.7128, -74.006);
        HomeActivity home = home("vip12@example.com", "secret1").get();
        assertTrue(UserInfoHolder.isVip());
        View root = open(VisitorListActivity.class, new Intent(home, VisitorListActivity.class)).get().getWindow().getDecorView();
        RecyclerView rows = root.findViewById(R.id.record_list_view);
        Stage.await(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, root.findViewById(R.id.record_list_vip_fr).getVisibility());
        assertTrue(nick(rows, 0).startsWith("V"));
        more(rows);
        Stage.await(() -> rows.getAdapter().getItemCount() == 25);
        Stage.await(() -> badge("viewedme") == 0);
    }
}
