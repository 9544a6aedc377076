/*
 * Tracks the device's position and turns it into address data. A shared instance registers one
 * listener with the GPS and network providers; that listener stores the newest fix in a field,
 * which getLocation returns before falling back to the providers' last known fixes.
 * callGetAddressTask runs GetAddressTask on a thread pool, geocodes that location, maps country,
 * admin area and locality through the location DAO into a LocInfo, and hands it back on the main
 * thread. getAddressFromNet instead asks an HTTP reverse-geocoding endpoint and always answers
 * with JSON, building a coordinates-only object when the request fails.
 */
package com.zalrivik.transhookup.transd.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.zalrivik.transhookup.transd.JsonCallBack;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.database.AppDatabase;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.proto.LocInfo;
import com.zalrivik.transhookup.transd.tool.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalLocationManager {

    /**
     * Cached pool, so several address tasks can run at once, each on its own thread.
     */
    private ExecutorService executors;
    private LocationManager locationManager;
    private LocalLocationListener locationListener;

    /**
     * Latest fix from the listener, or a GPS last-known fix stored by getLocation; once non-null,
     * getLocation returns it without asking any provider.
     */
    private Location location;
    /**
     * Keeps repeated registerLocationUpdate calls from adding the listener again.
     */
    private boolean isRegistered = false;

    public LocalLocationManager() {
        executors = Executors.newCachedThreadPool();
        locationManager = (LocationManager) TransDApp.getContext().getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocalLocationListener();
    }

    private static LocalLocationManager instance;

    public static LocalLocationManager getInstance() {
        if (instance == null) {
            instance = new LocalLocationManager();
        }
        return instance;
    }

    /**
     * Needs either fine or coarse permission and does nothing without one; both providers share
     * one listener, so fixes from either overwrite the cached location.
     */
    @SuppressLint("MissingPermission")
    public void registerLocationUpdate() {
        if (ActivityCompat.checkSelfPermission(TransDApp.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(TransDApp.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!isRegistered) {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Minimum interval 3600000 ms (one hour) and minimum distance 1000 m between
                    // updates.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3600000, 1000, locationListener);
                    isRegistered = true;
                }
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3600000, 1000, locationListener);
                    isRegistered = true;
                }
                // Set only when a provider was enabled, so a later call can register once one is.
            }
        }
    }

    /**
     * removeUpdates detaches the listener from every provider it was added to, so one flag covers
     * both.
     */
    public void unregisterLocationUpdate() {
        if (isRegistered) {
            locationManager.removeUpdates(locationListener);
            isRegistered = false;
        }
    }

    /**
     * Lookup order: permission check, cached field, GPS last known fix (which is cached), then
     * network last known fix (returned but not cached). If GPS is disabled and the network has a
     * fix, the field stays null and every call queries the network again.
     */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        if (ActivityCompat.checkSelfPermission(TransDApp.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(TransDApp.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (location != null) {
            return this.location;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            this.location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location != null) {
            return this.location;
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return null;
    }

    /**
     * The callback runs on the main thread after the task finishes and may receive null.
     */
    public void callGetAddressTask(LocationCallback callback) {
        GetAddressTask getAddressTask = new GetAddressTask(callback);
        getAddressTask.executeOnExecutor(this.executors);
    }

    /**
     * Uses an English Geocoder and asks for one result; a null location or any exception yields
     * the empty list, otherwise the Geocoder's list replaces it.
     */
    public List<Address> getAddress(Location location) {
        List<Address> addresses = new ArrayList<>();
        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(TransDApp.getContext(), Locale.ENGLISH);
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (Exception ignored) {
            }
        }
        return addresses;
    }

    /**
     * Unlike the Location overload, this one geocodes in the device's configured locale and logs
     * failures instead of hiding them.
     */
    public List<Address> getAddress(double lat, double lon) {
        List<Address> addresses = new ArrayList<>();
        try {
            Geocoder geocoder = new Geocoder(TransDApp.getContext(), TransDApp.getContext().getResources().getConfiguration().locale);
            addresses = geocoder.getFromLocation(lat, lon, 1);
        } catch (Exception e) {
            Log.e("LocationManager", "Get address error", e);
        }
        return addresses;
    }

    /**
     * All parameters are sent as strings; the endpoint comes from the transd.geocode.url system
     * property, defaulting to the OpenStreetMap reverse URL.
     */
    public void getAddressFromNet(double lat, double lon, JsonCallBack callBack) {
        HashMap<String, String> values = new HashMap<>();
        values.put("format", "json");
        values.put("lat", Double.valueOf(lat).toString());
        values.put("lon", Double.valueOf(lon).toString());
        values.put("zoom", "18");
        values.put("addressdetails", "1");
        values.put("accept-language", "en");
        values.put("timeout", "3");
        NetworkService.getInstance().submitGetRequest(TransDApp.getContext(), System.getProperty("transd.geocode.url", "https://nominatim.openstreetmap.org/reverse"), values, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (callBack != null) {
                    callBack.process(response);
                }
            }

            @Override
            public void onFail(JSONObject response) {
                // The failure body is ignored. For lat 12.5 and lon -3.25, the fallback has
                // display_name "[12.5, -3.25]". If building the JSON throws, the callback is never
                // called.
                if (callBack != null) {
                    try {
                        // Fallback address made from the raw coordinates
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("name", TransDApp.getContext().getString(R.string.unknown_address));
                        jsonObject.put("display_name", "[" + lat + ", " + lon + "]");

                        callBack.process(jsonObject);
                    } catch (JSONException ignored) {
                    }
                }
            }
        });
    }

    /**
     * Receives the resolved LocInfo, or null when no address could be found.
     */
    public interface LocationCallback {
        public void onLocationReceived(LocInfo loc);
    }

    /**
     * Only position changes are handled; enabling a provider later does not register for it, so
     * registerLocationUpdate must be called again.
     */
    private class LocalLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location newLoc) {
            Log.i("LocationService", "New location: " + newLoc.getLatitude() + ", " + newLoc.getLongitude());
            // The newest fix from either provider replaces the stored one, whatever its accuracy.
            location = newLoc;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    public class GetAddressTask extends AsyncTask<Void, Void, LocInfo> {

        private final LocationCallback callback;

        public GetAddressTask(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        protected LocInfo doInBackground(Void... voids) {
            // A null location gives an empty list, which leads to the null result below.
            List<Address> addresses = getAddress(getLocation());
            if (!Common.empty(addresses)) {
                Address addr = addresses.get(0);
                if (addr != null) {
                    LocInfo loc = new LocInfo();
                    // Country is matched by ISO code, state by admin area name and city by
                    // locality name, each through its own DAO lookup.
                    String country = addr.getCountryCode();
                    loc.country = AppDatabase.getInstance().getLocationDao().getCountryByCode(country);
                    String district = addr.getAdminArea();
                    loc.state = AppDatabase.getInstance().getLocationDao().getDistrictByName(district);
                    String city = addr.getLocality();
                    loc.city = AppDatabase.getInstance().getLocationDao().getCityByName(city);
                    return loc;
                }
            }
            // Reached when geocoding found nothing, so the callback receives null.
            return null;
        }

        @Override
        protected void onPostExecute(LocInfo loc) {
            // onPostExecute runs on the main thread, so the callback may touch UI directly.
            if (callback != null) {
                callback.onLocationReceived(loc);
            }
        }
    }
}
