/*
 * Contract for reacting to sign-in completion and to an optionally server-side logout.
 */
package com.zalrivik.transhookup.transd;

import android.content.Context;

public interface AppStatusHandler {

    void onAuthenticated();

    void onLogout(Context context, boolean logoutFromServer);
}
