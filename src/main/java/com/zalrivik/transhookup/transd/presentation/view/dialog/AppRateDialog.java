/*
 * A centred rating dialog with five stars, a close button and a feedback box. Tapping a star
 * stores the score and a flag in shared preferences, logs the score to Firebase and then branches.
 * A score below 4 reveals the feedback input and send button. A higher score opens the Play store
 * and dismisses the dialog 300 ms later. show(String) records a profile id that is unlocked and
 * announced on EventBus only when the tapped score is good, and the stored score is sent along
 * with any feedback.
 */
package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.event.UnlockProfileEvent;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppRateDialog implements View.OnClickListener {

    private DialogPlus mDialog;
    /**
     * Scores of 4 and 5 count as good.
     */
    private static final int MIN_GOOD_RATE = 4;
    protected Context mContext;
    private ArrayList<ImageView> starViews = new ArrayList<>();
    /**
     * Score of the last tapped star; sendFeedback reads it.
     */
    private int stars;
    private View feedbackSendButton;
    private EditText feedbackInput;
    /**
     * Set only by show(String); when it is null or empty, a star tap unlocks nothing.
     */
    private String unlockUid;

    public AppRateDialog(Context context) {
        mContext = context;
        initDialog();
        initView();
    }

    public void show() {
        mDialog.show();
    }

    public void show(String uid) {
        show();
        // Assigning after show() is fine because unlockUid is read only when a star is tapped.
        unlockUid = uid;
    }

    private void initDialog(){
        if (mDialog == null) {
            mDialog = new DialogPlus.Builder(mContext)
                        .setCancelable(false)
                        .setContentHolder(new ViewHolder(R.layout.dialog_rate_app))
                        .setMargins(Common.dip2px(35), 0, Common.dip2px(35), 0)
                        .setHasBackground(true)
                        .setGravity(DialogPlus.Gravity.CENTER)
                        .setInAnimation(R.anim.fade_in_center)
                        .setOutAnimation(R.anim.fade_out)
                        .create();
        }
    }

    private void initView() {
        // The list holds stars 1 to 5 in order, but renderStarViews reads each view's tag, not its
        // list position.
        starViews.add(mDialog.getHolderView().findViewById(R.id.dlg_rate_star_1));
        starViews.add(mDialog.getHolderView().findViewById(R.id.dlg_rate_star_2));
        starViews.add(mDialog.getHolderView().findViewById(R.id.dlg_rate_star_3));
        starViews.add(mDialog.getHolderView().findViewById(R.id.dlg_rate_star_4));
        starViews.add(mDialog.getHolderView().findViewById(R.id.dlg_rate_star_5));
        for (ImageView view : starViews) {
            view.setOnClickListener(this);
        }

        mDialog.getHolderView().findViewById(R.id.dlg_rate_close).setOnClickListener(this);
        feedbackSendButton = mDialog.getHolderView().findViewById(R.id.dlg_rate_feedback_send);
        feedbackSendButton.setOnClickListener(this);
        feedbackInput = mDialog.getHolderView().findViewById(R.id.dlg_rate_feedback_input);
        feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button's look follows the input after every edit.
                renderFeedbackSendButton();
            }
        });
    }

    private void renderFeedbackSendButton() {
        // Only the background changes; the send click checks the input again on its own.
        feedbackSendButton.setBackgroundResource(isFeedbackInputFilled() ? R.drawable.layout_bg_main_c25 : R.drawable.layout_bg_gray_c25);
    }

    private void renderStarViews(int rate) {
        for (ImageView imageView : starViews) {
            // Each star needs a numeric String tag in the layout; for rate 3, stars tagged 1 to 3
            // are selected and 4 and 5 are plain.
            int index = Integer.parseInt((String)imageView.getTag());
            imageView.setImageResource(index <= rate ? R.drawable.pic_star_sel : R.drawable.pic_star);
        }
    }

    private void checkRate(int rate) {
        // The score is stored first so that the later feedback request and the unlock check in
        // onClick see this tap's value.
        stars = rate;
        saveRatingStars(rate);
        renderStarViews(rate);
        logRatingToFirebase(rate);
        // For example, rate 3 shows the feedback box, while rate 4 opens the store and closes the
        // dialog after 300 ms.
        if (rate < MIN_GOOD_RATE) {
            feedbackInput.setVisibility(View.VISIBLE);
            feedbackSendButton.setVisibility(View.VISIBLE);
        } else {
            new Handler().postDelayed(() -> mDialog.dismiss(),300);
            BusiLogic.openGooglePlay(mContext);
        }
    }

    private void saveRatingStars(int rate) {
        // Stores the score, then writes the show_rating flag as well.
        SharedPrefTool.updatePreference("sp_flag", "rating_stars", rate);
        setFlag();
    }

    /**
     * The score goes to Firebase Analytics as a string parameter.
     */
    private void logRatingToFirebase(int stars) {
        Bundle bundle = new Bundle();
        // Passed as a string, for example "5".
        bundle.putString("stars", Integer.valueOf(stars).toString());
        FirebaseAnalytics.getInstance(mContext).logEvent("AppRating", bundle);
    }

    private boolean isFeedbackInputFilled() {
        return !Common.empty(feedbackInput.getText().toString().trim());
    }

    private void sendFeedback() {
        HashMap<String, String> requestParam = new HashMap<>();
        // The text is sent untrimmed, while the filled check trims it.
        requestParam.put("content", feedbackInput.getText().toString());
        requestParam.put("lables", mContext.getString(R.string.question_feedback));
        requestParam.put("stars", Integer.valueOf(stars).toString());
        NetworkService.getInstance().submitRequest(mContext, "fb_new", requestParam, null, false);
    }

    private void setFlag() {
        // Writes Long.MAX_VALUE to show_rating; this runs on every star tap, once directly and
        // once through saveRatingStars.
        SharedPrefTool.updatePreference("sp_flag", "show_rating", Long.MAX_VALUE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_rate_close:
                mDialog.dismiss();
                break;
            case R.id.dlg_rate_star_1:
            case R.id.dlg_rate_star_2:
            case R.id.dlg_rate_star_3:
            case R.id.dlg_rate_star_4:
            case R.id.dlg_rate_star_5:
                setFlag();
                // The star's tag gives its score, so the tag must parse as an integer.
                checkRate(Integer.parseInt((String) v.getTag()));
                // only if stars >= MIN_GOOD_RATE, we unlock user for current user
                if (!Common.empty(unlockUid) && stars >= MIN_GOOD_RATE) {
                    // The unlock is saved to preferences and posted as an event so that listeners
                    // can react.
                    SharedPrefTool.updatePreference("sp_flag", "unlock_profile", unlockUid);
                    EventBus.getDefault().post(new UnlockProfileEvent(unlockUid));
                }
                break;
            case R.id.dlg_rate_feedback_send:
                // A blank entry is ignored and the dialog stays open.
                if (isFeedbackInputFilled()) {
                    mDialog.dismiss();
                    sendFeedback();
                }
                break;
        }
    }

}
