/*
 * Asks Firebase asynchronously for the current instance ID token and uploads it with
 * BusiLogic.sendDeviceIDToServer. When the lookup fails, or the upload throws, the error is only
 * logged.
 */
package com.zalrivik.transhookup.transd.notification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zalrivik.transhookup.transd.tool.BusiLogic;

public class DeviceIDManager {

    private static final String TAG = "DeviceIDManager";

    public static void sendToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w(TAG, "Get instance ID failed", task.getException());
                return;
            }
            try {
                // This runs only after a successful task, so the result is present here.
                String token = task.getResult().getToken();
                BusiLogic.sendDeviceIDToServer(token);
            } catch (Exception e) {
                Log.e(TAG, "Send token failed", e);
            }
        });
    }
}
