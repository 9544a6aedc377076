// Stand-in for Google Maps' GoogleMap (play-services-maps): holds the camera and markers, draws them on a Web Mercator grid and calls the app's listeners.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's GoogleMap, this stub draws only a plain background grid where the real one
 * draws map tiles, and it has no zoom gestures or marker click listener.
 */
public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    private OnMapClickListener clickListener;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraIdleListener idleListener;
    private boolean idlePending;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        startMove(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        camera = update.applyTo(camera);
        view.invalidate();
        scheduleIdle();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    void startMove(int reason) {
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
    }

    /** The camera comes to rest after the current message: one idle call for a burst of moves. */
    void scheduleIdle() {
        if (idlePending) return;
        idlePending = true;
        handler.post(() -> {
            idlePending = false;
            if (idleListener != null) idleListener.onCameraIdle();
        });
    }

    void click(float x, float y) {
        if (clickListener != null) clickListener.onMapClick(fromScreen(x, y));
    }

    /** Moves the camera so that the map follows a drag of (dx, dy) pixels. */
    void pan(float dx, float dy) {
        camera = CameraPosition.fromLatLngZoom(fromScreen(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy), camera.zoom);
        view.invalidate();
    }

    private double worldSize() {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
    }

    private static double mercX(double lng) {
        return (lng + 180) / 360;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    LatLng fromScreen(float x, float y) {
        double w = worldSize();
        double mx = mercX(camera.target.longitude) + (x - view.getWidth() / 2f) / w;
        double my = mercY(camera.target.latitude) + (y - view.getHeight() / 2f) / w;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my)))), mx * 360 - 180);
    }

    void draw(Canvas canvas, Paint paint) {
        double w = worldSize();
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        double tile = 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom % 1);
        double centreX = mercX(camera.target.longitude) * w, centreY = mercY(camera.target.latitude) * w;
        for (double x = ((cx - centreX) % tile + tile) % tile; x < view.getWidth(); x += tile) {
            canvas.drawLine((float) x, 0, (float) x, view.getHeight(), paint);
        }
        for (double y = ((cy - centreY) % tile + tile) % tile; y < view.getHeight(); y += tile) {
            canvas.drawLine(0, (float) y, view.getWidth(), (float) y, paint);
        }
        List<Marker> sorted = new ArrayList<>(markers);
        sorted.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker m : sorted) {
            LatLng p = m.getPosition();
            m.draw(view.getContext(), canvas, (float) (cx + mercX(p.longitude) * w - centreX),
                    (float) (cy + mercY(p.latitude) * w - centreY));
        }
    }
}
