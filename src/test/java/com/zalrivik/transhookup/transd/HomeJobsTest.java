package com.zalrivik.transhookup.transd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.*;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.presentation.fragment.*;
import com.zalrivik.transhookup.transd.presentation.view.NoScrollViewPager;
import com.zalrivik.transhookup.transd.proto.RankItem;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Home and My center / top ranking; the helpers the other discovery job tests share. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes what a test opened, so its fragments leave EventBus; ButterKnife's click debounce re-enables first. */
    @After
    public void closeAll() {
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already past that state
            }
        }
        opened.clear();
    }

    /** Grants location and gives the device a GPS fix; the location singleton is made afresh for this Application. */
    static void deviceAt(double lat, double lon) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        set(LocalLocationManager.class, null, "instance", null);
    }

    static void set(Class<?> c, Object o, String field, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(o, value);
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return c;
    }

    /** Logs in through LoginActivity, closes it and opens Home with the intent it started. */
    static ActivityController<HomeActivity> home(String email, String pwd) throws Exception {
        ActivityController<LoginActivity> lc = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = lc.get();
        ((EditText) login.findViewById(R.id.login_email_input)).setText(email);
        ((EditText) login.findViewById(R.id.login_pwd_input)).setText(pwd);
        Stage.tap(login.findViewById(R.id.login_button));
        Stage.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        lc.pause().stop().destroy();
        return open(HomeActivity.class, next);
    }

    /** Taps Home's tab i and returns its fragment of the given type. */
    static <T extends Fragment> T tab(HomeActivity home, int i, Class<T> kind) {
        Stage.tap(((TabLayout) home.findViewById(R.id.home_top_nav)).getTabAt(i).view);
        return child(home.getSupportFragmentManager().getFragments(), kind);
    }

    static <T extends Fragment> T child(List<Fragment> fragments, Class<T> kind) {
        for (Fragment f : fragments) if (kind.isInstance(f)) return kind.cast(f);
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** The list's own view for a row, scrolled to and laid out, for a finger to tap. */
    static View shown(RecyclerView rows, int pos) {
        rows.scrollToPosition(pos);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return rows.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A finger pulling the list down from its top and letting go there: the list refreshes. */
    static void pull(RecyclerView rows) {
        View v = (View) rows.getParent();
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 100, 160, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 100, 500, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The adapter's own view for a row, created and bound as the list would. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rows, int pos) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rows, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** Scrolls the list to its end and drags up on its refresh layout there: the next page loads. */
    static void more(RecyclerView rows) {
        rows.scrollBy(0, 1_000_000);
        ShadowLooper.idleMainLooper();
        swipe((View) rows.getParent(), 100, 400, 100, 200);
    }

    /** A finger down at (x0, y0), moved to (x1, y1) and lifted there (a tap when both are the same). */
    static void swipe(View v, float x0, float y0, float x1, float y1) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    static View dot(HomeActivity home, int i) {
        return ((TabLayout) home.findViewById(R.id.home_top_nav)).getTabAt(i).getCustomView().findViewById(R.id.bottom_nav_item_indicator);
    }

    @Test
    public void homeTabsBadgesAndLocationUpload() throws Exception {
        Stage.up();
        String me = Stage.register("home8@example.com", "secret1", "Hana", 2).optString("uid");
        String token = Stage.register("home8b@example.com", "secret1", "Omar", 1).optString("token");
        Stage.api("match/action", token, "uid", me, "option", "like");
        deviceAt(41.8781, -87.6298);
        // the host starts the manifest's lifecycle-process provider, which gives AppObserver its events
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        ActivityController<HomeActivity> hc = home("home8@example.com", "secret1");
        HomeActivity home = hc.get();
        // the like given before login shows on the likes tab
        assertEquals(View.VISIBLE, dot(home, 3).getVisibility());
        assertEquals(View.GONE, dot(home, 4).getVisibility());

        List<Class<? extends Fragment>> kinds = List.of(MatchFragment.class, MomentFragment.class, ContactFragment.class,
                ConnectionFragment.class, MyCenterFragment.class);
        for (int i = 4; i >= 0; i--) {
            Fragment f = tab(home, i, kinds.get(i));
            assertEquals(i, ((NoScrollViewPager) home.findViewById(R.id.home_main_pv)).getCurrentItem());
            assertTrue(f.getView().isShown());
        }
        // the device's location reached the server with user/profile
        Stage.await(() -> Stage.api("user/detail", token, "uid", me).optJSONObject("user").has("position"));
        assertEquals(41.8781, Stage.api("user/detail", token, "uid", me).optJSONObject("user").optJSONArray("position").optDouble(1), 1e-6);

        // a gift notice for us shows on the me tab once the app is back in the foreground (user/overview)
        Stage.api("user/overview", token);
        Stage.api("user/gift", token, "to", me, "type", "1");
        hc.pause().stop();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        hc.start().resume();
        Stage.await(() -> dot(home, 4).getVisibility() == View.VISIBLE);
        assertEquals(1, UserInfoHolder.getMyBadge().newNotificationCount);
    }

    @Test
    public void myCenterCountsEntriesAndTopRanking() throws Exception {
        Stage.up();
        JSONObject mira = Stage.register("center13@example.com", "secret1", "Mira", 2), finn = Stage.register("center13b@example.com", "secret1", "Finn", 1);
        String me = mira.optString("uid"), fan = finn.optString("token");
        Stage.api("match/action", fan, "uid", me, "option", "like");
        // favourited by two, she favourites one: the count is hers, as the entry lists them
        Stage.api("connection/fav", fan, "uid", me);
        Stage.api("connection/fav", Stage.register("center13c@example.com", "secret1", "Gus", 1).optString("token"), "uid", me);
        Stage.api("connection/fav", mira.optString("token"), "uid", finn.optString("uid"));
        Stage.api("user/overview", fan);
        Stage.api("user/gift", fan, "to", me, "type", "1");
        deviceAt(40.7128, -74.006);
        HomeActivity home = home("center13@example.com", "secret1").get();
        View v = tab(home, 4, MyCenterFragment.class).getView();
        assertEquals("Mira", text(v, R.id.my_center_nick));
        assertEquals("1", text(v, R.id.my_center_fav_count));
        assertEquals("1", text(v, R.id.my_center_gift_count));
        assertTrue(text(v, R.id.my_center_profile_btn).endsWith("%"));

        int[] entries = {R.id.my_center_like_fr, R.id.my_center_match_fr, R.id.my_center_fav_fr, R.id.my_center_profile_fr,
                R.id.my_center_gift_fr, R.id.my_center_coins, R.id.my_center_moments, R.id.my_center_setting, R.id.my_center_upgrade_fr};
        Class<?>[] screens = {LikeListActivity.class, MatchListActivity.class, MyFavListActivity.class, ProfileEditActivity.class,
                GiftHistoryActivity.class, BuyCoinActivity.class, UserMomentListActivity.class, SettingActivity.class, SubscribeActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Stage.tap(v.findViewById(entries[i]));
            assertEquals(screens[i].getName(), started(home));
        }
        Stage.tap(v.findViewById(R.id.my_center_ranking));
        Intent rank = shadowOf(home).getNextStartedActivity();
        TopRankActivity top = open(TopRankActivity.class, rank).get();
        ListView list = top.findViewById(R.id.rank_list);
        Stage.await(() -> list.getAdapter() != null);
        boolean shown = false;
        for (int id : new int[]{R.id.rank_1_nick, R.id.rank_2_nick, R.id.rank_3_nick}) shown |= "Mira".equals(text(top.getWindow().getDecorView(), id));
        for (int i = 0; i < list.getAdapter().getCount(); i++) shown |= "Mira".equals(((RankItem) list.getAdapter().getItem(i)).nickname);
        assertTrue(shown);
    }
}
