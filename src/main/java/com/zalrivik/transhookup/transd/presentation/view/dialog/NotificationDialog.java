package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.CallBack;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.OnClickListener;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import java.util.Date;

/**
 * Top banner for an incoming notice from another user. It closes itself after a short countdown,
 * and after repeated closes on the same day it offers a menu to silence notices.
 */
public class NotificationDialog implements OnClickListener, View.OnClickListener {

    private DialogPlus mDialog;
    private TextView messageView;
    private ImageView userAvatarView;
    private ImageView myAvatarView;
    private TextView checkButton;
    private View closeButton;
    private PopupWindow offMenu;
    private CountDownTimer countDownTimer;
    private Context mContext;
    private String type;
    private String message;
    private People from;
    private CallBack callBack;

    /**
     * Seconds shown on the button. It starts at 3 to match the initial text and counts down on
     * each tick.
     */
    private int secondsLeft = 3;

    public NotificationDialog(Context context, String type, String message, People from, CallBack callBack) {
        this.mContext = context;
        this.type = type;
        this.message = message;
        this.from = from;
        this.callBack = callBack;
        initDialog();
        initView();
    }

    private void initDialog() {
        if (mDialog == null) {
            // Not cancelable, so only the buttons, the popup menu or the countdown close the
            // banner.
            mDialog = new DialogPlus.Builder(mContext)
                    .setCancelable(false)
                    .setMultiple(true)
                    .setContentHolder(new ViewHolder(R.layout.dialog_notification))
                    .setGravity(DialogPlus.Gravity.TOP)
                    .setMargins(Common.dip2px(10), Common.dip2px(30), Common.dip2px(10), 0)
                    .setOnClickListener(this)
                    .setInAnimation(R.anim.slide_in_top)
                    .setOutAnimation(R.anim.slide_out_top)
                    .create();
        }
    }

    private void initView() {
        messageView = mDialog.getHolderView().findViewById(R.id.dlg_ntf_text);
        userAvatarView = mDialog.getHolderView().findViewById(R.id.dlg_ntf_avatar);
        myAvatarView = mDialog.getHolderView().findViewById(R.id.dlg_ntf_avatar_me);
        checkButton = mDialog.getHolderView().findViewById(R.id.dlg_ntf_check);
        closeButton = mDialog.getHolderView().findViewById(R.id.dlg_ntf_close);

        messageView.setText(message);

        Glide.with(mContext).load(MediaUtils.getMediaUrl(from.headImage, MediaUtils.AVATAR, from.id)).circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(userAvatarView);
        // Only type "match" shows the user's own avatar and the like icon, and switches the button
        // text to the chat wording.
        boolean isMatch = "match".equals(type);
        if (isMatch) {
            Glide.with(mContext).load(MediaUtils.getOwnerAvatar()).circleCrop()
                    .placeholder(R.drawable.empty_avatar)
                    .into(myAvatarView);
            myAvatarView.setVisibility(View.VISIBLE);
            mDialog.getHolderView().findViewById(R.id.dlg_ntf_avatar_like).setVisibility(View.VISIBLE);
        }

        checkButton.setText(mContext.getString(isMatch ? R.string.chat_now_t : R.string.check_now_t, 3));
        // The countdown starts 300 ms after setup. The first tick fires at start and shows secondsLeft = 3,
        // then 2 and 1; onFinish closes the banner about 3.3 s after creation.
        checkButton.postDelayed(() -> {
            countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (checkButton != null) {
                        checkButton.setText(mContext.getString(isMatch ? R.string.chat_now_t : R.string.check_now_t, secondsLeft));
                        // Floored at 0 so an extra tick never shows a negative count.
                        secondsLeft = Math.max(0, secondsLeft - 1);
                    }
                }

                @Override
                public void onFinish() {
                    // Closes the banner even if the user never touched it. Only the close branch
                    // that opens the menu cancels the timer.
                    mDialog.dismiss();
                }
            }.start();
        }, 300);
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.dlg_ntf_check: {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.process(null);
                }
                break;
            }
            case R.id.dlg_ntf_close: {
                // The counter is stored as "date,count". A different day, an empty value or a
                // value without exactly two parts starts again at 1. For example, "today,3"
                // becomes 4.
                String date = TimeTool.stdSimple.format(new Date());
                int count = 1;
                String str = SharedPrefTool.getStringData("sp_flag", "notify_counter");
                if (!Common.empty(str)) {
                    String[] params = str.split(",");
                    if (params.length == 2) {
                        String oldDate = params[0];
                        if (date.equals(oldDate)) {
                            count = Integer.parseInt(params[1]);
                            count += 1;
                        }
                    }
                }
                SharedPrefTool.updatePreference("sp_flag", "notify_counter", date + "," + count);

                // The first three closes of a day just dismiss, and so does any close once
                // "ignore" has set notify_close_mute to 1. From the fourth close on, the menu
                // opens and the timer stops so the banner stays under it.
                if (count < 4 || SharedPrefTool.getIntData("sp_flag", "notify_close_mute") == 1) {
                    dialog.dismiss();
                } else {
                    showOffPopMenu();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ntf_mute: {
                offMenu.dismiss();
                mDialog.dismiss();
                // Mute stores the current date under notify_mute.
                SharedPrefTool.updatePreference("sp_flag", "notify_mute", TimeTool.stdSimple.format(new Date()));
                break;
            }
            case R.id.ntf_off: {
                offMenu.dismiss();
                mDialog.dismiss();
                NetworkService.getInstance().submitRequest(mContext, "notify/off", null, null, false, false);
                break;
            }
            case R.id.ntf_ignore: {
                offMenu.dismiss();
                mDialog.dismiss();
                // Makes later closes dismiss directly, without the menu.
                SharedPrefTool.updatePreference("sp_flag", "notify_close_mute", 1);
                break;
            }
        }
    }

    public void show() {
        mDialog.show();
    }

    private void showOffPopMenu() {
        // The menu is built once and reused on later closes.
        if (offMenu == null) {
            View menuView = LayoutInflater.from(mContext).inflate(R.layout.popmenu_notify_off,
                    null);
            offMenu = new PopupWindow(menuView, Common.dip2px(120), Common.dip2px(120));

            offMenu.setFocusable(true);
            offMenu.setAnimationStyle(R.anim.common_alpha_in);
            // A background drawable is needed for PopupWindow to close on outside touches on older
            // Android versions.
            offMenu.setBackgroundDrawable(new BitmapDrawable());
            offMenu.setOutsideTouchable(true);

            menuView.findViewById(R.id.ntf_mute).setOnClickListener(this);
            menuView.findViewById(R.id.ntf_off).setOnClickListener(this);
            menuView.findViewById(R.id.ntf_ignore).setOnClickListener(this);
        }

        // Anchored under the close button and shifted 80dp left.
        offMenu.showAsDropDown(closeButton, -Common.dip2px(80), 0);
    }
}
