/*
 * Receives AppsFlyer attribution callbacks and logs every attribute they carry. Install conversion
 * data is also turned into a text summary. That summary is built at most once, because
 * setInstallData appends only while sessionCount is zero and then increments it.
 */
package com.zalrivik.transhookup.transd;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

public class AppsFlyerListener implements AppsFlyerConversionListener {

    /**
     * Guard for setInstallData: zero until the first summary is written, one afterwards.
     */
    public static int sessionCount = 0;

    /**
     * Summary text starting empty and grown with +=, so it keeps only the first callback's values.
     */
    public static String InstallConversionData = "";

    private static final String TAG = "AppsFlyerListener";

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        for(String attrName : data.keySet()) {
            Log.d(TAG, "attribute: " + attrName + " = " + data.get(attrName));
        }

        setInstallData(data);
    }

    @Override
    public void onConversionDataFail(String s) {
        Log.d(TAG, "error getting conversion data: " + s);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
        for(String attrName : data.keySet())
            Log.d(TAG, "attribute: " + attrName + " = " + data.get(attrName));

    }

    @Override
    public void onAttributionFailure(String s) {
        Log.d(TAG, "error onAttributionFailure : " + s);
    }

    public static void setInstallData(Map<String, Object> data) {
        // A second conversion callback finds sessionCount at 1 and leaves the summary unchanged.
        if (sessionCount == 0) {

            // A key absent from the map gives null, which string concatenation writes as the text
            // "null".
            InstallConversionData += "Install Type: " + data.get("af_status") + "\n";
            InstallConversionData += "Media Source: " + data.get("media_source") + "\n";
            InstallConversionData += "Install Time(GMT): " + data.get("install_time") + "\n";
            InstallConversionData += "Click Time(GMT): " + data.get("click_time") + "\n";
            InstallConversionData += "Is First Launch: " + data.get("is_first_launch") + "\n";

            sessionCount++;

            Log.e(TAG, InstallConversionData);
        }
    }
}
