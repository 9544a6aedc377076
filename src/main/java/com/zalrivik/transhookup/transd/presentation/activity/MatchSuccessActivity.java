/*
 * Screen shown after a match, with both users' avatars and a box for a first message. onCreate
 * reads the other user's avatar, nickname and id from the intent extras, then loads both avatars.
 * Typing in the box swaps the send icon between its active and grey images. Sending opens
 * ChatActivity with the trimmed text for VIP users and opens the VIP upgrade screen for everyone
 * else. Closing fades the screen out.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

public class MatchSuccessActivity extends BaseActivity {

    @BindView(R.id.match_my_avatar)
    ImageView myAvatarView;
    @BindView(R.id.match_user_avatar)
    ImageView userAvatarView;
    @BindView(R.id.match_say_hi_input)
    EditText sayHiInput;
    @BindView(R.id.match_say_hi_send)
    ImageView sayHiSendButton;

    private Unbinder unbinder;

    /**
     * These three values come from the intent extras and are null when an extra is missing.
     */
    private String matchUserAvatar;
    private String matchUserNick;
    private String matchUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_match_success);
        unbinder = ButterKnife.bind(this);
        matchUserAvatar = getIntent().getStringExtra("headimg");
        matchUserNick = getIntent().getStringExtra("nickname");
        matchUserId = getIntent().getStringExtra("uid");
        // Runs after the extras are read, because the avatar URL needs matchUserAvatar and
        // matchUserId.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_FADE_OUT);
    }

    @OnClick(R.id.match_keep_play)
    void onClose() {
        onBackPressed();
    }

    @OnClick(R.id.match_say_hi_send)
    void onSayHi() {
        // Trimmed, so a message of only spaces counts as empty and nothing is sent.
        String matchMsg = sayHiInput.getText().toString().trim();
        if (Common.empty(matchMsg)) return;
        // Users who are not VIP go to the upgrade screen instead, and their typed text stays in
        // the box.
        if (!UserInfoHolder.isVip()) {
            BusiLogic.openVipUpgrade(this);
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        // Long.parseLong throws NumberFormatException if the uid extra is missing or not a number.
        // The typed message travels in its own "matchMsg" extra next to the Contact.
        intent.putExtra("user", new Contact(Long.parseLong(matchUserId), matchUserNick, matchUserAvatar, 0, 1));
        intent.putExtra("matchMsg", matchMsg);
        startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnTextChanged(R.id.match_say_hi_input)
    void onSayHiChange(CharSequence text) {
        renderSayHiSendButton();
    }

    private void initView() {
        // The user's own avatar, cropped to a circle, shows the empty-avatar placeholder until it
        // loads.
        Glide.with(this)
                .load(MediaUtils.getOwnerAvatar())
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(myAvatarView);
        // The match's avatar URL is built from the stored path and the user id.
        Glide.with(this)
                .load(MediaUtils.getMediaUrl(matchUserAvatar, MediaUtils.AVATAR, matchUserId))
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(userAvatarView);
    }

    private void renderSayHiSendButton() {
        // Reads the untrimmed text, so spaces alone show the active icon even though onSayHi still
        // sends nothing.
        boolean active = !Common.empty(sayHiInput.getText().toString());
        sayHiSendButton.setImageResource(active ? R.drawable.btn_send_m : R.drawable.btn_send_g);
    }
}
