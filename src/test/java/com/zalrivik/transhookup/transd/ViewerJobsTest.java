/*
 * Runs three viewer screens under Robolectric: a video preview launched through its startActivity
 * helper, a photo pager opened with an explicit intent, and a single photo viewer. The tests drive
 * these screens through shadows and simulated taps. The video test hands a test-made MediaPlayer
 * to the VideoView's prepared and completion listeners, and the pager test changes page directly.
 * They check visibilities, player volume, indicator dots and whether each activity is finishing.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.*;
import androidx.viewpager.widget.ViewPager;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.presentation.view.VideoPlayView;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** Video preview, photo view, photo pager. */
@RunWith(RobolectricTestRunner.class)
public class ViewerJobsTest {
    @Before
    public void setUp() {
        Stage.up();
    }

    /** The preview plays the path, the prepared player hides the loading, the sound switch mutes and unmutes it. */
    @Test
    public void videoPreviewPlaysAndTogglesSound() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The file is never written: the shadow VideoView only records the path, and the shadow
        // MediaPlayer uses the info registered below.
        String path = app.getCacheDir() + "/preview32.mp4";
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        VideoPreviewActivity.startActivity(caller, path);
        // The shadow records the intent instead of launching it, so the preview is then built from
        // that exact intent with the helper's extras.
        Intent open = shadowOf(caller).getNextStartedActivity();
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, open).setup().get();
        VideoPlayView video = preview.findViewById(R.id.videoView);
        ShadowVideoView shadowVideo = shadowOf(video);
        assertEquals(path, shadowVideo.getVideoPath());
        // START means start() was called on the view, before any player was prepared.
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.iv_loading).getVisibility());

        // Gives this source a 4000 ms duration and zero preparation delay, so prepare() completes
        // at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        // The volume checks read this same player, so they pass only if the preview acts on the
        // player handed to its listener.
        shadowVideo.getOnPreparedListener().onPrepared(player);
        assertEquals(View.GONE, preview.findViewById(R.id.iv_loading).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.iv_play).getVisibility());

        Stage.tap(preview.findViewById(R.id.audio_switch));
        // The first tap mutes the player, so left volume is 0.
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        // Runs work the first tap posted to the main thread before the second tap unmutes the
        // player.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Stage.tap(preview.findViewById(R.id.audio_switch));
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        // Completion brings the play button back.
        shadowVideo.getOnCompletionListener().onCompletion(player);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.iv_play).getVisibility());
    }

    /** The pager opens at the given page with one dot each, the dot follows the page, a tap on the photo closes it; the single viewer closes on a tap too. */
    @Test
    public void photoPagerPagesIndicatorAndTapCloses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ArrayList<String> images = new ArrayList<>();
        // Three real 60×80 JPEG files; only their paths go into the intent.
        for (int i = 0; i < 3; i++) images.add(ImagePickJobsTest.jpeg(app, "pager32_" + i + ".jpg", 60, 80).getPath());
        // As BusiLogic.openPhotoBrowser(activity, uid, photos, modeLevel, position) opens it.
        Intent open = new Intent(app, PhotoPagerActivity.class).putExtra("uid", "7").putExtra("images", images)
                .putExtra("type", 3).putExtra("index", 1);
        PhotoPagerActivity pager = Robolectric.buildActivity(PhotoPagerActivity.class, open).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.photo_pager);
        ViewGroup dots = pager.findViewById(R.id.pager_indicator);
        // Index 1 opens on the middle page, and there is one dot per image.
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals(3, dots.getChildCount());
        assertEquals(1, selectedDot(dots));
        // Straight to the page: no frames are drawn here, so a smooth scroll would never settle on it.
        viewPager.setCurrentItem(2, false);
        assertEquals(2, selectedDot(dots));

        // Each page's photo is tagged with its path; page 2 is adjacent to the current page, so
        // its view already exists.
        View photo = viewPager.findViewWithTag(images.get(2));
        Stage.tap(photo);
        assertTrue(pager.isFinishing());

        PhotoViewActivity single = Robolectric.buildActivity(PhotoViewActivity.class,
                new Intent(app, PhotoViewActivity.class).putExtra("imageUrl", images.get(0))).setup().get();
        assertFalse(single.isFinishing());
        Stage.tap(single.findViewById(R.id.photo_view_photo));
        assertTrue(single.isFinishing());

        // An empty list closes the pager at once.
        PhotoPagerActivity empty = Robolectric.buildActivity(PhotoPagerActivity.class,
                new Intent(app, PhotoPagerActivity.class).putExtra("images", new ArrayList<String>())).create().get();
        assertTrue(empty.isFinishing());
    }

    /** The one dot whose background differs from the others'. */
    private static int selectedDot(ViewGroup dots) {
        // The resource id each dot's background was inflated from.
        int[] res = new int[dots.getChildCount()];
        for (int i = 0; i < res.length; i++) res[i] = shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
        int sel = -1;
        // A dot counts as selected when its id differs from both circular neighbours: ids [a,b,a]
        // give 1, and all-equal ids give -1.
        for (int i = 0; i < res.length; i++) if (res[i] != res[(i + 1) % res.length] && res[i] != res[(i + res.length - 1) % res.length]) sel = i;
        return sel;
    }
}
