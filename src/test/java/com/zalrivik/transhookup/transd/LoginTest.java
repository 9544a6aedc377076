/*
 * Tests login against the Stage servers: a good login opens home and then starts chat and
 * push-token registration, and bad input is refused with a tip. For the token step, playServices
 * installs a package the Firebase lookup accepts; the lookup must see it before login starts.
 * answerTokenRequest then waits for the lookup's broadcast and replies through the Messenger it
 * carries. tip reads the newest tip view from the window and yields null when there is none.
 */
package com.zalrivik.transhookup.transd;

import static org.junit.Assert.*;
import static com.zalrivik.transhookup.transd.ProfileJobsTest.last;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.presentation.activity.LoginActivity;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.MD5Tool;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.ApiServer;
import standin.ChatServer;

/** Login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void loginOpensHome() throws Exception {
        Stage.up();
        // The uid from the register answer is later compared against the profile and used to query
        // ChatServer and ApiServer.
        String uid = Stage.register("ann@example.com", "secret1", "Ann", 2).optString("uid");
        // Must run before the login is built, so the token lookup finds the package when login
        // triggers it.
        playServices();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_email_input)).setText("ann@example.com");
        ((EditText) login.findViewById(R.id.login_pwd_input)).setText("secret1");
        Stage.tap(login.findViewById(R.id.login_button));
        // The session id is set when the login answer arrives, so the test waits for it before
        // checking navigation.
        Stage.await(() -> !Common.empty(SessionManager.getSessionId()));
        Stage.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ann", UserInfoHolder.getInstance().getProfile().nickname);
        assertEquals(uid, UserInfoHolder.getInstance().getProfile().id);
        assertEquals("ann@example.com", TransDApp.getAuthenManager().getAuthToken().getEmail());
        // The device keeps the password's digest only, and chat logs in with it.
        assertEquals(MD5Tool.getMD5_32("secret1"), SharedPrefTool.getStringData("auth_token", "pwd"));
        // The chat session starts with the login.
        Stage.await(() -> ChatServer.isOnline(uid));
        // The push token from the token lookup goes to the server (msg/device).
        answerTokenRequest("push-token-ann");
        // The server records the token only after the reply is handled, so the check polls.
        Stage.await(() -> "push-token-ann".equals(ApiServer.deviceToken(uid)));
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsWrongPasswordTip() {
        Stage.up();
        Stage.register("bob@example.com", "secret1", "Bob", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = login.findViewById(R.id.login_email_input), pwd = login.findViewById(R.id.login_pwd_input);

        // With both fields empty, the email check comes first; the following steps fill one field
        // at a time to reach each later check.
        Stage.tap(login.findViewById(R.id.login_button));
        assertEquals(login.getString(R.string.email_empty), tip(login));
        AccountJobsTest.tipGone(login);
        email.setText("bob@example");
        Stage.tap(login.findViewById(R.id.login_button));
        assertEquals(login.getString(R.string.email_wrong_format), tip(login));
        AccountJobsTest.tipGone(login);
        email.setText("bob@example.com");
        Stage.tap(login.findViewById(R.id.login_button));
        assertEquals(login.getString(R.string.password_empty), tip(login));
        AccountJobsTest.tipGone(login);

        // A well-formed email and a non-empty password pass the local checks, so this tip comes
        // from the server's answer and has to be awaited.
        pwd.setText("secret2");
        Stage.tap(login.findViewById(R.id.login_button));
        Stage.await(() -> login.getString(R.string.account_password_wrong).equals(tip(login)));
        // A refused login leaves no session, starts no activity and keeps the login screen open.
        assertTrue(Common.empty(SessionManager.getSessionId()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** Play services as the Firebase token lookup finds them: the package holding its send permission. */
    private static void playServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(11000000);
        // requestedPermissions and requestedPermissionsFlags are parallel arrays: flag 0 marks
        // permission 0 as granted.
        gms.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    /** Answers the token request the lookup broadcast to Play services, as Play services would. */
    private static void answerTokenRequest(String token) throws Exception {
        // A one-element array lets the polling lambda hand the found intent out.
        Intent[] request = new Intent[1];
        Stage.await(() -> {
            // Every broadcast so far is scanned and the last token request wins, so a repeated
            // request is answered with the newest one.
            for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if ("com.google.iid.TOKEN_REQUEST".equals(i.getAction())) request[0] = i;
            }
            return request[0] != null;
        });
        Message reply = Message.obtain();
        // The registration id is the request's "kid" extra followed by the token, so only the
        // token part should reach the server.
        reply.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", request[0].getStringExtra("kid") + token);
        ((Messenger) request[0].getParcelableExtra("google.messenger")).send(reply);
    }

    /** The newest tip the app shows (DialogFactory.showTipMsg adds it to the window). */
    private static String tip(LoginActivity a) {
        // Null when no tip has been shown, so callers can compare with equals on the string.
        View t = last(a.getWindow().getDecorView(), R.id.dg_tip_msg);
        return t == null ? null : ((TextView) t).getText().toString();
    }
}
