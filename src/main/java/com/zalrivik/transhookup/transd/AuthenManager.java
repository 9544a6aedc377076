/*
 * Handles sign-in state around the message service. After authentication, the service starts only
 * if the network check passes. On logout, a server logout can be posted, and its success finishes
 * the calling activity. Local logout then runs in every case: it opens the welcome screen, deletes
 * the session, user info and contacts, and stops the service. Credentials are held in a field and
 * reloaded lazily from preferences when the field is empty.
 */
package com.zalrivik.transhookup.transd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalrivik.transhookup.transd.database.DatabaseService;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.network.NetworkStatusManager;
import com.zalrivik.transhookup.transd.presentation.activity.WelcomeActivity;
import com.zalrivik.transhookup.transd.proto.AuthToken;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.MD5Tool;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthenManager implements AppStatusHandler {

    /**
     * Application context, so the manager keeps no reference to the caller's activity; it is used
     * to launch the welcome screen.
     */
    private final Context mContext;
    private AuthToken authToken;

    public AuthenManager(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void onAuthenticated() {
        // With no network, nothing starts the service here.
        if (NetworkStatusManager.getInstance().checkNetWork()) {
            Log.i("PurpledApp", "Starting message service.");
            TransDApp.getMessageService().start();
        }
    }

    @Override
    public void onLogout(Context context, boolean logoutFromServer) {
        // The request's callback only finishes the activity; doLogout below runs whether or not
        // logoutFromServer is set and does not depend on the response.
        if (logoutFromServer) {
            NetworkService.getInstance().submitRequest(context, "user/logout",
                new HashMap<String, String>(), new NetworkService.OnResponseCallBack() {

                    @Override
                    public void onSuccess(JSONObject response) {
                        // Only an Activity can be finished, so any other context, or null, is left
                        // alone.
                        if (context != null && context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }

                    @Override
                    public void onFail(JSONObject errorResponse) {}
                }, false
            );
        }

        doLogout();
    }

    /**
     * Keeps the credentials in memory and in preferences under "auth_token", with keys "email" and
     * "pwd" that getAuthToken reads back. Only the password's MD5 digest, the form the servers take,
     * is kept.
     */
    public void saveAuthToken(String emailOrPhone, String secPwd) {
        authToken = new AuthToken(emailOrPhone, MD5Tool.getMD5_32(secPwd));
        Map authDataMap = new HashMap<>();
        authDataMap.put("email", emailOrPhone);
        authDataMap.put("pwd", authToken.getPwd());
        SharedPrefTool.savePreference("auth_token", authDataMap);
    }

    public AuthToken getAuthToken() {
        // Lazy load: preferences are read only while the field is null, and if nothing is stored
        // the result stays null so the next call tries again.
        if (authToken == null) {
            Map authDataMap = SharedPrefTool.getData("auth_token");
            if (!Common.empty(authDataMap)) {
                // The stored pwd is already the digest written by saveAuthToken, so it is used as
                // is and not hashed a second time.
                authToken = new AuthToken((String) authDataMap.get("email"), (String) authDataMap.get("pwd"));
            }
        }

        return authToken;
    }

    /**
     * Clears only these three preference groups; the auth_token entry is not touched here.
     */
    public void clearUserDataCache() {
        SharedPrefTool.clearPreferences("sp_flag");
        SharedPrefTool.clearPreferences("square_filter");
        SharedPrefTool.clearPreferences("swipe_Filter");
    }

    private void doLogout() {
        Intent intent = new Intent(mContext, WelcomeActivity.class);
        intent.putExtra("logout", true);
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // empties the task so Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);

        // The welcome screen is requested first; the session, cached user info and stored contacts
        // are cleared after it.
        SessionManager.deleteSession();
        UserInfoHolder.getInstance().clear();
        DatabaseService.getInstance().clearAllContacts();

        Log.i("ThirderApp", "Stopping message service.");
        TransDApp.getMessageService().stop();
    }
}
