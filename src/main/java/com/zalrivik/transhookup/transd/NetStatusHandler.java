/*
 * Listens for network connect and disconnect events from NetworkStatusManager; each event writes
 * an info log line only when a session token is present.
 */
package com.zalrivik.transhookup.transd;

import android.util.Log;

import com.zalrivik.transhookup.transd.network.NetworkStatusManager;
import com.zalrivik.transhookup.transd.tool.Common;

public class NetStatusHandler implements NetworkStatusManager.NetworkStatusListener {
    @Override
    public void onNetworkConnect() {
        // The token comes from SessionManager, which falls back to the stored preference when its
        // cached copy is empty.
        if (!Common.empty(SessionManager.getSessionId())) {
            Log.i("PurpledApp", "Starting message service.");
        }
    }

    @Override
    public void onNetworkDisconnect() {
        if (!Common.empty(SessionManager.getSessionId())) {
            Log.i("PurpledApp", "Stopping message service.");
        }
    }
}
