/*
 * Turns a LatLng into a Loc made of the position, a short name and a longer area text. It asks
 * LocalLocationManager for a JSON address lookup and fills missing fields from the nested
 * "address" object through Common. If those are still empty, it falls back to a localized
 * unknown-address string and a bracketed coordinate pair. The result reaches OnFinishListener on
 * the Activity's UI thread from inside the lookup callback, not through the task's return value.
 */
package com.zalrivik.transhookup.transd.task;

import android.app.Activity;
import android.location.Address;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.proto.Loc;
import com.zalrivik.transhookup.transd.tool.Common;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ParseAddressTask extends AsyncTask<LatLng, Void, Void> {
    public interface OnFinishListener {
        void onFinish(Loc loc);
    }

    /**
     * Held weakly so the task does not keep the Activity alive, and when it is gone the result is
     * dropped.
     */
    private WeakReference<Activity> activityRef;
    private OnFinishListener listener;

    public ParseAddressTask(Activity activity, OnFinishListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(LatLng... latLngs) {
        // Only the first LatLng is used, so executing the task with no arguments throws
        // ArrayIndexOutOfBoundsException.
        final LatLng latLng = latLngs[0];

        LocalLocationManager.getInstance().getAddressFromNet(latLng.latitude, latLng.longitude,
                result -> {
                    final Activity activity = activityRef.get();
                    // Once the Activity has been collected, the listener is never called for this
                    // lookup.
                    if (activity == null) {
                        return;
                    }
                    // optString gives "" for a missing key, which is why each field is tested with
                    // Common.empty rather than against null.
                    String addressName = result.optString("name");
                    String addressArea = result.optString("display_name");

                    String addressType = result.optString("addresstype");

                    JSONObject address = result.optJSONObject("address");

                    // The name is only rebuilt from the nested address when "addresstype" is also
                    // present, because Common.getAddressName needs both.
                    if (Common.empty(addressName) && !Common.empty(address) && !Common.empty(addressType)) {
                        addressName = Common.getAddressName(address, addressType);
                    }
                    if (Common.empty(addressName)) {
                        addressName = activity.getString(R.string.unknown_address);
                    }

                    if (Common.empty(addressArea) && !Common.empty(address)) {
                        addressArea = Common.formatAddress(address);
                    }

                    if (Common.empty(addressArea)) {
                        // A lookup with no usable area text at latitude 51.5 and longitude -0.12
                        // shows "[51.5, -0.12]".
                        addressArea = "[" + latLngs[0].latitude + ", " + latLngs[0].longitude + "]";
                    }

                    // The UI-thread lambda can only capture effectively final values, so the
                    // reassigned strings are copied here.
                    final String finalAddressName = addressName;
                    final String finalAddressArea = addressArea;

                    activity.runOnUiThread(() -> {
                        listener.onFinish(new Loc(latLng, finalAddressName, finalAddressArea));
                    });
                });

        return null;
    }

    private String getAddressName(Address address) {
        if (address.getThoroughfare() != null) {
            return address.getThoroughfare();
        }
        if (address.getLocality() != null) {
            return address.getLocality();
        }

        if (address.getAdminArea() != null) {
            return address.getAdminArea();
        }

        return address.getCountryName();
    }

    private String getAddressArea(Address address) {
        StringBuilder sb = new StringBuilder();

        if (!Common.empty(address.getLocality())) {
            sb.append(address.getLocality());
        }

        if (!Common.empty(address.getAdminArea())) {
            if (!Common.empty(sb.toString())) {
                sb.append(", ");
            }
            sb.append(address.getAdminArea());
        }

        if (!Common.empty(address.getCountryName())) {
            if (!Common.empty(sb.toString())) {
                sb.append(", ");
            }
            sb.append(address.getCountryName());
        }

        return sb.toString();
    }
}
