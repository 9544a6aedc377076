/*
 * Maps the integer transition codes declared here to pairs of enter and exit animation resources
 * and applies them to an Activity through overridePendingTransition. Each code picks one fixed
 * pair. As with overridePendingTransition itself, the call belongs right after startActivity or
 * finish.
 */
package com.zalrivik.transhookup.transd.presentation.view.anim;

import android.app.Activity;

import com.zalrivik.transhookup.transd.R;

public class AnimationProxy {

    public static final int ANIMATOR_NO_ANIMATION = 0;

    public static final int ANIMATOR_ORIENTATION_LEFT_RIGHT = 1;

    public static final int ANIMATOR_ORIENTATION_UP_DOWN = 2;

    public static final int ANIMATOR_ORIENTATION_DOWN_UP = 3;

    public static final int ANIMATOR_ORIENTATION_TURN_LEFT = 4;

    public static final int ANIMATOR_ORIENTATION_TURN_RIGHT = 5;

    public static final int ANIMATOR_ORIENTATION_LEFT_FADE = 6;

    public static final int ANIMATOR_ORIENTATION_FADE = 7;

    public static final int ANIMATOR_ORIENTATION_RIGHT_OUT = 8;

    public static final int ANIMATOR_ORIENTATION_LEFT_IN = 9;

    public static final int ANIMATOR_ORIENTATION_FADE_OUT = 10;

    public static final int ANIMATOR_ORIENTATION_RIGHT_LEFT = 11;

    /**
     * The first argument animates the incoming activity and the second the outgoing one. no_anim
     * on one side keeps that activity still, as in UP_DOWN, where only the incoming activity runs
     * popmenu_up, and DOWN_UP, where only the outgoing one runs popmenu_down.
     */
    public static void setNextActivityTransition(Activity activity, int animation){
        switch(animation){
            // Both sides use no_anim, which replaces the default transition rather than keeping
            // it.
            case ANIMATOR_NO_ANIMATION:
                activity.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
                break;

            case ANIMATOR_ORIENTATION_LEFT_RIGHT:
                activity.overridePendingTransition(R.anim.enter_left, R.anim.exit_left);
                break;

            case ANIMATOR_ORIENTATION_UP_DOWN:
                activity.overridePendingTransition(R.anim.popmenu_up, R.anim.no_anim);
                break;

            case ANIMATOR_ORIENTATION_DOWN_UP:
                activity.overridePendingTransition(R.anim.no_anim, R.anim.popmenu_down);
                break;

            case ANIMATOR_ORIENTATION_TURN_LEFT:
                activity.overridePendingTransition(R.animator.turn_in_right, R.animator.turn_out_left);
                break;

            case ANIMATOR_ORIENTATION_TURN_RIGHT:
                activity.overridePendingTransition(R.animator.turn_in_left, R.animator.turn_out_right);
                break;
            case ANIMATOR_ORIENTATION_LEFT_FADE:
                activity.overridePendingTransition(R.anim.enter_left, R.anim.fade_out);
                break;
            case ANIMATOR_ORIENTATION_FADE:
                activity.overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out);
                break;

            case ANIMATOR_ORIENTATION_RIGHT_OUT:
                activity.overridePendingTransition(R.anim.no_anim, R.anim.exit_right);
                break;

            case ANIMATOR_ORIENTATION_LEFT_IN:
                activity.overridePendingTransition(R.anim.enter_left, R.anim.no_anim);
                break;

            case ANIMATOR_ORIENTATION_FADE_OUT:
                activity.overridePendingTransition(R.anim.no_anim, R.anim.fade_out);
                break;

            // RIGHT_LEFT shares its exit_right exit with RIGHT_OUT, which has no entering
            // animation.
            case ANIMATOR_ORIENTATION_RIGHT_LEFT:
                activity.overridePendingTransition(R.anim.enter_right, R.anim.exit_right);
                break;

            // Unlisted codes leave the pending transition untouched, so the system default
            // applies.
            default:
                break;

        }
    }

}
