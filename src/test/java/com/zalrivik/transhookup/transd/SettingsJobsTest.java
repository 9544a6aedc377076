/*
 * Drives the settings screens under Robolectric against the API and chat servers on loopback, and
 * each test begins from Stage.up's reset. The current settings step is read through nested
 * navigation fragments (step). Views are looked up in that step and touched with Stage.tap.
 * Results are checked on screen and also by posting to the API directly as another client would.
 * The tests cover the about page and web links, password change, logout, the paged blocked list
 * with unblock, account deletion, and the chat connection closing in the background and
 * reconnecting with a refreshed overview in the foreground.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.*;
import static com.zalrivik.transhookup.transd.ProfileJobsTest.last;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.presentation.fragment.*;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.MD5Tool;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.ChatServer;

/** Settings, foreground and background. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Test
    public void settingsAboutLinksPasswordChangeAndLogout() {
        // signIn resets the app and logs in through the login screen, so the session id read next
        // is the one the server should later drop.
        String uid = signIn("sam@example.com", "secret1", "Sam");
        String token = SessionManager.getSessionId();
        SettingActivity s = open(SettingActivity.class);
        assertEquals("Version 4.0.0", text(s, R.id.setting_version));

        Stage.tap(view(s, R.id.setting_about_fr));
        assertTrue(step(s) instanceof AboutFragment);
        assertEquals("Version 4.0.0", text(s, R.id.about_version));
        back(s);
        // link removes the started intent it reads. The terms row passes the term_of_use string id
        // as its title, while the privacy row yields 0, which is also what getIntExtra returns
        // when no title extra is set.
        assertEquals("http://www.app-site.example/terms.html " + R.string.term_of_use, link(s, R.id.setting_term_fr));
        assertEquals("http://www.app-site.example/policy.html 0", link(s, R.id.setting_privacy_fr));

        Stage.tap(view(s, R.id.setting_account_fr));
        assertTrue(step(s) instanceof AccountFragment);
        assertEquals("sam@example.com", text(s, R.id.setting_email_text));
        Stage.tap(view(s, R.id.setting_change_pwd_fr));
        assertTrue(step(s) instanceof ChangePasswordFragment);
        ((EditText) view(s, R.id.old_pwd_input)).setText("secret1");
        ((EditText) view(s, R.id.new_pwd_input)).setText("secret2");
        Stage.tap(view(s, R.id.submit_button));
        // The password change finishes asynchronously, so the test waits until the stored auth
        // token holds the MD5 of the new password before it asks the server.
        Stage.await(() -> MD5Tool.getMD5_32("secret2").equals(TransDApp.getAuthenManager().getAuthToken().getPwd()));
        // Logging in directly with the old password now gets error_code 102, while the new
        // password gets an answer with no error_code.
        assertEquals(102, login("sam@example.com", "secret1").optInt("error_code"));
        assertFalse(login("sam@example.com", "secret2").has("error_code"));
        assertTrue(step(s) instanceof AccountFragment);
        back(s);

        // Logout: the server drops the session, the app clears it, stops chat and opens Welcome.
        assertTrue(step(s) instanceof SettingFragment);
        // The chat must be online first; otherwise the later offline check would pass without
        // logout doing anything.
        Stage.await(() -> ChatServer.isOnline(uid));
        Stage.tap(view(s, R.id.setting_logout_btn));
        Stage.tap(last(s, R.id.alert_dialog_ok));
        Stage.await(() -> s.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Common.empty(SessionManager.getSessionId()));
        Stage.await(() -> !ChatServer.isOnline(uid));
        // The token saved before logout now gets error_code 106 from user/overview, which shows
        // the server dropped the session and not only the app.
        assertEquals(106, Stage.api("user/overview", token).optInt("error_code"));
    }

    @Test
    public void blockedUsersPageAndUnblockThenDeleteAccount() throws Exception {
        Stage.up();
        String[] blocked = new String[17];
        // 17 users are blocked so that the list needs two pages: 15 arrive on the first and the
        // other 2 after scrolling.
        for (int i = 0; i < blocked.length; i++) blocked[i] = Stage.register("blocked" + i + "@example.com", "secret1", "Blocked", 1).getString("uid");
        signIn("bea@example.com", "secret1", "Bea");
        String token = SessionManager.getSessionId();
        for (String id : blocked) Stage.api("user/block_user", token, "block_user_id", id);
        SettingActivity s = open(SettingActivity.class);

        Stage.tap(view(s, R.id.setting_blocks_fr));
        assertTrue(step(s) instanceof BlockedUserFragment);
        RecyclerView list = (RecyclerView) view(s, R.id.block_list_view);
        Stage.await(() -> list.getAdapter().getItemCount() == 15);
        // Scrolling to the end loads the second page.
        list.smoothScrollToPosition(14);
        // The smooth scroll runs on the main looper's clock, so moving that clock on 2 s lets the
        // scroll reach the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Stage.await(() -> list.getAdapter().getItemCount() == 17);

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 must be laid out, hence the scroll and idle above. It holds the user blocked last,
        // as the check that blocked[16] is gone bears out.
        Stage.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.block_item_unblock));
        Stage.await(() -> list.getAdapter().getItemCount() == 16);
        // One server page of 50 covers all 16 remaining entries in a single answer.
        JSONArray left = Stage.api("user/block_list", token, "page", "1", "per_page", "50").getJSONArray("items");
        assertEquals(16, left.length());
        for (int i = 0; i < left.length(); i++) assertFalse(blocked[16].equals(left.getJSONObject(i).getString("uid")));

        // Delete account: the server marks the user deleted and the app logs out to Welcome.
        Stage.tap(view(s, R.id.block_list_back));
        Stage.tap(view(s, R.id.setting_account_fr));
        Stage.tap(view(s, R.id.setting_delete_account_fr));
        Stage.tap(last(s, R.id.alert_dialog_ok));
        // Waiting for the cleared session lets the deletion's logout finish before the started
        // activity is read.
        Stage.await(() -> Common.empty(SessionManager.getSessionId()));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The deleted account's credentials now get error_code 156.
        assertEquals(156, login("bea@example.com", "secret1").optInt("error_code"));
    }

    @Test
    public void foregroundRefreshesAndConnectsBackgroundDisconnects() throws Exception {
        Stage.up();
        // The host starts lifecycle-process's provider as it does Firebase's: ProcessLifecycleOwner then follows the activities.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        JSONObject me = Stage.register("fay@example.com", "secret1", "Fay", 2);
        String uid = me.getString("uid");
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((EditText) login.findViewById(R.id.login_email_input)).setText("fay@example.com");
        ((EditText) login.findViewById(R.id.login_pwd_input)).setText("secret1");
        Stage.tap(login.findViewById(R.id.login_button));
        Stage.await(() -> ChatServer.isOnline(uid));

        // To the background: the chat connection closes.
        screen.pause().stop();
        // ProcessLifecycleOwner sends its stop after a short delay, so the main looper's clock is
        // moved on a second before the test waits for the chat to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Stage.await(() -> !ChatServer.isOnline(uid));

        // Meanwhile the profile changes and someone visits; back in the foreground the overview brings both and chat reconnects.
        Stage.api("user/profile", SessionManager.getSessionId(), "nickname", "Fay Lee");
        // The visitor's own token makes its user/detail request on Fay count as a visit.
        String visitor = Stage.register("vic@example.com", "secret1", "Vic", 1).getString("token");
        Stage.api("user/detail", visitor, "uid", uid);
        screen.start().resume();
        // The overview answer is handled on OkHttp's thread (the app passes its Application context).
        Stage.await(() -> UserInfoHolder.getInstance().getBadge().newVisitorCount == 1);
        // The nickname posted while the app was in the background must come back through the same
        // overview.
        assertEquals("Fay Lee", UserInfoHolder.getInstance().getProfile().nickname);
        Stage.await(() -> ChatServer.isOnline(uid));
        // Stopping and destroying the screen ends the test with the app in the background.
        screen.pause().stop().destroy();
    }

    /** Registers a user and logs in through the app's login screen; returns the user id. */
    private static String signIn(String email, String pwd, String nick) {
        Stage.up();
        // optString gives an empty string instead of throwing if the answer has no uid.
        String uid = Stage.register(email, pwd, nick, 2).optString("uid");
        Stage.login(email, pwd);
        return uid;
    }

    private static JSONObject login(String email, String pwd) {
        // The password goes as its MD5, the same way register sends it. A null token sends the
        // request without X-Token.
        return Stage.api("user/login", null, "email", email, "pwd", MD5Tool.getMD5_32(pwd));
    }

    private static <T extends Activity> T open(Class<T> c) {
        // setup takes the activity through create, start, resume and visible, so its views can be
        // tapped at once.
        return Robolectric.buildActivity(c).setup().get();
    }

    private static void back(Activity a) {
        a.onBackPressed();
        // Idling runs the navigation pop, so step() then reads the previous destination.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The step the settings nav host shows. */
    private static Fragment step(SettingActivity s) {
        // The activity's primary navigation fragment is the nav host, and inside it the primary
        // fragment is the destination shown.
        return s.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View view(SettingActivity s, int id) {
        // requireView throws if the shown step has no view.
        return step(s).requireView().findViewById(id);
    }

    private static String text(SettingActivity s, int id) {
        return ((TextView) view(s, id)).getText().toString();
    }

    /** Taps a settings row that opens a web page; returns the page's URL and title resource. */
    private static String link(SettingActivity s, int row) {
        Stage.tap(view(s, row));
        // getNextStartedActivity removes the intent it returns from Robolectric's recorded queue.
        Intent page = shadowOf(s).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("url") + " " + page.getIntExtra("title", 0);
    }
}
