/*
 * Handles Firebase Cloud Messaging data messages and token refreshes. onMessageReceived parses the
 * JSON stored under the "alert" data key. It lets process decide whether to show the message, and
 * for some types process also refreshes the user overview. It then picks a title and text, maps
 * the type to an activity Intent through getRelativeIntent, and passes everything to the app's
 * AppNotificationManager. onNewToken uploads a refreshed token only while a session id exists.
 */
package com.zalrivik.transhookup.transd.notification;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.SessionManager;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.presentation.activity.FavListActivity;
import com.zalrivik.transhookup.transd.presentation.activity.GiftHistoryActivity;
import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.presentation.activity.LikeListActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MatchListActivity;
import com.zalrivik.transhookup.transd.presentation.activity.VisitorListActivity;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;

import org.json.JSONObject;

public class CloudMessageReceiver extends FirebaseMessagingService {

    private static final String TAG = "CloudMessageReceiver";

    /**
     * Data key whose value is a JSON string with the fields body, type and imageUrl.
     */
    public static final String ALERT = "alert";

    public static final String BODY = "body";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i(TAG, "FCM cloud message received from " + remoteMessage.getFrom() +
                " content: " + remoteMessage.getData());
        // Messages without data entries are only logged.
        if (remoteMessage.getData().size() > 0) {
            String alert = remoteMessage.getData().get(ALERT);
            try {
                // A missing "alert" entry makes this constructor throw, and the catch below logs
                // it. optString returns "" for absent keys, so type and imageUrl are never null.
                JSONObject alertObject = new JSONObject(alert);
                String body = alertObject.optString("body");
                String type = alertObject.optString("type");
                String imageUrl = alertObject.optString("imageUrl");
                if (process(body, type)) {
                    // For type "message", generic localized strings replace the title and the
                    // text, so the body is not displayed. Every other type shows its body as the
                    // text.
                    String title = type.equals("message") ? TransDApp.getContext().getString(R.string.new_message) : TransDApp.getContext().getString(R.string.new_notification);
                    String message = type.equals("message") ? TransDApp.getContext().getString(R.string.got_new_message) : body;
                    // May be null, and then the notification has no tap action.
                    Intent intent = getRelativeIntent(type);
                    TransDApp.getNotificationManager().sendNotification(title, message, imageUrl, intent);
                }
            } catch (Exception e) {
                Log.e(TAG, "Sent notification failed.", e);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.i(TAG, "Refresh new token: " + token);
        // Without a session the new token is not sent from here.
        if (token != null && SessionManager.getSessionId() != null) {
            BusiLogic.sendDeviceIDToServer(token);
        }
    }

    /**
     * Returns true when the notification should be shown. An empty body returns false for every
     * type, including "message", whose body is never displayed.
     */
    private boolean process(String message, String type) {
        if (Common.empty(message)) {
            return false;
        }
        try {
            switch (type) {
                case "gift":
                case "simpleMessage":
                case "imageMessage":
                    break;
                // When the app is not active, "message" has no break and falls through into the
                // refresh group. An active app suppresses the notification entirely.
                case "message":
                    if (TransDApp.isAppActive()) {
                        return false;
                    }
                case "match":
                case "moment":
                case "like":
                case "view":
                case "fav":
                case "at":
                    BusiLogic.getUserOverview();
                    break;
                // Unknown types, including an empty type, still reach return true and are shown
                // without a refresh.
                default:
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Process incoming notification failed, message=" + message + ", type=" + type, e);
        }
        return false;
    }

    /**
     * Returns null for "moment", "simpleMessage", "imageMessage" and any unlisted type.
     */
    private Intent getRelativeIntent(String type) {
        Intent intent = null;
        switch (type) {
            case "match":
                intent = new Intent(TransDApp.getContext(), MatchListActivity.class);
                break;
            case "moment":
                break;
            case "like": {
                intent = new Intent(TransDApp.getContext(), LikeListActivity.class);
                intent.putExtra("likeme", true);
                break;
            }
            case "view":
                intent = new Intent(TransDApp.getContext(), VisitorListActivity.class);
                break;
            case "fav":
                intent = new Intent(TransDApp.getContext(), FavListActivity.class);
                break;
            case "simpleMessage":
            case "imageMessage":
                break;
            case "gift":
                intent = new Intent(TransDApp.getContext(), GiftHistoryActivity.class);
                break;
            case "message": {
                intent = new Intent(TransDApp.getContext(), HomeActivity.class);
                // HomeActivity is opened with init_page set to 2.
                intent.putExtra("init_page", 2);
                break;
            }
        }
        return intent;
    }

}
