/*
 * Static helpers that build and show DialogPlus dialogs through its Builder: each method picks a
 * layout, gravity, margins, cancelability and animations, creates the dialog, fills views found
 * through getHolderView(), then calls show(). The showAlertDialog overloads each fill in defaults
 * and funnel into the eight-argument version, which alone renders the generic alert. Click
 * handling is a lambda that switches on the clicked view id; several handlers dismiss first and
 * then run a caller CallBack, some after a 300 ms Handler delay. Some dialogs close themselves
 * after a fixed delay, and two return the DialogPlus so the caller can dismiss it.
 */
package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.CallBack;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.GiftHistoryActivity;
import com.zalrivik.transhookup.transd.presentation.activity.VerificationActivity;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.OnClickListener;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;
import com.zalrivik.transhookup.transd.proto.Gift;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.task.RatingTask;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import java.util.Date;

public class DialogFactory {

    /**
     * Resolves the string resource on the given context, then follows the same chain as the String
     * overload.
     */
    public static void showAlertDialog(Context context, int resId) {
        showAlertDialog(context, context.getString(resId));
    }

    /**
     * The chain ends with a null cancel callback, so this alert shows only the OK button and does
     * nothing extra when it is pressed.
     */
    public static void showAlertDialog(Context context, String str) {
        showAlertDialog(context, str, (CallBack)null);
    }

    /**
     * okCall runs after the dialog is dismissed by OK; there is still no cancel button.
     */
    public static void showAlertDialog(Context context, String str, CallBack okCall) {
        showAlertDialog(context, str, okCall, (CallBack)null);
    }

    public static void showAlertDialog(Context context, int resId, CallBack okCall) {
        showAlertDialog(context, context.getString(resId), okCall, (CallBack)null);
    }

    public static void showAlertDialog(Context context, String str, CallBack okCall, CallBack cancelCall) {
        showAlertDialog(context, str, R.string.ok, okCall, R.string.cancel, cancelCall);
    }


    /**
     * Passes an empty title, which the full overload treats as absent and hides; the alert is
     * cancelable.
     */
    public static void showAlertDialog(Context context, String message, int okResId, CallBack okCall, int cancelResId, CallBack cancelCall) {
        showAlertDialog(context, "", message, true, okResId, okCall, cancelResId, cancelCall);
    }

    public static void showAlertDialog(Context context, String title, String message, int okResId, CallBack okCall, int cancelResId, CallBack cancelCall) {
        showAlertDialog(context, title, message, true, okResId, okCall, cancelResId, cancelCall);
    }

    /**
     * context must be an Activity, since it is cast; if that activity is finishing nothing is
     * shown and neither callback will ever run. Whichever button is pressed, the dialog is
     * dismissed before its callback runs, and the callback gets null as its argument.
     */
    public static void showAlertDialog(Context context, String title, String message, boolean isCancelable, int okResId, CallBack okCall, int cancelResId, CallBack cancelCall) {
        Activity activity = (Activity)context;
        if (!activity.isFinishing()) {
            DialogPlus dialog = new DialogPlus.Builder(context)
                    .setCancelable(isCancelable)
                    .setContentHolder(new ViewHolder(R.layout.dialog_alert))
                    .setMargins(Common.dip2px(30), 0, Common.dip2px(30), 0)
                    .setGravity(DialogPlus.Gravity.CENTER)
                    .setOnClickListener((dlg, view) -> {
                        switch (view.getId()) {
                            case R.id.alert_dialog_ok:
                                dlg.dismiss();

                                if (okCall != null) {
                                    okCall.process(null);
                                }

                                break;
                            case R.id.alert_dialog_cancel:
                                dlg.dismiss();

                                if (cancelCall != null) {
                                    cancelCall.process(null);
                                }

                                break;
                        }
                    })
                    .setInAnimation(R.anim.fade_in_center)
                    .setOutAnimation(R.anim.fade_out)
                    .create();

            // set title
            TextView titleView = dialog.getHolderView().findViewById(R.id.alert_dialog_title);
            // When Common.empty reports the title empty, the title view is set GONE so it takes no
            // layout space.
            if (!Common.empty(title)) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            // set message
            TextView tipView = dialog.getHolderView().findViewById(R.id.alert_dialog_tip);
            tipView.setText(message);

            // set ok button
            TextView yesBtn = dialog.getHolderView().findViewById(R.id.alert_dialog_ok);
            yesBtn.setText(okResId);

            // set cancel button
            TextView noBtn = dialog.getHolderView().findViewById(R.id.alert_dialog_cancel);
            // A null cancelCall hides both the cancel button and its divider, leaving OK as the
            // only button; a non-null one, even empty, keeps it.
            if (cancelCall != null) {
                noBtn.setText(cancelResId);
            } else {
                noBtn.setVisibility(View.GONE);
                dialog.getHolderView().findViewById(R.id.alert_button_divider).setVisibility(View.GONE);
            }

            dialog.show();
        }
    }

    /**
     * Shows the tip with no icon; 0 is the value the full overload treats as no icon.
     */
    public static void showTipMsg(Context context, int msg) {
        showTipMsg(context, msg, 0);
    }

    /**
     * Toast-like centered message with no dimmed background that closes itself 2000 ms after
     * showing; icon is a drawable resource id, and 0 leaves the icon view as the layout defines
     * it.
     */
    public static void showTipMsg(Context context, int msg, int icon) {
        DialogPlus dialog = new DialogPlus.Builder(context)
                .setCancelable(true)
                .setHasBackground(false)
                .setContentHolder(new ViewHolder(R.layout.dialog_toast))
                .setGravity(DialogPlus.Gravity.CENTER)
                .setMargins(Common.dip2px(40), 0, Common.dip2px(40), 0)
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .create();

        TextView textView = dialog.getHolderView().findViewById(R.id.dg_tip_msg);
        textView.setText(msg);

        if (icon != 0) {
            ImageView imageView = dialog.getHolderView().findViewById(R.id.dg_tip_icon);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(icon);
        }

        dialog.show();
        // The delayed dismiss is posted on the holder view and guarded by isShowing, so a tip the
        // user already closed is not dismissed again.
        dialog.getHolderView().postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, 2000);
    }

    /**
     * Like showTipMsg but with the result layout, wider margins and no icon.
     */
    public static void showResultMsgWithIcon(Context context, int msg) {
        DialogPlus dialog = new DialogPlus.Builder(context)
                .setCancelable(true)
                .setHasBackground(false)
                .setContentHolder(new ViewHolder(R.layout.dialog_result))
                .setGravity(DialogPlus.Gravity.CENTER)
                .setMargins(Common.dip2px(80), 0, Common.dip2px(80), 0)
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .create();

        TextView textView = dialog.getHolderView().findViewById(R.id.dg_result_msg);
        textView.setText(msg);

        dialog.show();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread; the dismiss here is not guarded by isShowing.
        new Handler().postDelayed(() -> dialog.dismiss(), 2000);
    }

    /**
     * Notifications are muted for a day by storing that day's date string under notify_mute; since
     * the stored value is compared with today formatted by TimeTool.stdSimple, the mute stops
     * applying once the formatted date changes.
     */
    public static void showNotificationDialog(Context context, String type, People fromUser, String message, CallBack callBack) {
        String todayStr = TimeTool.stdSimple.format(new Date());
        String pauseStr = SharedPrefTool.getStringData("sp_flag", "notify_mute");
        //  判断是否暂停通知
        if (!todayStr.equals(pauseStr)) {
            new NotificationDialog(context, type, message, fromUser, callBack).show();
        }
    }

    public static void showCoinsDialog(Context context) {
    }

    /**
     * Non-cancelable top banner for a received gift: the sender's avatar is loaded circular
     * through Glide with a placeholder, and the text combines the sender's nickname with a
     * send_you_a line built from the gift's name resource.
     */
    public static void showGiftNotification(Context context, People sender, Gift gift) {
        DialogPlus dialog = new DialogPlus.Builder(context)
                .setCancelable(false)
                .setContentHolder(new ViewHolder(R.layout.dialog_gift_notify))
                .setGravity(DialogPlus.Gravity.TOP)
                .setOnClickListener((d, view) -> {
                    switch (view.getId()) {
                        // No break here: after starting GiftHistoryActivity the view button falls
                        // through to the close case, so both buttons dismiss the banner; context
                        // must be a BaseActivity for the cast.
                        case R.id.gift_view_btn:
                            ((BaseActivity)context).startNextActivity(context, GiftHistoryActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
                        case R.id.gift_close:
                            d.dismiss();
                    }
                })
                .setInAnimation(R.anim.slide_in_top)
                .setOutAnimation(R.anim.slide_out_top)
                .create();

        ImageView avatar = dialog.getHolderView().findViewById(R.id.gift_avatar);
        Glide.with(context).load(MediaUtils.getMediaUrl(sender.headImage, MediaUtils.AVATAR, sender.id))
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(avatar);

        TextView name = dialog.getHolderView().findViewById(R.id.gift_sender);
        name.setText(sender.nickname);
        TextView content = dialog.getHolderView().findViewById(R.id.gift_content);
        content.setText(context.getString(R.string.send_you_a, context.getString(gift.nameRes)));

        dialog.show();
    }

    /**
     * Non-cancelable prompt showing the owner's avatar and whether verification is pending; only
     * the OK button is handled, and the user cannot otherwise close it.
     */
    public static void showVerifyAlertDialog(Context context, CallBack callBack) {
        DialogPlus alertDialog = new DialogPlus.Builder(context)
                .setCancelable(false)
                .setContentHolder(new ViewHolder(R.layout.dialog_verify_alert))
                .setGravity(DialogPlus.Gravity.CENTER)
                .setMargins(Common.dip2px(30), Common.dip2px(0), Common.dip2px(30), 0)
                .setOnClickListener((d, view) -> {
                    if (view.getId() == R.id.dlg_ok) {
                        d.dismiss();
                        // callBack runs 300 ms after dismiss is requested, not inside the click
                        // itself.
                        new Handler().postDelayed(() -> {
                            callBack.process(null);
                        }, 300);
                    }
                })
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .create();

        ImageView imageView = alertDialog.getHolderView().findViewById(R.id.dlg_avatar);
        Glide.with(context)
                .load(MediaUtils.getOwnerAvatar())
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(imageView);

        TextView textView = alertDialog.getHolderView().findViewById(R.id.dlg_title);
        int status = UserInfoHolder.getMyProfile().verifyStatus;
        // Any status other than VERIFY_PENDING shows the not-verified text.
        textView.setText(status == Profile.VERIFY_PENDING ? R.string.verify_pending : R.string.not_verify_yet);

        alertDialog.show();
    }

    /**
     * Out-of-likes or out-of-favorites dialog, chosen by isLike, showing the owner's avatar next
     * to the target user's, whose URL is built from headimg and uid.
     */
    public static void showLikeOrFavLimitDialog(Context context, String uid, String headimg, boolean isLike) {
        DialogPlus dialog = new DialogPlus.Builder(context)
                .setCancelable(false)
                .setContentHolder(new ViewHolder(R.layout.dialog_like_fav_limit))
                .setGravity(DialogPlus.Gravity.CENTER)
                .setMargins(Common.dip2px(55), Common.dip2px(0), Common.dip2px(55), 0)
                .setOnClickListener((d, view) -> {
                    switch (view.getId()) {
                        case R.id.dlg_like_Limit_btn:
                            d.dismiss();
                            //升级vip
                            BusiLogic.openVipUpgrade((BaseActivity)context);
                            break;
                        case R.id.dlg_like_Limit_close:
                            d.dismiss();
                            break;
                    }
                })
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .create();

        ImageView ownerAvatar = dialog.getHolderView().findViewById(R.id.dlg_like_limit_own_avatar);
        Glide.with(context).load(MediaUtils.getOwnerAvatar())
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(ownerAvatar);
        ImageView userAvatar = dialog.getHolderView().findViewById(R.id.dlg_like_limit_user_avatar);
        Glide.with(context).load(MediaUtils.getMediaUrl(headimg, MediaUtils.AVATAR, uid))
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(userAvatar);

        TextView limitTitle = dialog.getHolderView().findViewById(R.id.dlg_like_Limit_title);
        limitTitle.setText(isLike ? R.string.run_out_of_likes : R.string.run_out_of_fav);
        TextView limitTip = dialog.getHolderView().findViewById(R.id.dlg_like_Limit_tip);
        limitTip.setText(isLike ? R.string.run_out_of_likes_tip : R.string.run_out_of_fav_tip);
        TextView limitMatch = dialog.getHolderView().findViewById(R.id.dlg_like_limit_match);
        // The match percentage is a random value from Common.getRandom(80, 95), not derived from
        // either profile, and is drawn anew each time the dialog is built.
        limitMatch.setText(context.getString(R.string.limit_match, Common.getRandom(80, 95)));

        dialog.show();
    }

    /**
     * The dialog is not kept in a variable and is non-cancelable, so only its two buttons close
     * it.
     */
    public static void showUnlockProfileDialog(Context context, String uid) {
        new DialogPlus.Builder(context)
                .setCancelable(false)
                .setContentHolder(new ViewHolder(R.layout.dialog_unlock_rate))
                .setMargins(Common.dip2px(40), 0, Common.dip2px(40), 0)
                .setGravity(DialogPlus.Gravity.CENTER)
                .setOnClickListener((d, view) -> {
                    switch (view.getId()) {
                        case R.id.dlg_ok:
                            // OK schedules RatingTask(uid).run() 300 ms later on this thread's
                            // Looper, then falls through to the cancel case, so both buttons
                            // dismiss the dialog right away.
                            new Handler().postDelayed(() -> {
                                new RatingTask(uid).run();
                            }, 300);
                        case R.id.dlg_cancel:
                            d.dismiss();
                            break;
                        default:
                            break;
                    }
                })
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .create()
                .show();
    }


    /**
     * Cancelable, and never auto-dismissed because the chain passes a dismissDelay of 0.
     */
    public static void showCenterDialog(Context context, int layoutRes, int marginPx, OnClickListener listener) {
        showCenterDialog(context, layoutRes, true, marginPx, listener);
    }

    public static void showCenterDialog(Context context, int layoutRes, boolean cancelable, int marginPx, OnClickListener listener) {
        showCenterDialog(context, layoutRes, cancelable, marginPx, listener, 0);
    }

    /**
     * marginPx is passed to setMargins as given, with no dip2px conversion. A dismissDelay of 0 or
     * less means the dialog stays until closed by the user or the listener.
     */
    public static void showCenterDialog(Context context, int layoutRes, boolean cancelable, int marginPx, OnClickListener listener, int dismissDelay) {
        DialogPlus dialog = new DialogPlus.Builder(context)
                .setCancelable(cancelable)
                .setContentHolder(new ViewHolder(layoutRes))
                .setMargins(marginPx, 0, marginPx, 0)
                .setGravity(DialogPlus.Gravity.CENTER)
                .setOnClickListener(listener)
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .create();

        dialog.show();
        if (dismissDelay > 0) {
            new Handler().postDelayed(() -> {
                // Skips the dismiss if the user or the listener already closed the dialog within
                // the delay.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, dismissDelay);
        }
    }

    /**
     * Bottom sheet introducing verification with the owner's avatar drawn with
     * GlideRoundTransform(10); unlike the centered dialogs it sets no in or out animation.
     */
    public static void showVerifyDialog(BaseActivity activity) {
        DialogPlus dialog = new DialogPlus.Builder(activity)
                .setCancelable(true)
                .setContentHolder(new ViewHolder(R.layout.dialog_verify_intro))
                .setGravity(DialogPlus.Gravity.BOTTOM)
                .setOnClickListener((d, view) -> {
                    switch (view.getId()) {
                        // The verify button starts VerificationActivity 300 ms later and falls
                        // through to the close case, so both buttons dismiss the sheet at once.
                        case R.id.dlg_v_button:
                            new Handler().postDelayed(() -> {
                                activity.startNextActivity(activity, VerificationActivity.class);
                            }, 300);
                        case R.id.dlg_v_close:
                            d.dismiss();
                            break;
                    }
                })
                .create();

        ImageView imageView = dialog.getHolderView().findViewById(R.id.dlg_avatar);
        Glide.with(activity).load(MediaUtils.getOwnerAvatar())
                .transform(new GlideRoundTransform(10))
                .into(imageView);

        dialog.show();
    }

    /**
     * Non-cancelable bottom dialog whose only handled button is try again; the DialogPlus is
     * returned so the caller can close it by other means.
     */
    public static DialogPlus showVerifyFailDialog(Context context, CallBack callBack) {
        DialogPlus dialog = new DialogPlus.Builder(context)
                .setCancelable(false)
                .setContentHolder(new ViewHolder(R.layout.dialog_verify_failed))
                .setGravity(DialogPlus.Gravity.BOTTOM)
                .setMargins(Common.dip2px(30), 0, Common.dip2px(30), Common.dip2px(30))
                .setOnClickListener((d, view) -> {
                    switch (view.getId()) {
                        case R.id.dlg_v_try_again:
                            d.dismiss();
                            if (callBack != null) {
                                callBack.process(null);
                            }
                            break;
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Non-cancelable success dialog with the owner's avatar; it is returned so the caller can
     * dismiss it, and OK dismisses it before running callBack.
     */
    public static DialogPlus showVerifySubmitSuccess(Context context, CallBack callBack) {
        DialogPlus dialog = new DialogPlus.Builder(context).setCancelable(false)
                .setContentHolder(new ViewHolder(R.layout.dialog_verify_success))
                .setMargins(Common.dip2px(55), 0, Common.dip2px(55), 0)
                .setGravity(DialogPlus.Gravity.CENTER)
                .setOnClickListener((d, view) -> {
                    switch (view.getId()) {
                        case R.id.submit_success_ok:
                            d.dismiss();
                            if (callBack != null) {
                                callBack.process(null);
                            }
                            break;
                    }
                })
                .setInAnimation(R.anim.fade_in_center)
                .setOutAnimation(R.anim.fade_out)
                .create();

        ImageView imageView = dialog.getHolderView().findViewById(R.id.submit_success_avatar);
        Glide.with(context).load(MediaUtils.getOwnerAvatar())
                .transform(new GlideRoundTransform(10))
                .placeholder(R.drawable.layout_bg_gray2_c10)
                .into(imageView);

        dialog.show();
        return dialog;
    }

    public static void showPermissionDeniedTip(Activity activity, int strId) {
        // The cancel callback is an empty lambda rather than null because showAlertDialog hides
        // the cancel button when cancelCall is null.
        showAlertDialog(activity, activity.getString(R.string.perm_deny), activity.getString(strId), R.string.go_settings, (call) -> {
            Common.goSystemSetting(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Globals.REQ_PERMISSION);
        }, R.string.cancel, (call) -> {

        });
    }
}
