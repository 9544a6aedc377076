/*
 * Shows a map view with one custom marker at fixed coordinates, zoomed to level 15. Each lifecycle
 * callback is forwarded to the MapView, which the map library requires for the view to create,
 * draw, pause and release its map. Map setup waits for getMapAsync's callback.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalrivik.transhookup.transd.R;

public class TestActivity extends BaseActivity {
    GoogleMap mGoogleMap;
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        this.mapView = findViewById(R.id.map_view);
        // Passing null means no saved map state is restored after recreation.
        this.mapView.onCreate(null);
        this.mapView.getMapAsync(googleMap -> onMapLoaded(googleMap));
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The going-away callbacks reach the MapView before super, mirroring the starting ones,
        // which call super first.
        this.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        this.mapView.onDestroy();
        super.onDestroy();
    }

    private void onMapLoaded(GoogleMap googleMap) {
        // mGoogleMap is set only here, so it stays null until the async callback has fired.
        this.mGoogleMap = googleMap;
        LatLng from = new LatLng(39.03652965482334d, 117.21389283154295d);
        this.mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(from, 15.0f));
        this.mGoogleMap.addMarker(new MarkerOptions().position(from).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_m)));
    }
}
