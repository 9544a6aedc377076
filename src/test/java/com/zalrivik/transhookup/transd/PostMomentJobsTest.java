/*
 * Drives the moment-posting screen under Robolectric against the API server that Stage.up starts.
 * Each test registers a user, opens Home, selects the moments tab and builds a PostMomentActivity
 * from the intent its post button starts. Gallery and video pickers never run: the test hands back
 * a result intent carrying a temp file's path, as the picker would. Results are checked twice, in
 * the tips and media grid the screen shows and in the moments moment/user returns for the user.
 * openPost discards earlier started intents first, so the next one it reads is the post screen's.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MediaSelectActivity;
import com.zalrivik.transhookup.transd.presentation.activity.PostMomentActivity;
import com.zalrivik.transhookup.transd.presentation.activity.SubscribeActivity;
import com.zalrivik.transhookup.transd.presentation.fragment.MomentFragment;
import com.zalrivik.transhookup.transd.proto.Moment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;


/** Posting a moment from the feed's post button. */
@RunWith(RobolectricTestRunner.class)
public class PostMomentJobsTest {

    /** Text and media required, video only for VIP, six photos at most, the draft kept and restored, multipart moment/post, the feed, the rate limit. */
    @Test
    public void postPhotosWithDraftAndRateLimit() throws Exception {
        Stage.up();
        JSONObject me = Stage.register("j26a@example.com", "secret1", "Amy", 2);
        HomeActivity home = MomentJobsTest.openHome("j26a@example.com");
        MomentFragment moments = momentTab(home);
        PostMomentActivity post = openPost(home, moments);
        // With neither text nor media, the text check fails first, so the empty-content tip shows
        // before the media one.
        Stage.tap(post.findViewById(R.id.post_button));
        assertEquals(post.getString(R.string.report_content_empty), tip(post, R.id.dg_tip_msg));
        setText(post, "six of them");
        noTip(post);
        // Text is set now but the grid is empty, so the media check is the one that refuses.
        Stage.tap(post.findViewById(R.id.post_button));
        assertEquals(post.getString(R.string.moment_image_video_empty), tip(post, R.id.dg_tip_msg));
        // tip() finds its view by id, so an earlier tip still on screen would be read again; each
        // refusal waits for its tip to close.
        noTip(post);
        // This user isn't VIP, so choosing video starts SubscribeActivity instead of a picker.
        Stage.tap(post.findViewById(R.id.media_choice_video));
        assertEquals(SubscribeActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());

        // Each call answers the gallery with a new JPEG file, so six calls give six grid cells.
        for (int i = 0; i < 6; i++) pickPhoto(post, R.id.gallery_btn);
        assertEquals(6, ((GridView) post.findViewById(R.id.media_grid)).getAdapter().getCount());
        // With six photos in the grid, a seventh pick is refused with a tip.
        Stage.tap(post.findViewById(R.id.gallery_btn));
        assertEquals(post.getString(R.string.max_six_picture), tip(post, R.id.dg_tip_msg));
        noTip(post);

        // Leaving keeps a draft; the next visit restores it.
        Stage.tap(post.findViewById(R.id.post_moment_back));
        // Confirming the back dialog finishes the screen; the text and the six photos must reach
        // the next PostMomentActivity.
        Stage.tap(post.findViewById(R.id.dlg_ok));
        assertTrue(post.isFinishing());
        post = openPost(home, moments);
        assertEquals("six of them", MomentJobsTest.str(post, R.id.post_moment_content));
        assertEquals(6, ((GridView) post.findViewById(R.id.media_grid)).getAdapter().getCount());

        Stage.tap(post.findViewById(R.id.post_button));
        // post is reassigned below, so the method reference needs an effectively final copy.
        PostMomentActivity sent = post;
        MomentJobsTest.await(sent::isFinishing);
        // The user has posted nothing else, so index 0 is the moment just sent.
        JSONObject mine = mine(me).getJSONObject(0);
        assertEquals("six of them", mine.getString("text"));
        // photo holds the uploaded photos as one comma-separated string, so six photos split into
        // six parts.
        assertEquals(6, mine.getString("photo").split(",").length);
        RecyclerView feed = moments.getView().findViewById(R.id.moment_list);
        // The first row's view holder is null until the list has laid out, so the null check sits
        // inside the wait.
        MomentJobsTest.await(() -> feed.findViewHolderForAdapterPosition(0) != null
                && "six of them".equals(MomentJobsTest.str(feed.findViewHolderForAdapterPosition(0).itemView, R.id.moment_content)));

        // A second post within three minutes is refused.
        post = openPost(home, moments);
        // After a successful post the draft is gone and the content starts empty.
        assertEquals("", MomentJobsTest.str(post, R.id.post_moment_content));
        pickPhoto(post, R.id.gallery_btn);
        setText(post, "again");
        Stage.tap(post.findViewById(R.id.post_button));
        // This refusal uses a dialog layout whose text id is alert_dialog_tip, not dg_tip_msg.
        assertEquals(post.getString(R.string.moment_time_limit), tip(post, R.id.alert_dialog_tip));
        // Lets pending main-thread work run before the server is asked; a count still at 1 shows
        // the refused post never arrived.
        MomentJobsTest.await(() -> true);
        assertEquals(1, mine(me).length());
    }

    /** A VIP user posts one video (picked from the video gallery); a second video is refused. */
    @Test
    public void vipPostsOneVideo() throws Exception {
        Stage.up();
        JSONObject me = Stage.register("j26c@example.com", "secret1", "Cid", 1);
        ChatSessionJobsTest.vip(me);  // only test code makes a purchase paid: the store stand-in stays unpaid
        HomeActivity home = MomentJobsTest.openHome("j26c@example.com");
        assertTrue(UserInfoHolder.isVip());
        MomentFragment moments = momentTab(home);
        PostMomentActivity post = openPost(home, moments);
        // The permission is granted before choosing, so the choice opens the video gallery and no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        Stage.tap(post.findViewById(R.id.media_choice_video));
        Stage.tap(post.findViewById(R.id.video_options_choose));
        ShadowActivity.IntentForResult gallery = shadowOf(post).getNextStartedActivityForResult();
        // The video gallery is the same picker screen, told by its "type" extra to list videos.
        assertEquals("video", gallery.intent.getStringExtra("type"));
        File video = File.createTempFile("clip", ".mp4");
        // A few fixed bytes are enough; the test checks only that the path is taken into the grid
        // and posted.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        shadowOf(post).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("file", video.getPath()));
        assertEquals(1, ((GridView) post.findViewById(R.id.media_grid)).getAdapter().getCount());
        // One video already fills the grid's video slot, so another pick is refused.
        Stage.tap(post.findViewById(R.id.video_btn));
        assertEquals(post.getString(R.string.max_one_video), tip(post, R.id.dg_tip_msg));
        noTip(post);

        setText(post, "my clip");
        Stage.tap(post.findViewById(R.id.post_button));
        PostMomentActivity sent = post;
        MomentJobsTest.await(sent::isFinishing);
        JSONObject mine = mine(me).getJSONObject(0);
        // The server records the moment's kind in type_id, which must equal the app's video type.
        assertEquals(Moment.TYPE_VIDEO, mine.getInt("type_id"));
        assertEquals("my clip", mine.getString("text"));
    }

    // ------------------------------------------------------------------ helpers

    private static MomentFragment momentTab(HomeActivity home) {
        ((TabLayout) home.findViewById(R.id.home_top_nav)).getTabAt(1).select();
        // Tab 1 of home_top_nav is the moments tab; its fragment is found by type, and the test
        // fails when none is attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MomentFragment) return (MomentFragment) f;
        throw new AssertionError("no moment tab");
    }

    /** Taps the feed's post button and opens the screen it starts. */
    private static PostMomentActivity openPost(HomeActivity home, MomentFragment moments) {
        while (shadowOf(home).getNextStartedActivity() != null) ;
        MomentJobsTest.await(() -> true); // ButterKnife drops a click until the looper has run after the last one
        Stage.tap(moments.getView().findViewById(R.id.moment_pic_btn));
        // setup() runs the screen's create, start and resume, so its views are ready when it is
        // returned.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PostMomentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PostMomentActivity.class, next).setup().get();
    }

    /** Taps a pick button and answers the gallery it opens with a new image file, as MediaSelectActivity returns it. */
    private static void pickPhoto(Activity activity, int button) throws Exception {
        // Granting on each call keeps the helper independent of what an earlier step granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Stage.tap(activity.findViewById(button));
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaSelectActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // A new temp file on each call gives each pick its own path.
        File file = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×30 bitmap compressed as JPEG at quality 90.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("file", file.getPath()));
    }

    private static JSONArray mine(JSONObject me) throws Exception {
        // Reads the user's moments from the server with the user's own token; getJSONArray throws
        // if "moments" is absent.
        return Stage.api("moment/user", me.getString("token"), "uid", me.getString("uid")).getJSONArray("moments");
    }

    /**
     * Sets the text directly; the screen reads it when post is tapped.
     */
    private static void setText(Activity post, String text) {
        ((EditText) post.findViewById(R.id.post_moment_content)).setText(text);
    }

    /** Waits until the last tip has closed itself. */
    private static void noTip(Activity activity) {
        // The tip view is removed when its dialog closes, so a null lookup means it is gone.
        MomentJobsTest.await(() -> activity.findViewById(R.id.dg_tip_msg) == null);
    }

    private static String tip(Activity activity, int id) {
        // Waits for the view to exist before reading it, since dialogs are added after the tap
        // returns.
        MomentJobsTest.await(() -> activity.findViewById(id) != null);
        return MomentJobsTest.str(activity, id);
    }
}
