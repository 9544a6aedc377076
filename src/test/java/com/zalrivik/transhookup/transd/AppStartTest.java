/*
 * Checks that after Stage.up the application's helpers exist and that SplashActivity routes by the
 * stored session: to WelcomeActivity with none, to HomeActivity once a session id is set.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.presentation.activity.SplashActivity;
import com.zalrivik.transhookup.transd.presentation.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The Application sets up its helpers and Splash routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashOpensWelcomeWithoutSessionAndHomeWithOne() {
        Stage.up();
        assertNotNull(TransDApp.getAuthenManager());
        assertNotNull(TransDApp.getDeviceUUIDFactory().getDeviceID());
        // The session is cleared first, so the first route tested is the no-session one.
        SessionManager.deleteSession();
        assertEquals(WelcomeActivity.class.getName(), nextAfterSplash().getComponent().getClassName());

        // Any non-empty id counts as a session; the text "token" is never checked against a
        // server.
        SessionManager.setSessionId("token");
        assertEquals(HomeActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    private static Intent nextAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts its next screen only after time passes, so the looper is idled two
        // seconds before reading the recorded start.
        idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }
}
