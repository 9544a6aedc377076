/*
 * Starts the app from SplashActivity after Stage.up and follows the chain of activities it starts
 * by itself, saving a PNG of each screen. Each round idles the main looper half a second, draws
 * the decor view into target/screens, idles two more seconds, then builds whatever activity the
 * current one started, passing its intent along. The run ends when nothing was started or the
 * started intent has no component.
 */
package com.zalrivik.transhookup.transd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalrivik.transhookup.transd.presentation.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of the start command (see README): the stand-in servers, then the app from its
 * Application and launcher activity, following the screens it opens by itself, a PNG of each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void run() throws Exception {
        Stage.up();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 1; activity != null; step++) {
            // createBitmap fails on a zero width or height, so the decor view must have been laid
            // out by the time the snapshot is taken.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            System.out.println("Showing: " + activity.getClass().getSimpleName() + " -> " + snapshot(activity, step));
            // Two seconds is the same wait AppStartTest needs before the splash's next screen is
            // recorded.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // asSubclass makes a started class that is not an Activity fail with
            // ClassCastException instead of building it.
            activity = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static File snapshot(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The step number comes first in the name so the files sort in the order shown; the path
        // is relative to the working directory.
        File file = new File("target/screens/" + step + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
