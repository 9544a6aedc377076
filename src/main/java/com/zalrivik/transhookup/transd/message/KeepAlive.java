package com.zalrivik.transhookup.transd.message;

import android.util.Log;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.ping.PingFailedListener;
import org.jivesoftware.smackx.ping.packet.Ping;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Keeps a logged-in connection alive with XEP-0199 pings to the server. A ping goes out once
 * nothing has been received for the ping interval; when its answer does not come within the ping
 * timeout, every registered listener is told.
 */
public class KeepAlive {
    private static final String TAG = "KeepAlive";
    private static final Map<XMPPConnection, KeepAlive> INSTANCES = new WeakHashMap<>();
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "KeepAlive");
        thread.setDaemon(true);
        return thread;
    });

    // Weak, so the map entry goes away with the connection.
    private final WeakReference<XMPPConnection> connectionRef;
    private final Set<PingFailedListener> pingFailedListeners = new CopyOnWriteArraySet<>();
    private int pingInterval = 30;         // seconds
    private long pingTimeout = 10 * 1000;  // milliseconds
    private ScheduledFuture<?> nextCheck;

    public static synchronized KeepAlive getInstanceFor(XMPPConnection connection) {
        KeepAlive keepAlive = INSTANCES.get(connection);
        if (keepAlive == null) {
            keepAlive = new KeepAlive(connection);
            INSTANCES.put(connection, keepAlive);
        }
        return keepAlive;
    }

    private KeepAlive(XMPPConnection connection) {
        this.connectionRef = new WeakReference<>(connection);
        connection.addConnectionListener(new ConnectionListener() {
            @Override
            public void authenticated(XMPPConnection connection, boolean resumed) {
                schedule(pingInterval * 1000L);
            }

            @Override
            public void connectionClosed() {
                cancel();
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                cancel();
            }
        });
        if (connection.isAuthenticated()) {
            schedule(pingInterval * 1000L);
        }
    }

    /**
     * Seconds of silence before a ping is sent; 0 or less stops the pings.
     */
    public synchronized void setPingInterval(int seconds) {
        pingInterval = seconds;
        XMPPConnection connection = connectionRef.get();
        if (connection != null && connection.isAuthenticated()) {
            schedule(pingInterval * 1000L);
        }
    }

    public void setPingTimeout(long milliseconds) {
        pingTimeout = milliseconds;
    }

    public void registerPingFailedListener(PingFailedListener listener) {
        pingFailedListeners.add(listener);
    }

    private synchronized void schedule(long delay) {
        cancel();
        if (pingInterval > 0) {
            nextCheck = EXECUTOR.schedule(this::check, delay, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void cancel() {
        if (nextCheck != null) {
            nextCheck.cancel(false);
            nextCheck = null;
        }
    }

    private void check() {
        XMPPConnection connection = connectionRef.get();
        if (connection == null || !connection.isAuthenticated()) {
            return;
        }
        long interval = pingInterval * 1000L;
        long idle = System.currentTimeMillis() - connection.getLastStanzaReceived();
        if (idle < interval) {
            // Something arrived meanwhile: wait until the connection has been silent long enough.
            schedule(interval - idle);
            return;
        }
        boolean answered;
        try {
            connection.createStanzaCollectorAndSend(new Ping(connection.getXMPPServiceDomain())).nextResultOrThrow(pingTimeout);
            answered = true;
        } catch (XMPPException.XMPPErrorException e) {
            // An error reply is still a reply: the server is there.
            answered = true;
        } catch (SmackException.NoResponseException e) {
            answered = false;
        } catch (SmackException.NotConnectedException | InterruptedException e) {
            // Closed meanwhile; the connection listener stops the checks.
            return;
        }
        schedule(interval);
        if (!answered) {
            Log.w(TAG, "No answer to ping within " + pingTimeout + " ms");
            for (PingFailedListener listener : pingFailedListeners) {
                listener.pingFailed();
            }
        }
    }
}
