package com.zalrivik.transhookup.transd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.message.MessageConnection;
import com.zalrivik.transhookup.transd.message.tcp.XMPPSocketConnection;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.activity.LoginActivity;
import com.zalrivik.transhookup.transd.tool.MD5Tool;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import standin.ApiServer;
import standin.ChatServer;

/** Test helpers: the stand-in servers on loopback, waiting, users. */
public final class Stage {
    public static void up() {
        // ButterKnife re-enables clicks by a main-looper task that a test ending early never runs.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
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
        // The app's singletons outlive a test in this JVM; start as a new process after a logout would.
        resetProcessLifecycle();
        // A new process has a new EventBus: earlier tests' screens stay subscribed to the old one, and a looper
        // reset that dropped its main poster's message leaves that poster stuck.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        dropRequests();
        SessionManager.deleteSession();
        UserInfoHolder.getInstance().clear();
        UserInfoHolder.getInstance().setHoldOnline(false);
        ReflectionHelpers.setStaticField(LocalLocationManager.class, "instance", null);
        dropChat();
    }

    /**
     * ProcessLifecycleOwner outlives a test: it counts the activities earlier tests left started, its state may be
     * started (an AppObserver then gets onForeground as the Application adds it, with the earlier test's session),
     * and it keeps every earlier Application's AppObserver. As in a new process: count from none, not started,
     * only this Application's observer, which is not told (its onBackground would close a chat never opened).
     */
    private static void resetProcessLifecycle() {
        Object owner = ProcessLifecycleOwner.get();
        for (String f : new String[]{"mStartedCounter", "mResumedCounter"}) ReflectionHelpers.setField(owner, f, 0);
        for (String f : new String[]{"mPauseSent", "mStopSent"}) ReflectionHelpers.setField(owner, f, true);
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        List<LifecycleObserver> appObservers = new ArrayList<>();
        for (Object e : (Iterable<?>) ReflectionHelpers.getField(registry, "mObserverMap")) {
            Object observer = ((Map.Entry<?, ?>) e).getKey();
            if (observer instanceof AppObserver) appObservers.add((LifecycleObserver) observer);
        }
        for (LifecycleObserver o : appObservers) registry.removeObserver(o);
        if (registry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (!appObservers.isEmpty()) registry.addObserver(appObservers.get(appObservers.size() - 1));
        TransDApp.setIsAppActive(false);
    }

    /** Cancels the requests still under way (earlier tests', and any sent as this Application started) and lets their callbacks finish. */
    private static void dropRequests() {
        OkHttpClient http = ReflectionHelpers.getField(NetworkService.getInstance(), "httpClient");
        do {
            http.dispatcher().cancelAll();
            await(() -> http.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (http.dispatcher().runningCallsCount() > 0);
    }

    /**
     * The chat connection is process-wide: every Application's MessageService thread may still be starting it
     * (an earlier test's login, this app's AppObserver). Let them all finish, then close it. One never opened is
     * left alone: Smack's disconnect then waits its whole reply timeout (20 s) for the server's closing tag.
     */
    private static void dropChat() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof HandlerThread && "MessageServiceBackend".equals(t.getName()) && t.isAlive()) drain(((HandlerThread) t).getLooper());
        }
        XMPPSocketConnection con = MessageConnection.getInstance().getWrapperConnection();
        if (TransDApp.getMessageService() != null && con != null && (con.isConnected() || ReflectionHelpers.<Boolean>getField(con, "wasAuthenticated"))) {
            TransDApp.getMessageService().stop();
            drain(((Handler) ReflectionHelpers.getField(TransDApp.getMessageService(), "mHandler")).getLooper());
            await(() -> !TransDApp.getMessageService().isConnected());
        }
    }

    private static void drain(Looper looper) {
        if (looper == null) return;
        CountDownLatch done = new CountDownLatch(1);
        if (!new Handler(looper).post(done::countDown)) return;
        try {
            done.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A finger's tap at the middle of the view, through its window's touch dispatch: fails unless the view
     * shows there with a size, inside the window, and is the one that takes the touch (not a view over it).
     */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError(name + " can't be reached: not shown inside its window");
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        View took = root;
        for (Object t; took instanceof ViewGroup && (t = ReflectionHelpers.getField(took, "mFirstTouchTarget")) != null; ) {
            took = ReflectionHelpers.getField(t, "child");
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        for (View p = took; p != v; p = (View) p.getParent()) {
            if (!(p.getParent() instanceof View)) throw new AssertionError(name + " can't be reached: the touch went to " + took);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
        tap(login.findViewById(R.id.login_button));
        await(() -> SessionManager.getSessionId() != null && !SessionManager.getSessionId().isEmpty());
        return login;
    }
}
