// Stand-in for Google Maps' Marker (play-services-maps): a marker the map holds and draws, with its info window.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;
    private final Runnable changed;
    private String title, snippet;
    private boolean infoShown;
    private Drawable icon;

    public Marker(MarkerOptions options, List<Marker> owner, Runnable changed) {
        this.options = options;
        this.owner = owner;
        this.changed = changed;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public float getZIndex() {
        return options.zIndex;
    }

    public void setTitle(String title) {
        this.title = title;
        changed.run();
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
        changed.run();
    }

    public void showInfoWindow() {
        infoShown = title != null;
        changed.run();
    }

    public void remove() {
        owner.remove(this);
        changed.run();
    }

    /** Draws the icon with its anchor at (x, y), and the info window above it when shown. */
    public void draw(Context context, Canvas canvas, float x, float y) {
        float d = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (icon == null && options.icon != null) {
            icon = context.getDrawable(options.icon.resId);
        }
        int w = icon != null ? icon.getIntrinsicWidth() : (int) (16 * d);
        int h = icon != null ? icon.getIntrinsicHeight() : (int) (16 * d);
        int left = (int) (x - options.anchorU * w), top = (int) (y - options.anchorV * h);
        if (icon != null) {
            icon.setBounds(left, top, left + w, top + h);
            icon.draw(canvas);
        } else {
            // With no icon set, a 16dp red circle is drawn here instead of Google Maps' default
            // red pin image.
            paint.setColor(Color.RED);
            canvas.drawCircle(left + w / 2f, top + h / 2f, w / 2f, paint);
        }
        if (!infoShown) return;
        paint.setTextSize(13 * d);
        float tw = paint.measureText(title);
        if (snippet != null) tw = Math.max(tw, paint.measureText(snippet));
        float bh = (snippet != null ? 40 : 22) * d, bw = tw + 16 * d, bx = left + w / 2f - bw / 2, by = top - bh - 4 * d;
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(bx, by, bx + bw, by + bh, 4 * d, 4 * d, paint);
        paint.setColor(Color.BLACK);
        canvas.drawText(title, bx + 8 * d, by + 16 * d, paint);
        if (snippet != null) {
            paint.setColor(Color.GRAY);
            canvas.drawText(snippet, bx + 8 * d, by + 34 * d, paint);
        }
    }
}
