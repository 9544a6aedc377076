package com.zalrivik.transhookup.transd.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

/**
 * Follows the device's connectivity through ConnectivityManager and tells the listener, on the
 * main thread, when the network comes up or goes away.
 */
public class NetworkStatusManager {

    public interface NetworkStatusListener {
        void onNetworkConnect();

        void onNetworkDisconnect();
    }

    private static NetworkStatusManager instance;

    private final ConnectivityManager connectivityManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NetworkStatusListener listener;
    private boolean connected;

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new NetworkStatusManager(context.getApplicationContext());
        }
    }

    /**
     * Null until init has run.
     */
    public static NetworkStatusManager getInstance() {
        return instance;
    }

    private NetworkStatusManager(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connected = checkNetWork();
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mainHandler.post(() -> update(true));
            }

            @Override
            public void onLost(Network network) {
                // Another network may still be up, so the state is read again.
                mainHandler.post(() -> update(checkNetWork()));
            }
        });
    }

    public void setNetworkStatusListener(NetworkStatusListener listener) {
        this.listener = listener;
    }

    /**
     * The listener hears only real changes: connect after disconnect and the other way round.
     */
    private void update(boolean isConnected) {
        if (isConnected == connected) {
            return;
        }
        connected = isConnected;
        if (listener != null) {
            if (isConnected) {
                listener.onNetworkConnect();
            } else {
                listener.onNetworkDisconnect();
            }
        }
    }

    public boolean checkNetWork() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when any current network is carried by a VPN.
     */
    public static boolean isVPNActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }
        return false;
    }
}
