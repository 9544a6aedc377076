/*
 * Shows a map centred on a coordinate passed as the "lx" (latitude) and "ly" (longitude) double
 * extras, and places a marker there. The map loads asynchronously, so placing the marker and
 * checking permissions both happen inside the getMapAsync callback. When both location permissions
 * are already granted, a second marker is added at the location that LocalLocationManager returns.
 * The close button and the back key finish the screen with a down-up transition.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.location.Location;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import pub.devrel.easypermissions.EasyPermissions;

public class LocationViewActivity extends BaseActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_view);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        unbinder = ButterKnife.bind(this);
        // Missing extras default to 0, which centres the map at latitude 0, longitude 0.
        double latitude = getIntent().getDoubleExtra("lx", 0d);
        double longitude = getIntent().getDoubleExtra("ly", 0d);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_view);
        // If the layout has no SupportMapFragment under map_view, no camera move or marker is set.
        if (mapFragment != null) {
            mapFragment.getMapAsync(googleMap -> {
                LatLng location = new LatLng(latitude, longitude);
                // Moves without animation to the target at zoom level 15.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));
                googleMap.addMarker(new MarkerOptions().position(location)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_m)));
                // This runs only once the map is ready, because the second marker needs the
                // GoogleMap instance.
                checkLocationPermission(googleMap);
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_DOWN_UP);
    }

    @OnClick(R.id.map_close)
    void onClose() {
        onBackPressed();
    }

    private void checkLocationPermission(GoogleMap map) {
        // EasyPermissions returns true only when every listed permission is granted; nothing is
        // requested here, so without both permissions only the target marker appears.
        if (EasyPermissions.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION")) {
            currentLocation(map);
        }
    }

    private void currentLocation(GoogleMap map) {
        Location location = LocalLocationManager.getInstance().getLocation();
        // A null location means no current-position marker is added.
        if (location != null) {
            LatLng current = new LatLng(location.getLatitude(), location.getLongitude());
            map.addMarker(new MarkerOptions().position(current)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_loc)));
        }
    }
}
