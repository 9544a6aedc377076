/*
 * Drives the feedback screens under Robolectric, with Stage logging in and reading the API server.
 * The first test opens the form from settings and checks the empty-text tip, the character counter
 * and one picked screenshot, then submits and checks the ten-minute resend tip. The second seeds
 * seventeen items and two support replies through the API, then pages the list, opens a detail
 * thread, replies with a photo and rates two threads. The private helpers share the main looper:
 * each tap is followed by idling it, and tips are waited out with 2.5 s of looper time. Screenshot
 * picks answer the gallery request with a PNG written to the cache directory, and server state is
 * read back with Stage.api after each step.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivik.transhookup.transd.presentation.activity.FeedbackActivity;
import com.zalrivik.transhookup.transd.presentation.activity.FeedbackDetailActivity;
import com.zalrivik.transhookup.transd.presentation.activity.FeedbackListActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MediaSelectActivity;
import com.zalrivik.transhookup.transd.presentation.activity.SettingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import standin.ApiServer;

/** Feedback form, list and detail thread. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {
    /** ButterKnife's click debounce re-enables itself through a main-looper post; run it before the looper is reset. */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackSentFromSettingsWithScreenshotAndLimited() {
        Stage.up();
        // The registration token is used only for direct API reads such as fb_list; the screens
        // use the session that login() sets up.
        String token = Stage.register("fb1@example.com", "secret1", "Fen", 2).optString("token");
        login("fb1@example.com");
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be looked up at once.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_feedback_fr));
        // getNextStartedActivity pops the intent the settings row started; the same intent builds
        // both FeedbackActivity instances in this test.
        Intent open = shadowOf(setting).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
        FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();

        // An empty text is refused before anything is sent.
        click(fb.findViewById(R.id.feedback_type_question));
        click(fb.findViewById(R.id.feedback_submit));
        assertTip(fb, R.string.feedback_empty);
        ((EditText) fb.findViewById(R.id.feedback_content_input)).setText("The map does not load");
        // The counter reads count/limit: "The map does not load" has 21 characters, giving 21/500,
        // and spaces are stripped so any spacing around the slash still matches.
        assertEquals("21/500", ((TextView) fb.findViewById(R.id.feedback_content_counter)).getText().toString().replace(" ", ""));

        // Filling slot 1 should reveal its delete button and the second slot, as the next two
        // asserts check.
        pick(fb, fb.findViewById(R.id.feedback_scrshot_1_img), Color.BLUE);
        assertEquals(View.VISIBLE, fb.findViewById(R.id.feedback_scrshot_1_del).getVisibility());
        assertEquals(View.VISIBLE, fb.findViewById(R.id.feedback_scrshot_2).getVisibility());
        click(fb.findViewById(R.id.feedback_submit));
        // The success dialog's OK view exists only after the send has finished, so its appearance
        // is the cue to read the server.
        Stage.await(() -> fb.findViewById(R.id.dlg_feedback_ok) != null);
        // Only one feedback exists for this account, so the first item of page 1 is the one just
        // sent.
        JSONObject item = Stage.api("fb_list", token, "page", "1", "per_page", "15").optJSONArray("items").optJSONObject(0);
        assertEquals("The map does not load", item.optString("content"));
        // The stored label is the localized text of the question type tapped before the first
        // submit.
        assertEquals(fb.getString(R.string.question_feedback), item.optString("lables"));
        // One photo entry, matching the single blue screenshot.
        assertEquals(1, item.optJSONArray("photo").length());
        click(fb.findViewById(R.id.dlg_feedback_ok));
        assertTrue(fb.isFinishing());

        // A second feedback within ten minutes is refused with the app's tip.
        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        ((EditText) again.findViewById(R.id.feedback_content_input)).setText("Again");
        // A different type and non-empty text rule out the empty tip, which leaves the send
        // frequency as the only reason left for a refusal.
        click(again.findViewById(R.id.feedback_type_product));
        click(again.findViewById(R.id.feedback_submit));
        assertTip(again, R.string.feedback_freqency);
        // The server still lists one item, so the refused submit never created a second.
        assertEquals(1, Stage.api("fb_list", token, "page", "1", "per_page", "15").optJSONArray("items").length());
    }

    @Test
    public void feedbackListPagesAndDetailRepliesAndRates() throws Exception {
        Stage.up();
        String token = Stage.register("fb2@example.com", "secret1", "Fay", 2).optString("token");
        // Seventeen items are more than the list's page of 15, so a second page is needed; they
        // are created through the API before login.
        for (int i = 1; i <= 17; i++) Stage.api("fb_new", token, "content", "issue " + i, "lables", "Problem");
        // With per_page 20 all seventeen come back at once; index 0 is taken as the newest, the
        // same order the list rows use, as the id check below confirms.
        JSONArray all = Stage.api("fb_list", token, "page", "1", "per_page", "20").optJSONArray("items");
        String newest = all.getJSONObject(0).getString("_id"), second = all.getJSONObject(1).getString("_id");
        // newest gets its reply with false and second with true; below, second is opened as a
        // thread that can be rated, newest as one that takes replies.
        ApiServer.supportReply(newest, "We are on it", false);
        ApiServer.supportReply(second, "Fixed now", true);
        login("fb2@example.com");

        // Built without an intent; its top link starts the list screen.
        FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(fb.findViewById(R.id.feedback_top_link));
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class, shadowOf(fb).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.feedback_list_view);
        // The list posts its first load to the main looper; 100 ms of looper time lets it run
        // before waiting for 15 rows.
        later(100);
        Stage.await(() -> rows.getAdapter().getItemCount() == 15);
        // Scrolling far past the end asks for the next page, which brings the count from 15 to 17.
        rows.scrollBy(0, 100000);
        Stage.await(() -> rows.getAdapter().getItemCount() == 17);

        // The newest row (replied) opens its detail with the support's answer in the thread.
        rows.scrollToPosition(0);
        // scrollToPosition only lays out on a later pass, so the holder for row 0 is awaited
        // before tapping it.
        Stage.await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        // The detail intent carries the item id under "id".
        assertEquals(newest, detailIntent.getStringExtra("id"));
        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class, detailIntent).setup().get();
        RecyclerView thread = detail.findViewById(R.id.feedback_replies);
        // The detail screen posts its load as well; 200 ms of looper time runs it.
        later(200);
        Stage.await(() -> thread.getAdapter().getItemCount() == 1);
        // The reply button is visible for newest, unlike the closed case checked further down.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.feedback_detail_reply_button).getVisibility());
        click(detail.findViewById(R.id.feedback_detail_reply_button));
        // An empty reply is refused with the same tip as the form.
        click(detail.findViewById(R.id.feedback_reply_submit));
        assertTip(detail, R.string.feedback_empty);
        ((EditText) detail.findViewById(R.id.feedback_reply_input)).setText("Still broken");
        // The detail screen reuses the feedback_scrshot_1_img id for its own screenshot slot.
        pick(detail, detail.findViewById(R.id.feedback_scrshot_1_img), Color.RED);
        click(detail.findViewById(R.id.feedback_reply_submit));
        // The user's reply is appended after the support answer, so it sits at position 1.
        Stage.await(() -> thread.getAdapter().getItemCount() == 2);
        Stage.await(() -> thread.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Still broken", ((TextView) thread.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fb_reply_text)).getText().toString());
        // On the server the reply is comment 1 of the thread and carries the one red screenshot.
        JSONObject sent = Stage.api("fb_detail", token, "item_id", newest).getJSONObject("item").getJSONArray("comments").getJSONObject(1);
        assertEquals(1, sent.getJSONArray("photo").length());

        // A closed thread offers helpful / not helpful once.
        for (String value : new String[]{"1", "0"}) {
            // Copies the detail intent and overrides id and result; with result 3 the reply button
            // is expected to be gone.
            Intent closed = new Intent(detailIntent).putExtra("id", second).putExtra("result", 3);
            FeedbackDetailActivity d = Robolectric.buildActivity(FeedbackDetailActivity.class, closed).setup().get();
            assertEquals(View.GONE, d.findViewById(R.id.feedback_detail_reply_button).getVisibility());
            later(200);
            // The help frame appears only after the load posted within the 200 ms has run.
            Stage.await(() -> d.findViewById(R.id.feedback_detail_help_fr).getVisibility() == View.VISIBLE);
            click(d.findViewById(value.equals("1") ? R.id.feedback_detail_help : R.id.feedback_detail_not_help));
            // The frame hides once a rating is taken, so a thread is rated only once.
            Stage.await(() -> d.findViewById(R.id.feedback_detail_help_fr).getVisibility() == View.GONE);
            // The server stores the rating as the same "1" or "0" string the loop passed in.
            assertEquals(value, Stage.api("fb_detail", token, "item_id", second).getJSONObject("item").optString("helpful"));
            second = all.getJSONObject(2).getString("_id");
            // The next thread gets its closing reply before the loop opens it.
            ApiServer.supportReply(second, "Done", true);
        }
    }

    /**
     * Every account in these tests uses the password secret1.
     */
    private static void login(String email) {
        Stage.login(email, "secret1");
    }

    /** A finger's tap, then the main looper's due tasks (ButterKnife ignores a second tap until they ran). */
    private static void click(View v) {
        Stage.tap(v);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's tasks posted up to ms ahead (the screens post their first loads). */
    private static void later(long ms) {
        // idleFor moves the looper clock forward by ms and runs what falls due by then; idle()
        // alone would leave delayed posts waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** The tip shows the text; then, as a user does, waits until the tip has gone by itself (2 s) before the next tap. */
    private static void assertTip(Activity a, int text) {
        Stage.await(() -> a.findViewById(R.id.dg_tip_msg) != null);
        assertEquals(a.getString(text), ((TextView) a.findViewById(R.id.dg_tip_msg)).getText().toString());
        // 2500 ms goes past the tip's 2 s lifetime with room to spare.
        later(2500);
        Stage.await(() -> a.findViewById(R.id.dg_tip_msg) == null);
    }

    /** Taps a screenshot slot and answers the gallery with a small image file. */
    private static void pick(Activity a, View slot, int color) {
        // Granted before the tap so that the slot starts MediaSelectActivity, as the asserts that
        // follow require.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(slot);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(req);
        assertEquals(MediaSelectActivity.class.getName(), req.intent.getComponent().getClassName());
        // The name carries the colour, so the blue and red shots land in separate files.
        File f = new File(a.getCacheDir(), "shot" + color + ".png");
        // A 60 by 80 image filled with one colour is enough for the screen to accept a file.
        Bitmap b = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Returns RESULT_OK with the file path under "file", then idles so the screen handles the
        // result before the caller goes on.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra("file", f.getPath()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
