package com.zalrivik.transhookup.transd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.zalrivik.transhookup.transd.presentation.activity.LoginActivity;
import com.zalrivik.transhookup.transd.tool.MD5Tool;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import standin.ApiServer;
import standin.ChatServer;

/** Test helpers: the stand-in servers on loopback, waiting, users. */
public final class Stage {
    public static void up() {
        // ButterKnife re-enables clicks by a main-looper task that a test ending early never runs.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // The host starts the app's providers: Firebase's sets up the default FirebaseApp from resources.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class);
        // The app's settings already point at these ports (pom.xml, surefire's system properties). A
        // test class with its own shadows runs in another sandbox of the same JVM, whose copy of the
        // servers finds the ports taken by the first copy, which goes on serving them.
        try {
            ApiServer.start(Integer.getInteger("standin.api.port"));
            ChatServer.start(Integer.getInteger("standin.chat.port"));
        } catch (RuntimeException portTaken) {
            System.out.println("Stand-ins already serve in another sandbox: " + portTaken.getMessage());
        }
        // No user is logged in, whatever an earlier test left.
        SessionManager.deleteSession();
        if (TransDApp.getMessageService() != null) {
            TransDApp.getMessageService().stop();
            await(() -> !TransDApp.getMessageService().isConnected());
        }
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Posts a form to the API stand-in as another client would; returns its JSON answer. */
    public static JSONObject api(String name, String token, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("transd.api.url") + name).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("X-Token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(bytes);
            }
            return new JSONObject(bytes.toString("UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user on the API stand-in; returns its answer (uid, token, user). */
    public static JSONObject register(String email, String pwd, String nick, int gender) {
        return api("user/reg", null, "email", email, "pwd", MD5Tool.getMD5_32(pwd), "nickname", nick,
                "sexuality", Integer.toString(gender), "birthday", "1995-05-05");
    }

    /** Logs in through the app's login screen and waits until the session is stored. */
    public static LoginActivity login(String email, String pwd) {
        SessionManager.deleteSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_email_input)).setText(email);
        ((EditText) login.findViewById(R.id.login_pwd_input)).setText(pwd);
        login.findViewById(R.id.login_button).performClick();
        await(() -> SessionManager.getSessionId() != null && !SessionManager.getSessionId().isEmpty());
        return login;
    }
}
