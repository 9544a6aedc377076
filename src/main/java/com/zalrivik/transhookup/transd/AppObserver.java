/*
 * Reacts to lifecycle start and stop events by flagging the app active or inactive. On start, it
 * refreshes the user overview only while a session id exists. It then starts the message service
 * unless the user holds online. On stop, it stops that service under the same hold-online check.
 */
package com.zalrivik.transhookup.transd;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;

public class AppObserver implements LifecycleObserver {

    private static final String TAG = "LifecycleObserver";

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        Log.i(TAG, "App is turn to foreground");
        TransDApp.setIsAppActive(true);

        if (!Common.empty(SessionManager.getSessionId())) {
            BusiLogic.getUserOverview();

            if (!UserInfoHolder.getInstance().isHoldOnline()) {
                Log.i(TAG, "Make XMPP connection active.");
                TransDApp.getMessageService().start();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        TransDApp.setIsAppActive(false);
        Log.i(TAG, "App is turn to background");

        // Unlike onForeground, no session check guards this, so the stop also runs when no one is
        // signed in.
        if (!UserInfoHolder.getInstance().isHoldOnline()) {
            Log.i(TAG, "Make XMPP connection inactive.");
            TransDApp.getMessageService().stop();
        }
    }
}
