/*
 * Serves as the base screen class. In onCreate it picks a status bar colour, falling back to white
 * when envColor is left transparent, and applies it when isSetEnvColor is true. It also registers
 * the screen on the default EventBus, and onDestroy unregisters it. isActive is true only between
 * onResume and onPause, and both event subscribers show their dialogs only while it is set. All
 * startNextActivity overloads lead to one method that starts the target screen and then applies an
 * AnimationProxy transition of the requested type.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.view.Window;

import com.githang.statusbar.StatusBarCompat;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.event.GiftNotifyEvent;
import com.zalrivik.transhookup.transd.event.SysNotifyEvent;
import com.zalrivik.transhookup.transd.message.MessageUtils;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AutoLayoutActivity {
    /**
     * Color.TRANSPARENT means no colour was chosen, and onCreate replaces it with white. A
     * subclass that changes this before super.onCreate runs therefore cannot ask for a transparent
     * bar through this field.
     */
    protected int envColor = Color.TRANSPARENT;
    protected boolean isSetEnvColor = true;
    /**
     * Set in onResume and cleared in onPause, so notifications that arrive while the screen is in
     * the background are dropped.
     */
    protected boolean isActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (envColor == Color.TRANSPARENT) {
            envColor = getResources().getColor(R.color.white);
        }
        if (isSetEnvColor) {
            StatusBarCompat.setStatusBarColor(this, envColor);
        }
        // Subclasses such as BuyCoinActivity register again. EventBus throws if the same
        // subscriber registers twice, so the check makes the second call a no-op.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    /**
     * Window.requestFeature must run before any content is added, so call this before
     * setContentView. The same transition is used for enter, re-enter, exit and return.
     */
    protected void setTransition(Transition transition) {
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(transition);
        getWindow().setReenterTransition(transition);
        getWindow().setExitTransition(transition);
        getWindow().setReturnTransition(transition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNotification(GiftNotifyEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN. A paused screen ignores the
        // event.
        if (isActive) {
            DialogFactory.showGiftNotification(this, event.sender, event.gift);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysNotification(SysNotifyEvent event) {
        if (isActive) {
            // The two trailing numeric arguments are passed as zero.
            People people = new People(event.uid, event.nick, event.avatar, 0, 0);

            DialogFactory.showNotificationDialog(this,
                    event.type,
                    people,
                    event.message,
                    d -> {
                        // The dialog's callback does nothing for users that
                        // BusiLogic.isSupportUser accepts. Otherwise a "match" notification opens
                        // the chat with that person, and any other type opens their profile.
                        if (!BusiLogic.isSupportUser(event.uid, "")) {
                            if ("match".equals(event.type)) {
                                MessageUtils.showChatPage(this, Contact.fromPeople(people));
                            } else {
                                BusiLogic.openUserInfo(this, people, false);
                            }
                        }
                    });
        }
    }

    protected void setTransition() { setTransition(new Fade()); }

    public void finishAndBack() { supportFinishAfterTransition(); }

    public void startNextActivity(Intent intent, int type, int intentFlag) {
        // A positive intentFlag replaces the intent's existing flags through setFlags. Zero or a
        // negative value leaves them as they are.
        startActivity(intentFlag > 0 ? intent.setFlags(intentFlag) : intent);
        AnimationProxy.setNextActivityTransition(BaseActivity.this, type);
    }

    /**
     * Defaults to FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing instance of the target
     * forward instead of stacking a new one.
     */
    public void startNextActivity(Intent intent, int type) { startNextActivity(intent, type, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); }

    public void startNextActivity(Intent intent) { startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT); }

    public void startNextActivity(Context context, Class cls, int type, int intentFlag) {
        startNextActivity(new Intent(context, cls), type, intentFlag);
    }

    public void startNextActivity(Context context, Class cls, int type) {
        startNextActivity(new Intent(context, cls), type);
    }

    public void startNextActivity(Context context, Class cls) { startNextActivity(context, cls, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT); }

    /**
     * No flag is applied here, unlike the startNextActivity overloads. The transition is set after
     * the activity is started, in the same order as startNextActivity.
     */
    public void startNextActivityForResult(Intent intent, int requestCode, int type) {
        startActivityForResult(intent, requestCode);
        AnimationProxy.setNextActivityTransition(BaseActivity.this, type);
    }
}
