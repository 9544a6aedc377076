/*
 * Exercises the profile screen, profile editing and reporting under Robolectric against the API
 * server that Stage.up starts. Other users are seeded through Stage.api calls and raw multipart
 * posts before the user under test logs in. Each screen is built from the intent the previous one
 * started, and picker, editor and crop results are handed back with receiveResult, following the
 * app's own intent flow. The helpers share one waiting model: until() moves the main looper clock
 * in 50 ms steps for up to 20 s, and last() returns the final match of a depth-first walk of the
 * window, which text, shows, confirm and untilGone use to read dialogs. Checks go to the views and
 * to the server, through user/detail, myfav_list and the server's reports list read by reflection.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.linchaolong.android.imagepicker.cropper.CropImageActivity;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.tool.*;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import standin.ApiServer;


/** A user's profile, profile edit, report a user. Also the small helpers of the gift, purchase and notification tests. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Covers viewing another user's profile: loaded fields, favouriting against the daily limit,
     * the gift dialog, report and block.
     */
    @Test
    public void profileShowsUserAndFavouritesBlocksAndOpensReportAndGift() throws Exception {
        Stage.up();
        // Bea is the profile viewed; her token seeds the profile fields, a photo and a moment
        // before the viewer logs in.
        JSONObject bea = Stage.register("j14b@example.com", "secret1", "Bea", 2);
        String beaId = bea.getString("uid"), beaTok = bea.getString("token");
        Stage.api("user/profile", beaTok, "about_me", "Likes hiking", "height", "182", "body_type", "2");
        multipart("user/img_upload", beaTok, "photo_file", "type", "3", "photo", "photo_file");
        // Called with true for Bea's uploads before her moment is posted.
        ApiServer.reviewMedia(beaId, true);
        multipart("moment/post", beaTok, "p0", "content", "Trail day", "photo_file", "p0");
        String cid = Stage.register("j14c@example.com", "secret1", "Cid", 1).getString("token");
        Stage.api("user/overview", cid);
        // A gift of type 2 from Cid is what makes the gift count read "1" below.
        Stage.api("user/gift", cid, "to", beaId, "type", "2");
        Stage.register("j14a@example.com", "secret1", "Ann", 1);
        Stage.login("j14a@example.com", "secret1");
        // The session token and own id come from the login, so the server checks below use the
        // viewer's own session.
        String tok = SessionManager.getSessionId(), me = UserInfoHolder.getMyProfile().id;

        // The extras pass Bea's uid, an empty head image and swipe false.
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserInfoActivity.class).putExtra("uid", beaId).putExtra("headimg", "").putExtra("swipe", false)).setup().get();
        until(() -> shows(a, R.id.user_info_nick, "Bea"));
        assertEquals("Likes hiking", text(a, R.id.user_info_about_me));
        assertEquals("1", text(a, R.id.user_info_gift_count));
        // Bea's single moment gives one grid cell.
        assertEquals(1, ((GridView) a.findViewById(R.id.user_info_moment_grid)).getAdapter().getCount());
        assertEquals(2, ((ViewPager) a.findViewById(R.id.user_info_image_pv)).getAdapter().getCount());
        assertTrue(((ViewGroup) a.findViewById(R.id.user_info_profile_layout)).getChildCount() > 0);
        // 182 cm is 71.65 in: six feet, not five feet twelve
        ArrayList<View> height = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // a count of one means a single row shows six feet.
        a.findViewById(R.id.user_info_profile_layout).findViewsWithText(height, a.getString(R.string.height_ft, 6), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, height.size());

        // favourite (counted for the non-VIP daily limit), unfavourite, then at the limit only the upgrade offer
        Stage.tap(a.findViewById(R.id.user_info_fav_btn));
        until(() -> favs(tok) == 1);
        // The daily favourite counter is keyed by own id plus today's date in TimeTool.stdSdf
        // format, the same key the limit preference uses below.
        String key = me + TimeTool.stdSdf.format(new Date());
        until(() -> BusiLogic.getFavCount(key) == 1);
        // the result message holds the screen for 2 s; a user waits for it to go
        untilGone(a, R.id.dg_result_msg);
        Stage.tap(a.findViewById(R.id.user_info_fav_btn));
        // Unfavouriting shows the fav_cancel message and empties the server list.
        until(() -> favs(tok) == 0 && shows(a, R.id.dg_result_msg, a.getString(R.string.fav_cancel)));
        untilGone(a, R.id.dg_result_msg);
        // Writing 10 to today's key puts the counter at the limit, so the next tap shows the limit
        // dialog and no request is sent; favs stays 0.
        SharedPrefTool.updatePreference("fav_limit", key, 10);
        Stage.tap(a.findViewById(R.id.user_info_fav_btn));
        assertEquals(a.getString(R.string.run_out_of_fav), text(a, R.id.dlg_like_Limit_title));
        // Dialog views are added after the screen's own views, so last() picks the dialog's
        // button.
        Stage.tap(last(a, R.id.dlg_like_Limit_btn));
        // opened() consumes the started intent, so later reads see only newer ones.
        assertEquals(SubscribeActivity.class.getName(), opened(a));
        assertEquals(0, favs(tok));
        untilGone(a, R.id.dlg_like_Limit_btn);

        Stage.tap(a.findViewById(R.id.user_info_gift_btn));
        // The gift dialog's title is built from the viewed user's nick.
        assertEquals(a.getString(R.string.gifts_for, "Bea"), text(a, R.id.dlg_gift_title));
        Stage.tap(last(a, R.id.dlg_gift_close));
        untilGone(a, R.id.dlg_gift_title);
        Stage.tap(a.findViewById(R.id.user_info_block_w));
        Stage.tap(last(a, R.id.report_options_report));
        // peek leaves the intent queued, so opened() on the next line still reads it.
        assertEquals(beaId, shadowOf(a).peekNextStartedActivity().getStringExtra("user"));
        assertEquals(ReportActivity.class.getName(), opened(a));
        untilGone(a, R.id.report_options_report);
        Stage.tap(a.findViewById(R.id.user_info_block_w));
        Stage.tap(last(a, R.id.report_options_block));
        // Block asks for confirmation; after OK the screen finishes and the server records Ann
        // blocking Bea.
        until(() -> last(a, R.id.alert_ok) != null);
        Stage.tap(last(a, R.id.alert_ok));
        until(a::isFinishing);
        assertTrue(ApiServer.isBlocked(me, beaId));
    }

    /**
     * Edits the nick, seeking choices, album photo and video, then leaves and checks that the
     * server, UserInfoHolder and shared preferences all hold the edits.
     */
    @Test
    public void profileEditTextChoicesPhotosVideoSavedOnLeaving() throws Exception {
        Stage.up();
        // Every data source reports a 1000 ms duration with no preparation delay, so a MediaPlayer
        // given the fake clip has media info.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Stage.register("j15a@example.com", "secret1", "Eve", 2);
        Stage.login("j15a@example.com", "secret1");
        String tok = SessionManager.getSessionId(), me = UserInfoHolder.getMyProfile().id;
        // Both permissions are granted up front, so each picker opens without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ProfileEditActivity a = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();

        // the nickname validator refuses a bad nick; a good one comes back trimmed
        Stage.tap(a.findViewById(R.id.profile_edit_nick_fr));
        // The nick tile starts TextEditActivity for a result; the editor is built from that same
        // intent.
        IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        TextEditActivity edit = Robolectric.buildActivity(TextEditActivity.class, req.intent).setup().get();
        ((EditText) edit.findViewById(R.id.text_edit_input)).setText("Nova9!");
        Stage.tap(edit.findViewById(R.id.save_btn));
        // "Nova9!" fails the nick format and the editor stays open.
        assertEquals(edit.getString(R.string.nick_format_wrong), text(edit, R.id.dg_tip_msg));
        assertFalse(edit.isFinishing());
        untilGone(edit, R.id.dg_tip_msg);
        ((EditText) edit.findViewById(R.id.text_edit_input)).setText(" Nova ");
        Stage.tap(edit.findViewById(R.id.save_btn));
        // The editor's result code and intent are handed back to the profile editor, as the
        // platform would on return.
        shadowOf(a).receiveResult(req.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Nova", text(a, R.id.profile_edit_nick));

        // the preview shows the unsaved nick on one's own profile, its content filling the screen
        Stage.tap(a.findViewById(R.id.profile_edit_preview_btn));
        // Preview starts the own profile with the unsaved nick, before anything has been saved.
        UserInfoActivity own = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        until(() -> shows(own, R.id.user_info_nick, "Nova") && own.findViewById(R.id.user_info_nick).isShown());
        View content = own.findViewById(R.id.user_info_content_fr);
        // The content frame must take more than half the window's height.
        assertTrue(content.getHeight() > own.getWindow().getDecorView().getHeight() / 2);

        // scrolledTo first, so the tap lands on a shown view.
        Stage.tap(scrolledTo(a.findViewById(R.id.profile_edit_seeking_fr)));
        req = shadowOf(a).getNextStartedActivityForResult();
        MultiSelectActivity multi = Robolectric.buildActivity(MultiSelectActivity.class, req.intent).setup().get();
        GridView grid = multi.findViewById(R.id.multi_select_grid);
        // Grid positions 0 and 2 come back at the end as seeking values 1 and 3.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        Stage.tap(multi.findViewById(R.id.save_btn));
        shadowOf(a).receiveResult(req.intent, shadowOf(multi).getResultCode(), shadowOf(multi).getResultIntent());

        // a photo into the first free tile, replaced, deleted
        RecyclerView tiles = a.findViewById(R.id.profile_edit_photos);
        // The third tile's holder exists only once the list has laid out.
        until(() -> tiles.findViewHolderForAdapterPosition(2) != null);
        Stage.tap(scrolledTo(tile(tiles, 2, R.id.add_album_image)));
        Stage.tap(last(a, R.id.photo_options_choose));
        pickAndCrop(a, Color.RED);
        // The upload callback adds the photo to the pending list, whose single entry must also
        // head the server's common_album_tmp.
        until(() -> pending().size() == 1);
        String first = pending().get(0);
        assertEquals(first, album(tok, me).getString(0));
        // The tile must rebind to its filled state before its delete control is tapped.
        settle();
        untilGone(a, R.id.photo_options_choose);
        // On a filled tile the delete control opens the photo options, where choosing replaces the
        // photo.
        Stage.tap(tile(tiles, 2, R.id.add_album_del));
        Stage.tap(last(a, R.id.photo_options_choose));
        pickAndCrop(a, Color.BLUE);
        until(() -> pending().size() == 1 && !first.equals(pending().get(0)));
        // List.toString gives [a] and JSONArray gives ["a"], so stripping quotes compares them; a
        // replacement leaves one entry on each side.
        assertEquals(pending().toString(), album(tok, me).toString().replace("\"", ""));
        settle();
        untilGone(a, R.id.photo_options_choose);
        Stage.tap(tile(tiles, 2, R.id.add_album_del));
        Stage.tap(last(a, R.id.photo_options_delete));
        confirm(a);
        // Deleting clears both the server's temporary album and the pending list.
        until(() -> album(tok, me).length() == 0 && pending().isEmpty());

        // a video into its tile, then deleted
        untilGone(a, R.id.alert_dialog_ok);
        Stage.tap(scrolledTo(tile(tiles, 1, R.id.add_album_image)));
        Stage.tap(last(a, R.id.video_options_choose));
        req = shadowOf(a).getNextStartedActivityForResult();
        // 2048 zero bytes in the cache directory serve as the picked clip.
        File video = Files.write(new File(a.getCacheDir(), "clip.mp4").toPath(), new byte[2048]).toFile();
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra("file", video.getPath()));
        // Waits for the server's video field and for the tile's delete control to show.
        until(() -> !user(tok, me).optString("video").isEmpty() && tile(tiles, 1, R.id.add_album_del).getVisibility() == View.VISIBLE);
        untilGone(a, R.id.video_options_choose);
        Stage.tap(tile(tiles, 1, R.id.add_album_del));
        Stage.tap(last(a, R.id.video_options_delete));
        confirm(a);
        until(() -> user(tok, me).optString("video").isEmpty());

        // Leaving the editor sends the edits; the checks follow in the server user, UserInfoHolder
        // and the "profile" preferences.
        a.onBackPressed();
        until(() -> "Nova".equals(UserInfoHolder.getMyProfile().nickname));
        JSONObject u = user(tok, me);
        assertEquals("Nova", u.getString("nickname"));
        assertEquals("[{\"value\":\"1\"},{\"value\":\"3\"}]", u.getJSONArray("interested_in").toString());
        assertEquals("1,3", UserInfoHolder.getMyProfile().seeking);
        assertEquals("Nova", a.getSharedPreferences("profile", 0).getString("nickname", ""));
    }

    /** A deleted album photo stores the shorter list alone; the profile the next start loads keeps no deleted photo. */
    @Test
    public void storedAlbumListShrinksWithDeletion() {
        Profile profile = new Profile();
        profile.addUserPendingAlbum("p1");
        profile.addUserPendingAlbum("p2");
        SharedPrefTool.savePreference("profile", profile);
        profile.removeUserAlbumImage("p2");
        // The three-argument save writes only the named field, so the loaded list must be the
        // shorter one, with no p2 left over.
        SharedPrefTool.savePreference("profile", profile, "userPendingAlbumList");
        Profile stored = new Profile();
        SharedPrefTool.loadPreference("profile", stored);
        assertEquals(List.of("p1"), stored.userPendingAlbumList);
    }

    /**
     * A report needs a reason and text; once sent with one screenshot, the server stores it under
     * the reporter.
     */
    @Test
    public void reportNeedsReasonTextThenSendsWithScreenshot() throws Exception {
        Stage.up();
        String bad = Stage.register("j16b@example.com", "secret1", "Rex", 1).getString("uid");
        Stage.register("j16a@example.com", "secret1", "Ida", 2);
        Stage.login("j16a@example.com", "secret1");
        String me = UserInfoHolder.getMyProfile().id;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReportActivity.class).putExtra("user", bad)).setup().get();

        // Nothing chosen or typed, so submitting shows the empty-content tip and the screen stays.
        Stage.tap(a.findViewById(R.id.submit_button));
        assertEquals(a.getString(R.string.report_content_empty), text(a, R.id.dg_tip_msg));
        assertFalse(a.isFinishing());
        untilGone(a, R.id.dg_tip_msg);

        ((ListView) a.findViewById(R.id.report_reason_list)).performItemClick(null, 2, 2);
        ((EditText) a.findViewById(R.id.report_content)).setText("Fake photos");
        // The first screenshot slot opens the media picker for a result.
        Stage.tap(a.findViewById(R.id.report_screenshot_1_photo));
        IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaSelectActivity.class.getName(), req.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra("file", jpeg(a, "shot.jpg", Color.GREEN).getPath()));
        // Filling the first slot shows the second one.
        assertEquals(View.VISIBLE, a.findViewById(R.id.report_screenshot_2).getVisibility());
        Stage.tap(a.findViewById(R.id.submit_button));
        // The screen finishes at once; the report reaches the server later, hence the wait below.
        assertTrue(a.isFinishing());
        until(() -> report(me) != null);
        JSONObject r = report(me);
        // Reason position 2 is sent as type 3; the four fields are joined so one compare checks
        // them all.
        assertEquals(bad + "|3|Fake photos|1", r.getString("report_uid") + "|" + r.getString("type") + "|" + r.getString("content") + "|" + r.getJSONArray("photo").length());
    }

    // ---------------------------------------------------------------- helpers

    interface Call<T> {
        /**
         * Like Callable, used by q() for code that throws checked exceptions.
         */
        T run() throws Exception;
    }

    /**
     * Wraps checked exceptions in AssertionError, so lambdas given as BooleanSupplier can call
     * throwing code.
     */
    static <T> T q(Call<T> c) {
        try {
            return c.run();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper with its clock moving (delayed posts run) until the condition holds. */
    static void until(BooleanSupplier c) {
        // The deadline is wall-clock time, as the looper clock moves only when idled.
        long end = System.currentTimeMillis() + 20000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            // Each pass advances the looper clock 50 ms and runs what falls due, so a 2 s dialog
            // takes about 40 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real 10 ms sleep lets background threads such as network calls progress between
            // passes.
            q(() -> { Thread.sleep(10); return null; });
        }
    }

    /** The last view with this id in the activity's window (DialogPlus sheets are added last). */
    static View last(Activity a, int id) {
        return last(a.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first walk in child order; a later match overwrites r, so the last one found wins, and
     * a descendant's match replaces the view's own.
     */
    static View last(View v, int id) {
        View r = v.getId() == id ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = last(((ViewGroup) v).getChildAt(i), id);
            if (c != null) r = c;
        }
        // Null when no view in the tree has the id.
        return r;
    }

    static String text(Activity a, int id) {
        // Waits for the view, then casts; a view with this id that isn't a TextView would throw.
        until(() -> last(a, id) != null);
        return ((TextView) last(a, id)).getText().toString();
    }

    static boolean shows(Activity a, int id, String text) {
        View v = last(a, id);
        // False when the view is missing or not a TextView; contentEquals also accepts styled
        // text.
        return v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    private static void confirm(Activity a) {
        // The button must be shown, not just attached, before the tap can land.
        until(() -> last(a, R.id.alert_dialog_ok) != null && last(a, R.id.alert_dialog_ok).isShown());
        Stage.tap(last(a, R.id.alert_dialog_ok));
    }

    /** Waits, as a user does, until the dialog holding this view has closed and left the screen (its out animation ended). */
    static void untilGone(Activity a, int id) {
        until(() -> last(a, id) == null);
    }

    /** Scrolls the view's scrolling parent so the whole view shows, as a user's swipe would. */
    static View scrolledTo(View v) {
        // requestRectangleOnScreen with immediate true scrolls at once; idle() then runs the
        // layout it triggers.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    /** The album photos awaiting review in the stored profile, as the app's upload callbacks keep them. */
    private static List<String> pending() {
        return UserInfoHolder.getMyProfile().userPendingAlbumList;
    }

    /** Lets a frame pass, so a list rebinds what its adapter was told has changed. */
    private static void settle() {
        // 100 ms of looper time lets a frame pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View tile(RecyclerView rv, int pos, int id) {
        // Throws if the holder isn't laid out, so callers wait for it first.
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private static int favs(String tok) {
        // Counts the viewer's own favourites on the server.
        return q(() -> Stage.api("connection/myfav_list", tok).getJSONArray("items").length());
    }

    static JSONObject user(String tok, String uid) {
        // user/detail's "user" object is where the server's stored fields are read back.
        return q(() -> Stage.api("user/detail", tok, "uid", uid).getJSONObject("user"));
    }

    private static JSONArray album(String tok, String uid) {
        // The server's temporary album list.
        return user(tok, uid).optJSONArray("common_album_tmp");
    }

    /** A field of a stand-in (obj null for a static one), for state it has no API to read back. */
    static Object field(Class<?> c, Object obj, String name) {
        return q(() -> {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            // setAccessible lets a private field be read.
            f.setAccessible(true);
            return f.get(obj);
        });
    }

    static String opened(Activity a) {
        // Consumes the next started intent and returns its class name.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static JSONObject report(String by) {
        // Takes the first stored report whose "by" matches, or null; the loop walks a toArray copy
        // rather than the live list.
        for (Object r : ((List<?>) field(ApiServer.class, null, "reports")).toArray()) if (by.equals(((JSONObject) r).optString("by"))) return (JSONObject) r;
        return null;
    }

    /** Answers the gallery the picker opened with an image, confirms the crop stand-in and hands its result back. */
    private static void pickAndCrop(Activity a, int color) throws Exception {
        // The photo picker first opens the gallery; its answer then starts the crop screen.
        IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaSelectActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // The colour goes into the file name, so the red and blue picks are different files.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("file", jpeg(a, "p" + color + ".jpg", color).getPath()));
        IntentForResult cropReq = shadowOf(a).getNextStartedActivityForResult();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropReq.intent).setup().get();
        // The second child of the content root's first child is the control that confirms the
        // crop.
        Stage.tap(((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        // The crop screen's result code and intent go back to the editor.
        shadowOf(a).receiveResult(cropReq.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static File jpeg(Activity a, String name, int color) throws Exception {
        // A 300×400 bitmap filled with one colour, stored as a JPEG in the activity's cache
        // directory.
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Posts a multipart form with one small JPEG part to the API stand-in, as another user's client would. */
    private static void multipart(String api, String tok, String filePart, String... fields) throws Exception {
        // Fields come as name, value pairs; an odd count reads past the array's end.
        String b = "----j14", head = "--" + b + "\r\nContent-Disposition: form-data; name=\"";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) body.write((head + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n").getBytes("UTF-8"));
        body.write((head + filePart + "\"; filename=\"a.jpg\"\r\n\r\n").getBytes("UTF-8"));
        // The JPEG bytes are written straight into the body after the file part's headers.
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, body);
        body.write(("\r\n--" + b + "--\r\n").getBytes("UTF-8"));
        // The base URL comes from the transd.api.url system property; the token goes in the
        // X-Token header.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("transd.api.url") + api).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        c.setRequestProperty("X-Token", tok);
        body.writeTo(c.getOutputStream());
        // Reading the response sends the request; an HTTP error status makes getInputStream throw,
        // and a body with error_code fails the test.
        assertFalse(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("error_code"));
    }
}
