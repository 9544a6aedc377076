/*
 * Holds the login session token in a static field backed by the SP_SESSION preference group under
 * the INF_TOKEN key. All working methods are static, and getInstance lazily creates a single
 * instance that holds no state of its own.
 */
package com.zalrivik.transhookup.transd;

import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

public class SessionManager {

    private static SessionManager instance;

    private static String sessionId;

    private SessionManager () {
        // Hide constructor
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public static String getSessionId() {
        // Reads from preferences only while the cached field is empty, so the first call in a new
        // process loads the stored token and later calls return the cached one.
        if (Common.empty(sessionId)) {
            sessionId = SharedPrefTool.getStringData(Globals.SP_SESSION, Globals.INF_TOKEN);
        }
        return sessionId;
    }

    public static void setSessionId(String sessionId) {
        SessionManager.sessionId = sessionId;
        // Writes the preference as well as the field, so getSessionId can find the token again
        // after the static field is reset.
        SharedPrefTool.updatePreference(Globals.SP_SESSION, Globals.INF_TOKEN, sessionId);
    }

    public static void deleteSession() {
        // The field is nulled first; the next getSessionId call then falls back to the SP_SESSION
        // group, which this method clears.
        sessionId = null;
        //clear user and session info.
        SharedPrefTool.clearPreferences(Globals.SP_PROFILE);
        SharedPrefTool.clearPreferences(Globals.SP_SESSION);
        SharedPrefTool.clearPreferences(Globals.SP_HISTORY_MARK);
        SharedPrefTool.clearPreferences(Globals.SP_MATCH_PLAY_LIMIT);
    }

}
