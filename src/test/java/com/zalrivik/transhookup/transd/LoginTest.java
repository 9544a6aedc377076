package com.zalrivik.transhookup.transd;

import static org.junit.Assert.assertEquals;

import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.presentation.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** J3 smoke test of the Stage helpers. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void loginOpensHome() {
        Stage.up();
        Stage.register("ann@example.com", "secret1", "Ann", 2);
        LoginActivity login = Stage.login("ann@example.com", "secret1");
        Stage.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ann", UserInfoHolder.getInstance().getProfile().nickname);
    }
}
