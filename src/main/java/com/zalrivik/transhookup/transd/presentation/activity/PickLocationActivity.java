/*
 * Lets the user pick a map location and returns it to the caller. Once the map is ready, it checks
 * location permission and, if granted, centers the camera on the device's known location. Each
 * time the camera stops moving, the point under the map center becomes the selection and gets a
 * marker. An address for that point is then looked up asynchronously and shown in the address
 * view. The send button packs the coordinates and address into a RESULT_OK intent and closes with
 * a slide-down animation.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.task.ParseAddressTask;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import pub.devrel.easypermissions.EasyPermissions;

public class PickLocationActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Zoom level used when jumping to the device's location.
     */
    private static final float DEFAULT_ZOOM = 15f;

    @BindView(R.id.main_frame) View mainFrame;
    @BindView(R.id.pick_loc_menu) View contentView;
    @BindView(R.id.pick_loc_address) TextView addressView;

    private Unbinder unbinder;
    private GoogleMap mGoogleMap;

    /**
     * Center of the map when the camera last stopped, or the device's location. It stays null
     * until one of these is set, and onSend then omits the coordinates.
     */
    private LatLng curSelectedLatlng;
    /**
     * Filled only by the address lookup callback, so it can be null or belong to an earlier point
     * when send is pressed.
     */
    private String curSelectedLocAddress;

    /**
     * The only pick marker kept, so addMarker can remove it before placing the next.
     */
    private Marker lastMarker;

    /**
     * Dims the background behind the pick menu, posted with a delay from onResume.
     */
    private final Runnable showOverlay = () -> mainFrame.setBackgroundColor(
            getColor(R.color.black_overlay));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_location);

        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        unbinder = ButterKnife.bind(this);

        initMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The overlay appears 250 ms after resuming rather than at once.
        mainFrame.postDelayed(showOverlay, 250L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancel a pending overlay post first, or it could run after the transparent reset below
        // and leave the frame dimmed while paused.
        mainFrame.removeCallbacks(showOverlay);
        mainFrame.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate did not reach ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        // Close and send both go through here, so every exit uses the same slide-down animation.
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.popmenu_down);
    }

    @OnClick(R.id.pick_loc_close)
    void onClose() {
        onBackPressed();
    }

    @OnClick(R.id.pick_loc_my_loc)
    void onCurrentLocation() {
        checkLocationPermission();
    }

    @OnClick(R.id.pick_loc_send)
    void onSend() {
        Intent resultIntent = new Intent();
        // With no selection yet, the result carries only "title", which may be null.
        if (curSelectedLatlng != null) {
            resultIntent.putExtra("lx", curSelectedLatlng.latitude);
            resultIntent.putExtra("ly", curSelectedLatlng.longitude);
        }
        resultIntent.putExtra("title", curSelectedLocAddress);
        setResult(Activity.RESULT_OK, resultIntent);
        onBackPressed();
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.pick_loc_map);
        if (mapFragment != null) {
            // onMapReady is called on this activity once the map can be used.
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Checking here rather than in onCreate means currentLocation finds mGoogleMap set.
        checkLocationPermission();
        // Each time panning or zooming stops, the selection becomes the camera target and the pick
        // marker and address follow it.
        mGoogleMap.setOnCameraIdleListener(() -> {
            CameraPosition cameraPosition = mGoogleMap.getCameraPosition();
            curSelectedLatlng = cameraPosition.target;
            addMarker(curSelectedLatlng);
        });
    }

    private void addCurrentLocationMarker(LatLng latLng) {
        // This marker is not stored, so addMarker never removes it; zIndex 0 keeps it beneath the
        // pick marker at zIndex 1.
        mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .zIndex(0f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_loc)));
    }

    private void addMarker(LatLng latLng) {
        // Removing the previous marker first leaves at most one pick marker on the map.
        if (lastMarker != null) {
            lastMarker.remove();
        }

        Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .zIndex(1f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_m)));
        if (marker != null) {
            lastMarker = marker;
            ParseAddressTask task = new ParseAddressTask(this,
                    (loc) -> {
                        // Runs when the lookup finishes; addressView is null-checked because
                        // unbind clears it on destroy.
                        curSelectedLocAddress = loc.address;
                        if (addressView != null) {
                            addressView.setText(curSelectedLocAddress);
                        }
                    });
            task.execute(latLng);
        }
    }

    private void checkLocationPermission() {
        // The location is used only if both fine and coarse permissions are held.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            currentLocation();
        } else {
            String message = getString(R.string.square_need_your_location);
            // If the user grants the request, the AfterPermissionGranted annotation on
            // currentLocation makes EasyPermissions call it again with this request code.
            EasyPermissions.requestPermissions(this, message,
                    Globals.REQ_PERM_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions match Globals.REQ_PERM_LOCATION and run the annotated
        // currentLocation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @pub.devrel.easypermissions.AfterPermissionGranted(Globals.REQ_PERM_LOCATION)
    private void currentLocation() {
        Location location = LocalLocationManager.getInstance().getLocation();
        // Without a known location or a ready map the camera and markers stay as they are.
        if (location != null && mGoogleMap != null) {
            curSelectedLatlng = new LatLng(location.getLatitude(), location.getLongitude());
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curSelectedLatlng, DEFAULT_ZOOM));
            addCurrentLocationMarker(curSelectedLatlng);
            // Both markers go on the same point: the device-location icon and the movable pick
            // marker with its address lookup.
            addMarker(curSelectedLatlng);
        }
    }
}
