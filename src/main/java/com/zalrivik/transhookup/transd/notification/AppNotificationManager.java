/*
 * Posts one app notification at a time, with an optional large icon that can be loaded from a URL.
 * The constructor registers the notification channel on API 26 and later. The URL overload of
 * sendNotification loads and rounds the image asynchronously with Glide, then hands off to the
 * Bitmap overload. That overload either asks the top activity for POST_NOTIFICATIONS or posts the
 * Notification built by createNotification. Every post reuses NOTIFICATION_ID, so a new
 * notification replaces the one already shown instead of stacking beside it.
 */
package com.zalrivik.transhookup.transd.notification;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.tool.BitmapTool;
import com.zalrivik.transhookup.transd.tool.Common;

import pub.devrel.easypermissions.EasyPermissions;

public class AppNotificationManager {

    /**
     * Fixed id given to every notify call, so only one notification from this class is visible at
     * a time.
     */
    public final static int NOTIFICATION_ID = 99020;

    /**
     * Serves as both the channel id and the channel name the user sees in system settings.
     */
    public final static String CHANNEL_ID = "channel_translr";

    private final NotificationManager notificationManager;

    private final Context mContext;

    public AppNotificationManager(Context context) {
        // Keeps the application context, so the Glide callbacks and PendingIntent below never hold
        // the caller's activity.
        mContext = context.getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel whose id is already registered does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            final NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public void sendNotification(String title, String message, String imageUrl, Intent intent) {
        // With an empty URL, the notification is posted at once and has no large icon.
        if (Common.empty(imageUrl)) {
            sendNotification(title, message, (Bitmap) null, intent);
        } else {
            // The notification is posted later, from one of the two callbacks below, so this
            // method returns before anything is shown.
            Glide.with(TransDApp.getContext())
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5.0f)))
                    .into(new SimpleTarget<Drawable>() {
                        // If the image cannot be loaded, the app logo becomes the large icon, so
                        // the notification is still posted.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            sendNotification(title, message,
                                    BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_logo), intent);
                        }

                        // The rounded drawable is converted to a Bitmap, because the builder's
                        // large icon takes a Bitmap.
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            sendNotification(title, message, BitmapTool.fromDrawable(resource), intent);
                        }
                    });
        }
    }

    public void sendNotification(String title, String message, Bitmap bitmap, Intent intent) {
        final String[] PERMISSIONS = {
                Manifest.permission.POST_NOTIFICATIONS
        };
        // On API 33 and later, when an activity is in front and lacks POST_NOTIFICATIONS, the
        // permission is requested and this notification is dropped, not queued. The answer goes to
        // that activity under Globals.REQ_NOTIFICATION. When no activity is in front, the code
        // posts without checking.
        if (Build.VERSION.SDK_INT >= 33 && TransDApp.getTopActivity() != null &&
                !EasyPermissions.hasPermissions(TransDApp.getTopActivity(), PERMISSIONS[0])) {
            TransDApp.getTopActivity().requestPermissions(
                    PERMISSIONS,
                    Globals.REQ_NOTIFICATION
            );
        } else {
            notificationManager.notify(NOTIFICATION_ID, createNotification(title, message, bitmap, intent));
        }
    }

    /**
     * Sets DEFAULT_ALL (sound, vibration, lights), high priority and auto-cancel on tap. A null
     * bitmap or a null intent simply leaves out the large icon or the tap action.
     */
    public Notification createNotification(String title, String message, Bitmap bitmap, Intent intent) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (bitmap != null) {
            mBuilder.setLargeIcon(bitmap);
        }
        if (intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT means that intents for the same activity
            // share one PendingIntent, and the newest extras replace the older ones. API 31 and
            // later require a mutability flag, so FLAG_IMMUTABLE is added there.
            final PendingIntent pending = PendingIntent.getActivity(
                    mContext/*context*/, 0/*requestCode*/, intent/*intent*/,
                    Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
            // The same PendingIntent serves as the content (tap) action and as a non-high-priority
            // full-screen intent.
            mBuilder.setFullScreenIntent(pending/*intent*/, false/*highPriority*/)
                    .setContentIntent(pending);
        }
        // The builder was created without a channel, so on API 26 and later the id must be set
        // here.
        if (Build.VERSION.SDK_INT >= 26) {
            mBuilder.setChannelId(AppNotificationManager.CHANNEL_ID);
        }
        return mBuilder.build();
    }

    /**
     * Returns false when the check throws, after logging the exception.
     */
    public boolean isNotificationEnabled() {
        boolean result = false;
        try {
            result = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        } catch (Exception e) {
            Log.e("Notification", "Check notification is open failed", e);
        }
        return result;
    }

}
