/*
 * Application subclass that builds the app-wide services when the process starts and keeps each
 * one in a static field behind a static getter. The services include the network watcher, message
 * service, notification and billing helpers, auth manager, device id factory, media proxy cache
 * and Play review info. Each getter returns null until onCreate assigns its field, so the order
 * inside onCreate decides what exists when. The context comes first and the services next, then
 * user data, the lifecycle observer, the review request and the attribution SDK; the auth manager,
 * UUID factory, proxy cache and activity tracker come last. Two exit methods end the process.
 */
package com.zalrivik.transhookup.transd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.appsflyer.AppsFlyerLib;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.zalrivik.transhookup.transd.message.MessageService;
import com.zalrivik.transhookup.transd.network.NetworkStatusManager;
import com.zalrivik.transhookup.transd.notification.AppNotificationManager;
import com.zalrivik.transhookup.transd.pay.BillingHelper;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

public class TransDApp extends Application {
    /**
     * 200 × 1024 × 1024 = 209,715,200 bytes (200 MiB); the product is an int, which holds at most
     * 2,147,483,647, so sizes above about 2047 MiB written this way would overflow before reaching
     * maxCacheSize.
     */
    private static final int MEDIA_FILE_CACHE_SIZE = 200 * 1024 * 1024;

    /**
     * Holds the application context, not an activity, so keeping it in a static field does not
     * keep any activity alive.
     */
    private static Context mContext;
    /**
     * Starts false and changes only through setIsAppActive; this class never sets it itself.
     */
    private static boolean isAppActive;
    private static AuthenManager authenManager;
    private static DeviceUUIDFactory deviceUUIDFactory;
    private static MessageService messageService;
    private static AppNotificationManager notificationManager;
    private static BillingHelper billingHelper;
    private static HttpProxyCacheServer proxyCacheServer;
    private static ReviewManager mReviewManager;
    private static ReviewInfo mReviewInfo;
    private static ActivityLifecycleCallback activityLifecycleCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set up the application context
        mContext = getApplicationContext();
        // mContext was set on the previous line, so the services built below, and any getContext
        // call they make, see a non-null context.
        NetworkStatusManager.init(this);
        NetworkStatusManager.getInstance().setNetworkStatusListener(new NetStatusHandler());
        messageService = new MessageService();
        notificationManager = new AppNotificationManager(mContext);
        billingHelper = new BillingHelper(mContext);

        UiViewHelper.init(mContext);

        // Runs before authenManager and deviceUUIDFactory are assigned, so their getters still
        // return null while initUser runs.
        initUser();

        initAppLifecycle();
        initReviewManager();
        initAppsFlyer();

        authenManager = new AuthenManager(mContext);
        deviceUUIDFactory = new DeviceUUIDFactory(mContext);

        // Media served through this proxy is cached on disk up to the 200 MiB cap.
        proxyCacheServer = newProxyCacheServer(mContext);

        // getTopActivity reads this field, so it works only from here on.
        activityLifecycleCallback = new ActivityLifecycleCallback();
        registerActivityLifecycleCallbacks(activityLifecycleCallback);
    }

    private void initUser(){
        /**
         * The app initializes user profile and data here.
         */
        UserInfoHolder.getInstance().getProfile();
        UserInfoHolder.getInstance().getBadge();

        UserInfoHolder.getInstance().initContactList();
        //init block user list.
        UserInfoHolder.getInstance().initBlockUserList();
    }//initUser()

    private void initAppsFlyer(){
        // The attribution key is read from the appsflyer_key string resource, and
        // AppsFlyerListener receives the SDK's callbacks; start is called only after init has the
        // key.
        AppsFlyerLib.getInstance().init(this.getString(R.string.appsflyer_key), new AppsFlyerListener(), this);
        AppsFlyerLib.getInstance().start(this);
        AppsFlyerLib.getInstance().setDebugLog(true);
    }

    /**
     * @return Application context
     */
    public static Context getContext() {
        return mContext;
    }

    public static boolean isAppActive() {
        return isAppActive;
    }

    public static void setIsAppActive(boolean isAppActive) {
        TransDApp.isAppActive = isAppActive;
    }

    /**
     *
     * @return device uuid factory.
     */
    public static DeviceUUIDFactory getDeviceUUIDFactory(){
        return deviceUUIDFactory;
    }

    /**
     * @return authentication manager instance
     */
    public static AuthenManager getAuthenManager() {
        return authenManager;
    }

    public static MessageService getMessageService() {
        return messageService;
    }

    public static AppNotificationManager getNotificationManager() {
        return notificationManager;
    }

    public static BillingHelper getBillingHelper() {
        return billingHelper;
    }

    public static HttpProxyCacheServer getProxyCacheServer() {
        return proxyCacheServer;
    }

    public static ReviewManager getReviewManager() {
        return mReviewManager;
    }

    public static ReviewInfo getReviewInfo() {
        return mReviewInfo;
    }

    public static Activity getTopActivity() {
        return activityLifecycleCallback.getTopActivity();
    }

    private HttpProxyCacheServer newProxyCacheServer(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(MEDIA_FILE_CACHE_SIZE).build();
    }

    private void initAppLifecycle() {
        // ProcessLifecycleOwner reports lifecycle events for the whole process rather than for one
        // activity, so AppObserver sees the app as a whole move between foreground and background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppObserver());
    }

    private void initReviewManager() {
        mReviewManager = ReviewManagerFactory.create(mContext);
        // The request completes asynchronously while onCreate carries on, so getReviewInfo returns
        // null until it succeeds and stays null if it fails.
        Task<ReviewInfo> request = mReviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                mReviewInfo = task.getResult();
            }
        });
    }

    /**
     * kill the app.
     */
    public static void exitForce() {
        // Kills this process by its own pid, then calls System.exit with the non-zero status 1.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    public static void exit() {
        // Ends the JVM with status 0, without the killProcess call that exitForce makes.
        System.exit(0);
    }
}
