/*
 * Posts a ShowRatingEvent for the uid once more than Globals.RATING_SHOW_INTERVAL milliseconds
 * have passed since the time stored under "show_rating" in the "sp_flag" preferences.
 */
package com.zalrivik.transhookup.transd.task;

import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.event.ShowRatingEvent;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

import org.greenrobot.eventbus.EventBus;

public class RatingTask implements Runnable {
    String uid;

    public RatingTask(String uid) {
        this.uid = uid;
    }

    @Override
    public void run() {
        long nowTimestamp = System.currentTimeMillis();
        long showRatingTimestamp = SharedPrefTool.getLongData("sp_flag", "show_rating");

        if(nowTimestamp - showRatingTimestamp > Globals.RATING_SHOW_INTERVAL){
            EventBus.getDefault().post(new ShowRatingEvent(uid));
            // Storing the current time after posting restarts the interval, so later runs stay
            // silent until it passes again.
            SharedPrefTool.updatePreference("sp_flag", "show_rating", nowTimestamp);
        }
    }
}
