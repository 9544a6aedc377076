/*
 * Computes a device identifier and keeps it in a static field shared by all instances. The
 * constructor first tries a MediaDrm built from widevineUuid and takes its unique device id,
 * Base64-encoded without line wraps. If any exception occurs, it instead builds a UUID from the
 * hash codes of a string derived from build properties and of the Wi-Fi MAC address.
 */
package com.zalrivik.transhookup.transd;

import android.content.Context;
import android.media.MediaDrm;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.util.UUID;

public class DeviceUUIDFactory {
    protected static volatile UUID uuid;

    private static volatile String deviceId;

    public DeviceUUIDFactory(Context context) {
        try {
            UUID widevineUuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm mediaDrm = new MediaDrm(widevineUuid);
            try {
                byte[] wvId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                deviceId = Base64.encodeToString(wvId, Base64.NO_WRAP);
            } finally {
                // close() is used from API 28 on, and release() on older versions; being in
                // finally, the DRM object is freed even when reading the property throws.
                if (Build.VERSION.SDK_INT >= 28) {
                    mediaDrm.close();
                } else {
                    mediaDrm.release();
                }
            }

        } catch (Exception e) {
            Log.e("DeviceFactory", "Get device id failed", e);

            // Each term is a build field's length modulo 10, one digit, so the string is "35" plus
            // seven digits; a BOARD of length 12 adds "2".
            String devIdShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10;

            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String wlanMac = wm.getConnectionInfo().getMacAddress();

            // The two int hash codes widen, sign-extended, into the UUID's high and low longs.
            deviceId = new UUID(devIdShort.hashCode(), wlanMac.hashCode()).toString();
        }
    }

    /**
     * Returns the value set by the latest construction, or null if no instance has been created
     * yet.
     */
    public String getDeviceID() {
        return deviceId;
    }
}
