package com.zalrivik.transhookup.transd.presentation.view.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.LocationViewActivity;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.Common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renders a location message as a card holding a small map and a button that opens
 * LocationViewActivity. Because the MapView is not tied to the activity lifecycle, it is driven by
 * hand: it is created and resumed when bound, and paused and destroyed before the row is rebound.
 */
public class LocationMessageView extends BaseMessageView{
    public LocationMessageView(Context context) {
        super(context);
    }

    public LocationMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMessageContent(Message message) {
        // The map of the message shown before is released before its layout is discarded.
        MapView oldMapView = findViewById(R.id.loc_msg_map);
        if (oldMapView != null) {
            oldMapView.onPause();
            oldMapView.onDestroy();
        }
        // The base call removes all children, so the old map must be shut down before that.
        super.setMessageContent(message);
    }

    @Override
    protected void renderContentView(Message message, boolean isOwnerMsg) {
        // Inflated without a parent, so its layout params are set explicitly afterwards.
        View locationCard = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_location, null);
        int width = Common.dip2px(210);
        locationCard.setLayoutParams(new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Parse Location msg
        parseLocationMessage(locationCard, message.message, width, isOwnerMsg);

        // Clears the background set by setContentBackground, so only the card is visible.
        this.contentView.setBackground(null);
        this.contentView.removeAllViews();
        this.contentView.addView(locationCard);
    }

    private void parseLocationMessage(View view, String locMsg, int width, boolean isOwnerMsg) {
        try {
            Log.i("LocMsg", "Parse location msg: " + locMsg);
            JSONObject json = new JSONObject(locMsg);
            // The message is JSON holding "latitude" and "longitude". They are passed on as the
            // "lx" and "ly" extras.
            double latitude = Double.parseDouble(json.optString("latitude"));
            double longitude = Double.parseDouble(json.optString("longitude"));
            view.findViewById(R.id.loc_msg_btn).setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), LocationViewActivity.class);
                intent.putExtra("lx", latitude);
                intent.putExtra("ly", longitude);
                ((BaseActivity) getContext()).startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_UP_DOWN);
            });

            MapView mapView = view.findViewById(R.id.loc_msg_map);
            // There is no saved state to restore; resuming right away lets the map render inside
            // the list row.
            mapView.onCreate(null);
            mapView.onResume();
            try {
                // A failed initialization is only logged, and map setup continues.
                MapsInitializer.initialize(getContext());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Once the map is ready, the camera centres on the point at zoom 16, and the marker's
            // anchor at 0.5, 0.5 puts the icon's centre on the point.
            mapView.getMapAsync(map -> {
                LatLng point = new LatLng(latitude, longitude);
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16f));
                MarkerOptions marker = new MarkerOptions()
                        .position(point)
                        .anchor(0.5f, 0.5f)
                        .zIndex(0f)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_loc_m));
                map.addMarker(marker);
            });

            mapView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The map is clipped to a rounded rectangle as wide as the card, 140dp tall,
                    // with 10dp corners.
                    outline.setRoundRect(new Rect(0,0, width, Common.dip2px(140)), Common.dip2px(10));
                }
            });
            mapView.setClipToOutline(true);
        } catch (JSONException | NumberFormatException e) {
            Log.e("LocMessageView", "Parse location message error, loc info: " + locMsg, e);
        }
    }
}
