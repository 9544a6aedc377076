/*
 * Tests the search filter, the map filter with reverse geocoding and Places search, and the
 * pick-location and location-view maps, using HomeJobsTest helpers to log in, place the device and
 * send touches. Users are seeded through the API with a birthday and coordinates (at), and the top
 * play card after a change shows whether the saved filter reached the next match request. Map
 * screens are driven by touches on the map fragment's view, and settle() gives background answers
 * time to arrive. Each map result is passed back to the filter screen with receiveResult, because
 * Robolectric does not deliver it by itself. After each test, the activities HomeJobsTest opened
 * are closed.
 */
package com.zalrivik.transhookup.transd;

import static com.zalrivik.transhookup.transd.HomeJobsTest.*;
import static com.zalrivik.transhookup.transd.MatchJobsTest.sparkCards;
import static com.zalrivik.transhookup.transd.MatchJobsTest.topNick;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.*;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.presentation.fragment.*;
import com.zalrivik.transhookup.transd.presentation.view.*;
import com.zalrivik.transhookup.transd.presentation.view.card.*;
import com.zalrivik.transhookup.transd.proto.SearchFilter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

/** The search filter and the map filter, PickLocationActivity and LocationViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class FilterJobsTest {
    @After
    public void closeAll() {
        // Delegates to HomeJobsTest.closeAll, which idles the looper and destroys each controller
        // held in its shared static list.
        new HomeJobsTest().closeAll();
    }

    static void at(String email, String nick, int gender, String birthday, double lat, double lon) {
        // Registers the user, then sets birthday and position through user/profile with that
        // user's token; lat and long are sent as decimal strings.
        Stage.api("user/profile", Stage.register(email, "secret1", nick, gender).optString("token"),
                "birthday", birthday, "lat", Double.toString(lat), "long", Double.toString(lon));
    }

    /** Lets background answers (reverse geocoding) arrive for a while. */
    static void settle() throws InterruptedException {
        // 75 rounds of idling with 20 ms sleeps allow about 1.5 s of real time for results from
        // other threads to be posted and run.
        for (int i = 0; i < 75; i++, Thread.sleep(20)) ShadowLooper.idleMainLooper();
    }

    static void pick(GridLabelLayout grid, int i) {
        // Builds the cell for item i from the grid's own adapter and clicks it, with i as both
        // position and id.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    /** The map behind a SupportMapFragment, once ready. */
    static GoogleMap map(FragmentActivity a, int id) {
        // The one-slot array lets the lambda hand the map out; getMapAsync delivers it later,
        // hence the await.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        Stage.await(() -> map[0] != null);
        return map[0];
    }

    static SearchFilterActivity openFilter(HomeActivity home) {
        Stage.tap(tab(home, 0, MatchFragment.class).getView().findViewById(R.id.match_filter_btn));
        Intent i = shadowOf(home).getNextStartedActivity();
        // The intent's type, swipe_Filter, is the same key under which UserInfoHolder later stores
        // the filter.
        assertEquals("swipe_Filter", i.getStringExtra("type"));
        return Robolectric.buildActivity(SearchFilterActivity.class, i).setup().get();
    }

    @Test
    public void searchFilterSavedAndAppliedToNextPlay() throws Exception {
        Stage.up();
        // Gus, Olga and Fay sit 0.004, 0.007 and 0.009 degrees north of the device; Gus is the top
        // card before any filter is set.
        double lat = -33.9, lon = 18.4;
        Stage.register("filter11@example.com", "secret1", "Fran", 1);
        at("filter11gus@example.com", "Gus", 1, "1995-05-05", lat + 0.004, lon);
        at("filter11old@example.com", "Olga", 2, "1950-01-01", lat + 0.007, lon);
        at("filter11fay@example.com", "Fay", 2, "1996-06-06", lat + 0.009, lon);
        deviceAt(lat, lon);
        HomeActivity home = home("filter11@example.com", "secret1").get();
        PlayCardLayout cards = sparkCards(home);
        Stage.await(() -> "Gus".equals(topNick(cards)));

        SearchFilterActivity filter = openFilter(home);
        // the age label shows the saved range before any drag
        assertTrue(((TextView) filter.findViewById(R.id.filter_age_range_text)).getText().toString().matches("\\d+ - \\d+"));
        pick(filter.findViewById(R.id.filter_seeking_grid), 1);  // Women
        DoubleSeekBar ages = filter.findViewById(R.id.filter_age_range_bar);
        // Drags the right thumb from the bar's last pixel to its middle, which lowers the maximum
        // age; the asserts accept any maximum strictly between 40 and 70.
        swipe(ages, ages.getWidth() - 1, ages.getHeight() / 2f, ages.getWidth() / 2f, ages.getHeight() / 2f);
        Stage.tap(filter.findViewById(R.id.filter_done));
        assertTrue(filter.isFinishing());

        SearchFilter saved = UserInfoHolder.getInstance().getSearchFilter("swipe_Filter");
        // Picking grid item 1 saves seeking as "2", the gender given to Olga and Fay.
        assertEquals("2", saved.seeking);
        assertTrue(saved.maxAge > 40 && saved.maxAge < 70);
        // the next match/play asks for women of that age: Gus and Olga are gone
        Stage.await(() -> "Fay".equals(topNick(cards)));
    }

    @Test
    public void mapFilterSearchPickAndReverseGeocode() throws Exception {
        Stage.up();
        Stage.register("map11@example.com", "secret1", "Mo", 1);
        at("map11bea@example.com", "Bea", 2, "1995-05-05", 42.3611, -71.0589);
        // Bea is placed at Boston coordinates while the device is in Chicago, and she is expected
        // on top only after the location moves to Boston.
        deviceAt(41.8781, -87.6298);
        HomeActivity home = home("map11@example.com", "secret1").get();
        PlayCardLayout cards = sparkCards(home);
        SearchFilterActivity filter = openFilter(home);

        // a tap on the map centre (the device's place) is named by reverse geocoding
        Stage.tap(filter.findViewById(R.id.filter_location));
        Intent mapIntent = shadowOf(filter).getNextStartedActivity();
        MapFilterActivity map = Robolectric.buildActivity(MapFilterActivity.class, mapIntent).setup().get();
        ShadowLooper.idleMainLooper();
        View mapView = map.getSupportFragmentManager().findFragmentById(R.id.map_loc_map).getView();
        // Equal start and end points make this a tap at the map's centre, where the camera sits on
        // the device's position.
        swipe(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        settle();
        Stage.tap(map.findViewById(R.id.map_loc_done));
        // The map screen's result intent carries the chosen SearchFilter under "filter".
        SearchFilter picked = (SearchFilter) shadowOf(map).getResultIntent().getSerializableExtra("filter");
        assertEquals("Chicago", picked.location);
        assertEquals(41.8781, picked.latitude, 1e-3);
        shadowOf(filter).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("Chicago", text(filter.getWindow().getDecorView(), R.id.filter_location_text));

        // a Places search and a pick from its list; the place is handed back and applied
        Stage.tap(filter.findViewById(R.id.filter_location));
        mapIntent = shadowOf(filter).getNextStartedActivity();
        MapFilterActivity map2 = Robolectric.buildActivity(MapFilterActivity.class, mapIntent).setup().get();
        ShadowLooper.idleMainLooper();
        EditText input = map2.findViewById(R.id.map_loc_search_input);
        input.setText("bost");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key and starts the
        // Places query.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = map2.findViewById(R.id.map_loc_search_result);
        Stage.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        // shown scrolls to row 0 and lays it out, so its view can take a tap.
        View first = shown(results, 0);
        assertEquals("Boston", text(first, R.id.place_name));
        Stage.tap(first);
        Stage.tap(map2.findViewById(R.id.map_loc_done));
        shadowOf(filter).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map2).getResultIntent());
        assertEquals("Boston", text(filter.getWindow().getDecorView(), R.id.filter_location_text));
        pick(filter.findViewById(R.id.filter_seeking_grid), 1);
        Stage.tap(filter.findViewById(R.id.filter_done));
        // The saved filter now holds the Boston place's latitude, 42.3601, within 1e-3, and the
        // next play shows Bea.
        assertEquals(42.3601, UserInfoHolder.getInstance().getSearchFilter("swipe_Filter").latitude, 1e-3);
        Stage.await(() -> "Bea".equals(topNick(cards)));

        // the free map search is used up: a non-VIP user's next pick goes to the upgrade
        MapFilterActivity map3 = Robolectric.buildActivity(MapFilterActivity.class, mapIntent).setup().get();
        ShadowLooper.idleMainLooper();
        // A tap near the top-left corner of the map.
        swipe(map3.getSupportFragmentManager().findFragmentById(R.id.map_loc_map).getView(), 10, 10, 10, 10);
        settle();
        Stage.tap(map3.findViewById(R.id.map_loc_done));
        assertEquals(SubscribeActivity.class.getName(), started(map3));
    }

    @Test
    public void pickLocationReturnsPointAndLocationViewShowsIt() throws Exception {
        Stage.up();
        Stage.register("pick11@example.com", "secret1", "Pia", 2);
        deviceAt(47.6062, -122.3321);
        home("pick11@example.com", "secret1");
        // no location permission yet: both map screens ask for it, and the answer reaches them
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Both permissions are denied before the screens open, so each has to request them and the
        // address cannot name Seattle yet.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(perms);
        PickLocationActivity pick = Robolectric.buildActivity(PickLocationActivity.class).setup().get();
        MapFilterActivity mapFilter = Robolectric.buildActivity(MapFilterActivity.class,
                new Intent(pick, MapFilterActivity.class).putExtra("type", "swipe_Filter")).setup().get();
        ShadowLooper.idleMainLooper();
        View root = pick.getWindow().getDecorView();
        assertFalse(text(root, R.id.pick_loc_address).startsWith("Seattle"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        for (Activity a : new Activity[]{pick, mapFilter}) {
            // Both screens asked with request code 6002; the grant is then delivered to each with
            // two results of 0, the granted value.
            assertEquals(6002, shadowOf(a).getLastRequestedPermission().requestCode);
            a.onRequestPermissionsResult(6002, perms, new int[]{0, 0});
        }
        // the device's place becomes the map's centre, named by reverse geocoding
        GoogleMap filterMap = map(mapFilter, R.id.map_loc_map);
        // Once permission arrives, the map's camera moves to the device's latitude to within 1e-6.
        Stage.await(() -> Math.abs(filterMap.getCameraPosition().target.latitude - 47.6062) < 1e-6);
        Stage.await(() -> text(root, R.id.pick_loc_address).startsWith("Seattle"));
        Stage.tap(pick.findViewById(R.id.pick_loc_send));
        Intent result = shadowOf(pick).getResultIntent();
        // The result carries latitude as lx and longitude as ly, along with the geocoded title.
        assertEquals(47.6062, result.getDoubleExtra("lx", 0), 1e-3);
        assertEquals(-122.3321, result.getDoubleExtra("ly", 0), 1e-3);
        assertTrue(result.getStringExtra("title").startsWith("Seattle"));

        // LocationViewActivity reads the same lx and ly extras; the wait checks the camera
        // longitude (adding 80.1918 gives near zero) and the latitude is checked after it.
        Intent view = new Intent(pick, LocationViewActivity.class).putExtra("lx", 25.7617).putExtra("ly", -80.1918);
        GoogleMap shown = map(Robolectric.buildActivity(LocationViewActivity.class, view).setup().get(), R.id.map_view);
        Stage.await(() -> Math.abs(shown.getCameraPosition().target.longitude + 80.1918) < 1e-6);
        assertEquals(25.7617, shown.getCameraPosition().target.latitude, 1e-6);
    }
}
