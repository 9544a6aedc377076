// Stand-in for the AppsFlyer SDK (an attribution service, not rebuilt here): it keeps the key and the
// listener, and start reports that no conversion data can be had.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener listener;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        if (debugLog) Log.d("AppsFlyer", "start without an attribution service, key " + devKey);
        if (listener != null) listener.onConversionDataFail("attribution service unavailable");
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }
}
