/*
 * Tracks the activity most recently created or resumed, using the application's lifecycle
 * callbacks, so other code can ask which one is on top. Only the created, resumed and destroyed
 * callbacks change the stored reference.
 */
package com.zalrivik.transhookup.transd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity that last came to the front, for TransDApp.getTopActivity(). It is held
 * weakly and dropped when that activity is destroyed.
 */
public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Starts empty. getTopActivity returns null until an activity is created or resumed, and again
     * once the referent is garbage collected.
     */
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public Activity getTopActivity() {
        return topActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compares by identity, so destroying a different activity leaves the stored one in place.
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }
}
