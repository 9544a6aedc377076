/*
 * Runs a chat screen with the single contact passed in the launching intent as "user". It shows
 * that contact's paged message history and lets the user send text, photo, video, voice, location
 * and a fixed hi picture; it also reacts to block, delete and VIP events. Every send goes through
 * sendMessage, which checks checkCanSend, saves the message locally, hands it to ChatMessage for
 * delivery and updates the contact record; media is first uploaded by NetworkService and then sent
 * with the returned file id. A MessageViewModel pushes each new PagedList into ChatMessageAdapter,
 * and each submission scrolls to the newest item. Whether sending is allowed rests on isUnlock,
 * isAccountDeleted and isVPNActive, which onCreate, the block check started from onStart, onResume
 * and the event handlers keep current.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.CallBack;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.DatabaseService;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.event.BlockedByUserEvent;
import com.zalrivik.transhookup.transd.event.DeleteContactEvent;
import com.zalrivik.transhookup.transd.event.DeletedByUserEvent;
import com.zalrivik.transhookup.transd.event.MarkUnreadEvent;
import com.zalrivik.transhookup.transd.event.MessageResendEvent;
import com.zalrivik.transhookup.transd.event.NewContactEvent;
import com.zalrivik.transhookup.transd.event.NewMessageEvent;
import com.zalrivik.transhookup.transd.event.VipStatusChangeEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.media.SimpleAudioPlayer;
import com.zalrivik.transhookup.transd.media.SimpleAudioRecorder;
import com.zalrivik.transhookup.transd.message.MessageUtils;
import com.zalrivik.transhookup.transd.message.packet.ChatMessage;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.network.NetworkStatusManager;
import com.zalrivik.transhookup.transd.presentation.image.CircularProgressDrawable;
import com.zalrivik.transhookup.transd.presentation.view.ChatKeyboard;
import com.zalrivik.transhookup.transd.presentation.view.SpaceItemDecoration;
import com.zalrivik.transhookup.transd.presentation.view.VoiceRecordFuncView;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.PopupMenuFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.SendGiftDialog;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.message.BaseMessageView;
import com.zalrivik.transhookup.transd.presentation.view.message.VoiceMessageView;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.Size;
import com.zalrivik.transhookup.transd.tool.BitmapTool;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.FileTool;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.TimeTool;
import com.zalrivik.transhookup.transd.tool.ToastTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;
import com.zalrivik.transhookup.transd.viewmodel.MessageViewModel;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class ChatActivity extends BaseActivity {
    private static final String TAG = "ChatActivity";
    private static final String PHOTO_FILE_PREFIX = "msg_photo_";

    /**
     * Item layouts indexed by message type minus one in getItemViewType, so their order must match
     * the type numbering; each layout must contain a view with id message_list_item for
     * ChatMessageViewHolder to find.
     */
    private static final int[] messageViewRes = {
            R.layout.layout_message_text_item,
            R.layout.layout_message_photo_item,
            R.layout.layout_message_voice_item,
            R.layout.layout_message_hi_item,
            R.layout.layout_message_video_item,
            R.layout.layout_message_location_item,
    };

    /**
     * Views bound by ButterKnife in onCreate and released through unbinder in onDestroy.
     */
    @BindView(R.id.chat_message_list)
    RecyclerView messageListView;
    @BindView(R.id.chat_no_net)
    View noNetView;
    @BindView(R.id.chat_keyboard)
    ChatKeyboard mKeyboard;
    @BindView(R.id.chat_bottom_say_hi_text)
    TextView bottomSayHiTextView;
    @BindView(R.id.chat_top_avatar)
    ImageView topAvatarView;
    @BindView(R.id.chat_view_profile)
    View viewProfileButton;
    @BindView(R.id.chat_nft_fr)
    View notifySwitchFrame;
    @BindView(R.id.chat_support_fr)
    View bottomSupportFrame;
    @BindView(R.id.chat_bottom_say_hi)
    View bottomSayHiView;
    @BindView(R.id.chat_welcome_avatar)
    ImageView welcomeAvatarView;
    @BindView(R.id.chat_welcome)
    View welcomeView;
    @BindView(R.id.chat_welcome_profile)
    TextView welcomeProfileView;
    @BindView(R.id.chat_top_location)
    TextView topLocationView;
    @BindView(R.id.chat_top_online_dot)
    View topOnlineIcon;
    @BindView(R.id.chat_top_support_title)
    View topSupportTitleView;
    @BindView(R.id.chat_top_nick)
    TextView topNickView;
    @BindView(R.id.chat_top_more)
    View moreButton;

    private Unbinder unbinder;

    private MessageViewModel mViewModel;
    private Contact chatUser;
    /**
     * Random id made once per screen instance and passed with every ChatMessage sent or resent
     * from this screen.
     */
    private String threadId;
    /**
     * Voice message view that is currently playing; message views read and write it through the
     * public accessors, and this class only stores it.
     */
    private VoiceMessageView curPlayVoiceView;
    private ChatMessageAdapter mAdapter;
    private SimpleAudioRecorder audioRecorder;

    /**
     * Set once the record-audio permission is found to be granted, so later recordings skip the
     * permission check.
     */
    private boolean isAudioRecAllowed = false;
    private PopupWindow reportMenu;
    /**
     * Set when the block check returns code 156; checkCanSend then refuses to send and offers to
     * delete the contact instead.
     */
    private boolean isAccountDeleted = false;
    /**
     * True when the partner is already a contact or the user is VIP. checkContactStatus recomputes
     * it and a successful addServerContact sets it; while it is false, checkCanSend opens the VIP
     * upgrade instead of sending.
     */
    private boolean isUnlock;
    /**
     * Refreshed on every onResume; an active VPN blocks sending unless the profile is marked as a
     * tester.
     */
    private boolean isVPNActive;

    /**
     * Adjacent messages closer in time than this can have their time label hidden in
     * onBindViewHolder; 1,200,000 ms is 20 × 60 × 1000.
     */
    private static final int TIME_INTERVAL = 1200000; // 20 minutes

    /**
     * Views are bound first because every later step touches them. initMessageList must run before
     * initMessageModel, since the model's observer submits into mAdapter. sendMatchMessageIfHave
     * runs last so a "matchMsg" extra goes out through the fully prepared send path. Without a
     * "user" extra the screen shows a toast and leaves through onBackPressed without registering
     * for events.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_chat);
        unbinder = ButterKnife.bind(this);

        chatUser = getIntent().getParcelableExtra("user");
        threadId = UUID.randomUUID().toString();

        if (Common.empty(chatUser)) {
            ToastTool.showShort("Open chat page error.");
            onBackPressed();
        } else {
            // Guarded because EventBus throws if the same subscriber is registered twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            checkContactStatus();

            renderContactBasicView();
            renderSayHiView();

            initKeyboard();

            initMessageList();
            initMessageModel();

            initAudioRecorder();
            initMorePopMenu();

            sendMatchMessageIfHave();

            // Paired with setHoldOnline(false) in onBackPressed when the chat is left.
            UserInfoHolder.getInstance().setHoldOnline(true);
        }
    }

    /**
     * The recorder is a shared singleton, so its listener is cleared here; otherwise the recorder
     * would keep a reference to this screen's keyboard after it is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        EventBus.getDefault().unregister(this);
        SimpleAudioPlayer.getInstance().release();
        if (audioRecorder != null) {
            audioRecorder.setOnAudioStatusUpdateListener(null);
        }
    }

    /**
     * Runs on every return to the screen: incoming messages are marked read, the network and block
     * state is checked again, and a pending deleted-by-user flag is shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        markAllMessageAsRead();

        checkNetworkAndBlockStatus();
        checkIfDeleteByUser();
    }

    /**
     * Stops any voice playback and closes the report menu so that neither outlives the visible
     * screen.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SimpleAudioPlayer.getInstance().stopVoicePlaying(null);

        if (reportMenu != null && reportMenu.isShowing()) {
            reportMenu.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, including cancelled pickers, are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case Globals.REQ_GALLERY:
            case Globals.REQ_CAMERA: {
                // Mode 1, which is also the default when the extra is absent, is treated as a
                // photo; any other mode is treated as a video and reads width, height and length
                // extras.
                int mode = data.getIntExtra("mode", 1);
                String filePath = data.getStringExtra("file");
                if (!Common.empty(filePath)) {
                    if (mode == 1) {
                        uploadImage(filePath);
                    } else {
                        int width = data.getIntExtra("width", 0);
                        int height = data.getIntExtra("height", 0);
                        long length = data.getLongExtra("length", 0);
                        uploadVideo(filePath, width, height, length);
                    }
                }
                break;
            }
            // The picked coordinates arrive as lx and ly and are passed on as strings. The content
            // "location" only has to pass the non-empty check, because sendMessage replaces the
            // body with a JSON object of the two values.
            case Globals.REQ_LOCATION: {
                Map<String, String> extra = new HashMap<>();
                extra.put("latitude", ((Double)data.getDoubleExtra("lx", 0D)).toString());
                extra.put("longitude", ((Double)data.getDoubleExtra("ly", 0D)).toString());
                sendMessage("location", Message.TYPE_LOCATION, extra);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        isVPNActive = NetworkStatusManager.isVPNActive(this);
        checkNotification();
    }

    /**
     * A back press while the soft keyboard is up only closes the keyboard. The next one releases
     * the hold-online flag set in onCreate and finishes with a slide-out transition.
     */
    @Override
    public void onBackPressed() {
        if (mKeyboard.isSoftKeyboardPop()) {
            mKeyboard.reset();
        } else {
            UserInfoHolder.getInstance().setHoldOnline(false);
            finish();
            AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_OUT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EventBus delivers this on a background thread. Only a message from this chat partner marks
     * the conversation read, which is found by comparing the numeric uid with the parsed sender
     * id.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNewMessageReceive(NewMessageEvent event) {
        if (chatUser.uid == Long.parseLong(event.fromUserId)) {
            markAllMessageAsRead();
        }
    }

    /**
     * Offers delete or resend for a failed message. Deleting also resets the contact's
     * last-message fields so the contact no longer shows the removed message; resending goes
     * through the one-second spinner in prepareResendMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageResend(MessageResendEvent event) {
        DialogPlus dialog =
                PopupMenuFactory.createPopupMenu(
                        this, R.layout.popmenu_resend_options,
                        (dialog1, view) -> {
                            dialog1.dismiss();

                            switch (view.getId()) {
                                case R.id.resend_options_delete:
                                    DatabaseService.getInstance().deleteMessage(event.message.stanzaId);
                                    DatabaseService.getInstance().resetContactLastMessage(((Long)chatUser.uid).toString());
                                    break;
                                case R.id.resend_options_resend:
                                    prepareResendMessage(event.message, event.failIcon);
                                    break;
                            }
                        }, true);
        dialog.show();
    }

    /**
     * A VIP change can lock or unlock sending, so isUnlock is recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusChange(VipStatusChangeEvent event) {
        checkContactStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockedByUser(BlockedByUserEvent event) {
        // Event ids are strings, so the numeric uid is converted before the comparison.
        if (((Long)chatUser.uid).toString().equals(event.userId)) {
            showDeleteContactDialog(getString(R.string.blocked_by_user, chatUser.nickname, chatUser.nickname));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletedByUser(DeletedByUserEvent event) {
        if (((Long)chatUser.uid).toString().equals(event.userId)) {
            // Re-reads the stored deleted-by flag instead of acting on the event directly, so the
            // dialog is shown once and the flag is then cleared.
            checkIfDeleteByUser();
        }
    }

    @OnClick(R.id.chat_top_back)
    void onBack() {
        onBackPressed();
    }

    @OnClick({R.id.chat_top_avatar, R.id.chat_view_profile})
    void onTopAvatarClick() {
        // Support accounts do not open a profile; for any other partner a People is built from the
        // stored contact fields.
        if (!BusiLogic.isSupportUser(((Long)chatUser.uid).toString(), chatUser.nickname)) {
            BusiLogic.openUserInfo(
                    this,
                    new People(
                            ((Long)chatUser.uid).toString(),
                            chatUser.nickname,
                            chatUser.avatar,
                            0,
                            chatUser.gender),
                    false);
        }
    }

    @OnClick(R.id.chat_top_support_title)
    void onFeedbackClick() {
        startNextActivity(this, FeedbackActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.chat_top_more)
    void onMoreButtonClick() {
        // reportMenu is created in initMorePopMenu during onCreate, so it already exists when this
        // button can be tapped.
        reportMenu.showAsDropDown(moreButton);
    }

    @OnClick(R.id.chat_no_net)
    void onNoNetRetry() {
        // Hides the banner and repeats the check that onStart runs. For a non-contact the banner
        // comes back if the network is still down or the check returns -1.
        noNetView.setVisibility(View.GONE);
        checkNetworkAndBlockStatus();
    }

    @OnClick(R.id.chat_close_nft)
    void onCloseNotifySwitchFrame() {
        notifySwitchFrame.setVisibility(View.GONE);
    }

    @OnClick(R.id.chat_turn_on_nft)
    void onTurnOnNotification() {
        Common.goSystemNotificationSetting(this);
    }

    @OnClick(R.id.chat_bottom_say_hi)
    void onSayHiClick() {
        uploadHiPic();
    }

    public Contact getChatUser() {
        return chatUser;
    }

    /**
     * Shows a small copy button above targetView and calls callBack with null when it is tapped.
     * The x offset centres the 70dp popup over the target, and the y offset lifts it by the
     * target's height plus 50dp. At density 2 with a target 200px wide and 80px tall, x is (200 −
     * 140) / 2 = 30 and y is −(80 + 100) = −180.
     */
    public void showCopyPopWindow(View targetView, final CallBack callBack) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popmenu_copy, null);
        PopupWindow copyPopWindow = new PopupWindow(popView, Common.dip2px(70.0F), Common.dip2px(40.0F));
        copyPopWindow.setOutsideTouchable(true);
        copyPopWindow.setBackgroundDrawable(new BitmapDrawable());

        PopupWindowCompat.showAsDropDown(
                copyPopWindow,
                targetView,
                (targetView.getWidth() - Common.dip2px(70.0F)) / 2,
                (targetView.getHeight() + Common.dip2px(50.0F)) * -1,
                Gravity.TOP
        );

        popView.findViewById(R.id.popmenu_copy_button)
                .setOnClickListener(
                        v -> {
                            copyPopWindow.dismiss();
                            if (callBack != null) {
                                callBack.process(null);
                            }
                        });
    }

    /**
     * Stores the voice view that is currently playing for message views to read back; this class
     * does nothing else with it.
     */
    public void setCurPlayVoiceView(VoiceMessageView voiceView) {
        this.curPlayVoiceView = voiceView;
    }

    public VoiceMessageView getCurPlayVoiceView() {
        return curPlayVoiceView;
    }

    /**
     * ReportActivity receives the partner's uid as a string extra named "user".
     */
    private void openReportAbuse() {
        Intent nextIntent = new Intent(this, ReportActivity.class);
        nextIntent.putExtra("user", ((Long)chatUser.uid).toString());
        startNextActivity(nextIntent, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    private void checkContactStatus() {
        isUnlock = UserInfoHolder.getInstance().isContact(chatUser.uid)
                || UserInfoHolder.isVip();
    }

    /**
     * Support accounts get a support title and bottom frame instead of the nickname, top avatar,
     * more button and profile link. The welcome avatar is loaded for every partner.
     */
    private void renderContactBasicView() {
        String uidStr = ((Long)chatUser.uid).toString();
        boolean isSupportUser = BusiLogic.isSupportUser(uidStr, "");
        topSupportTitleView.setVisibility(isSupportUser ? View.VISIBLE : View.GONE);

        if (!isSupportUser) {
            topNickView.setText(chatUser.nickname);
            Glide.with(this)
                    .load(MediaUtils.getMediaUrl(chatUser.avatar, MediaUtils.AVATAR, uidStr))
                    .circleCrop()
                    .placeholder(R.drawable.empty_avatar)
                    .into(topAvatarView);
        }

        moreButton.setVisibility(isSupportUser ? View.GONE : View.VISIBLE);
        viewProfileButton.setVisibility(isSupportUser ? View.GONE : View.VISIBLE);
        bottomSupportFrame.setVisibility(isSupportUser ? View.VISIBLE : View.GONE);

        Glide.with(this)
                .load(MediaUtils.getMediaUrl(chatUser.avatar, MediaUtils.AVATAR, uidStr))
                .circleCrop()
                .placeholder(R.drawable.empty_avatar)
                .into(welcomeAvatarView);
    }

    /**
     * Fills the header and the welcome card from the profile that the block check returns. The
     * null checks let a late response arrive after ButterKnife has unbound the views, which sets
     * them to null.
     */
    private void renderContactMoreInfoView(People u) {
        if (topOnlineIcon == null) {
            return;
        }

        // A partner counts as online if the last login is less than 24 hours old: 60 × 60 × 24 ×
        // 1000 = 86,400,000 ms. A login 3 hours ago is 10,800,000 ms old, so the dot shows and the
        // location text starts with the online label and a divider.
        long onlineWindowMs = 60 * 60 * 24 * 1000L;
        boolean isOnline = (System.currentTimeMillis() - u.lastLoginTime) < onlineWindowMs;
        topOnlineIcon.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        String locationText = (isOnline ? getString(R.string.online) + " " + getString(R.string.divider) + " " : "")
                + ProfileHelper.getLocationText(u);

        if (topLocationView != null) {
            topLocationView.setText(locationText);
        }

        if (welcomeProfileView != null) {
            welcomeProfileView.setText(ProfileHelper.getShortProfile(u));
        }

        // Non-contacts see the welcome card and the say-hi button; submitList hides both again
        // when the conversation has messages.
        if (!UserInfoHolder.getInstance().isContact(chatUser.uid)) {
            welcomeView.setVisibility(View.VISIBLE);
            bottomSayHiView.setVisibility(View.VISIBLE);
        }
    }

    private void renderSayHiView() {
        bottomSayHiTextView.setText(getString(R.string.say_hi_to, chatUser.nickname));
    }

    private void initMessageList() {
        String uidStr = ((Long)chatUser.uid).toString();
        // Replaces the visibility set in renderContactBasicView, this time passing the nickname to
        // the support check.
        moreButton.setVisibility(BusiLogic.isSupportUser(uidStr, chatUser.nickname) ? View.GONE : View.VISIBLE);

        // show message in reverse order
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        // With reverseLayout, adapter position 0 sits at the bottom, so scrollToBottom scrolls to
        // position 0 and the item at position + 1 is drawn just above it.
        layoutManager.setStackFromEnd(true);
        messageListView.setLayoutManager(layoutManager);
        messageListView.addItemDecoration(new SpaceItemDecoration(Common.dip2px(5.0F)));
        messageListView.setNestedScrollingEnabled(false);
        // No item animator, so a status change such as a failed send is redrawn in place without a
        // change animation.
        messageListView.setItemAnimator(null);

        mAdapter = new ChatMessageAdapter();
        messageListView.setAdapter(mAdapter);
        // A touch that starts on the list closes the soft keyboard or the function panel. The
        // event is then passed to the activity's own touch handling, and that result is returned.
        messageListView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    && (mKeyboard.isSoftKeyboardPop() || mKeyboard.isFunLayoutVisible())) {
                mKeyboard.reset();
            }
            return ChatActivity.super.onTouchEvent(event);
        });
    }

    /**
     * Connects the keyboard's voice, picture and send actions to this screen. The keyboard stays
     * disabled until the first block-check response in checkIfBlocked enables it, so nothing can
     * be sent before the partner's status is known.
     */
    private void initKeyboard() {
        mKeyboard.setRecordListener(new VoiceRecordFuncView.RecordListener() {
            @Override
            public void onRecordStart() {
                // Recording starts only if the permission is already held; otherwise a request or
                // a rationale tip is shown and this press records nothing.
                checkAudioRecPermission();
            }

            @Override
            public void onRecordEnd() {
                // stopRecord returns the recorded length in milliseconds, and anything under one
                // second is rejected. A 700 ms press shows the too-short alert and uploads
                // nothing.
                long recTime = audioRecorder.stopRecord();
                if (recTime < 1000) {
                    DialogFactory.showAlertDialog(ChatActivity.this, R.string.voice_too_short);
                } else {
                    uploadAudio(recTime);
                }
            }

            @Override
            public void onRecordCancel() {
                audioRecorder.cancelRecord();
                mKeyboard.getVoiceFuncView().reset();
            }
        });
        mKeyboard.setPictureListener(new ChatKeyboard.PictureListener() {
            @Override
            public void onCamera() {
                Intent intent = new Intent(ChatActivity.this, CameraActivity.class);
                intent.putExtra("vip", true);
                // The camera screen gets a file name made unique by the current time in
                // milliseconds; its result comes back to onActivityResult under REQ_CAMERA.
                intent.putExtra("file", PHOTO_FILE_PREFIX + System.currentTimeMillis() + ".jpg");
                startNextActivityForResult(intent, Globals.REQ_CAMERA, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
            }

            @Override
            public void onAlbum() {
                checkAlbumPermission();
            }

            @Override
            public void onGift() {
                new SendGiftDialog(ChatActivity.this).show(chatUser);
            }

            @Override
            public void onLocation() {
                Intent intent = new Intent(ChatActivity.this, PickLocationActivity.class);
                startNextActivityForResult(intent, Globals.REQ_LOCATION, AnimationProxy.ANIMATOR_ORIENTATION_UP_DOWN);
            }
        });
        // Each time the keyboard listener fires, the list scrolls to the newest message.
        mKeyboard.setKeyboardListener(this::scrollToBottom);
        mKeyboard.getInputView().setMaxLines(6);
        mKeyboard.getInputView().setHorizontallyScrolling(false);
        // Sends on the IME send action or an unspecified action. A null event means the action
        // came from the soft keyboard; a hardware Enter sends only on key-up, so its key-down does
        // not send a second time. The listener returns true for every action, so the editor never
        // handles one itself.
        mKeyboard.getInputView().setOnEditorActionListener(
                (v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                            || actionId == EditorInfo.IME_ACTION_SEND) {
                        if (event == null
                                || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_UP)) {
                            // The text is trimmed, so input of only spaces becomes empty and
                            // checkCanSend drops it.
                            sendMessage(mKeyboard.getInputView().getText().toString().trim(), Message.TYPE_TEXT, new HashMap<>());
                        }

                    }
                    return true;
                });
        mKeyboard.setEnabled(false);
    }

    /**
     * From TIRAMISU on, the separate image and video read permissions are checked; earlier
     * versions check external-storage read. If any permission needs a rationale, the user sees a
     * tip instead of a request. Otherwise the system request goes out under REQ_PERM_STORE. This
     * method opens the album only when every permission is already granted.
     */
    public void checkAlbumPermission() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[] {
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
            };
        } else {
            permissions = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            boolean noTipNeed = true;
            for (String p : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, p)) {
                    noTipNeed = false;
                }
            }

            if (!noTipNeed) {
                DialogFactory.showPermissionDeniedTip(
                        this,
                        R.string.image_pick_perm_deny_tip);
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        permissions,
                        Globals.REQ_PERM_STORE);
            }
        } else {
            openAlbum();
        }
    }

    /**
     * MediaSelectActivity is asked for both photos and videos. The chosen file comes back through
     * onActivityResult under REQ_GALLERY, where the mode extra picks uploadImage or uploadVideo.
     */
    private void openAlbum() {
        Intent intent = new Intent(this, MediaSelectActivity.class);
        intent.putExtra("vip", true);
        intent.putExtra("type", "all");
        startNextActivityForResult(intent, Globals.REQ_GALLERY, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    /**
     * The custom factory builds the model through a constructor that takes a Long and passes the
     * partner's uid. If that reflection fails for any reason, it falls back to the default
     * AndroidViewModelFactory. Every new PagedList from the model goes to mAdapter.submitList.
     */
    private void initMessageModel() {
        mViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    return modelClass.getConstructor(Long.class).newInstance(chatUser.uid);
                } catch (Exception ignored) {
                    return ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(modelClass);
                }
            }
        }).get(MessageViewModel.class);

        mViewModel.messageList.observe(this, mAdapter::submitList);
    }

    private void checkAudioRecPermission() {
        // Once isAudioRecAllowed is set, the check is skipped. If the system would show a
        // rationale, the app's own denied tip is shown; otherwise EasyPermissions requests the
        // permission under REQ_RECORD, and no recording starts from this press.
        if (!isAudioRecAllowed && !EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                DialogFactory.showPermissionDeniedTip(this, R.string.check_record_prv);
            } else {
                EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.check_record_prv),
                        Globals.REQ_RECORD,
                        Manifest.permission.RECORD_AUDIO
                );
            }
        } else {
            isAudioRecAllowed = true;
            startAudioRecord();
        }
    }

    /**
     * Built once in onCreate as a focusable 150 × 120 dp popup. Report opens ReportActivity. Block
     * asks for confirmation, blocks through BusiLogic, and leaves the chat when that call reports
     * back.
     */
    private void initMorePopMenu() {
        reportMenu =
                new PopupWindow(LayoutInflater.from(this).inflate(R.layout.popmenu_report_block, null),
                        Common.dip2px(150.0F), Common.dip2px(120.0F), true);
        reportMenu.getContentView().findViewById(R.id.popup_report).setOnClickListener(v -> {
            reportMenu.dismiss();
            openReportAbuse();
        });
        reportMenu.getContentView().findViewById(R.id.popup_block).setOnClickListener(v -> {
            reportMenu.dismiss();
            DialogFactory.showAlertDialog(this, getString(R.string.sure_to_block, chatUser.nickname),
                    R.string.block,
                    dialog -> {
                        BusiLogic.blockUser(this, ((Long)chatUser.uid).toString(), true, result -> onBackPressed());
                    },
                    R.string.cancel,
                    dialog -> {});
        });
    }

    private void initAudioRecorder() {
        // The recorder is a shared singleton, so this screen installs its own progress listener
        // here and onDestroy removes it.
        audioRecorder = SimpleAudioRecorder.getInstance();
        audioRecorder.setOnAudioStatusUpdateListener(new SimpleAudioRecorder.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                if (mKeyboard != null) {
                    mKeyboard.getVoiceFuncView().updateRecordProgress(time);
                }
                // Recordings are capped at one minute: an update past 60,000 ms stops the
                // recording, uploads it and resets the voice panel without waiting for the user to
                // release.
                if (time > 60000) {
                    long recTime = audioRecorder.stopRecord();
                    uploadAudio(recTime);
                    mKeyboard.getVoiceFuncView().reset();
                }
            }

            @Override
            public void onStop() {}
        });
    }

    private void startAudioRecord() {
        audioRecorder.startRecord();
    }

    /**
     * Uploads the recorded AMR file and, on success, sends a voice message whose content is the
     * returned file id. The length is sent as whole seconds by integer division, so 2,999 ms
     * becomes "2". If the file is missing, nothing is sent and no error is shown.
     */
    private void uploadAudio(long millSec) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", ((Integer)MediaUtils.IM_VOICE).toString());
        param.put("file_name", "audio_file");
        param.put("voice_time", ((Long)(millSec / 1000)).toString());
        File audioFile = FileTool.getFile("audio_rec.amr", this, false);
        if (audioFile.exists()) {
            NetworkService.getInstance().submitRequest(
                    this,
                    "user/img_upload",
                    param,
                    "audio_file",
                    audioFile,
                    new NetworkService.OnResponseCallBack() {
                        @Override
                        public void onSuccess(JSONObject resp) {
                            try {
                                String fileId = resp.optString("file_id");
                                Map<String, String> extras = new HashMap<>();
                                extras.put("voice", ((Long)(millSec / 1000)).toString());
                                sendMessage(fileId, Message.TYPE_VOICE, extras);
                            } catch (Exception e) {
                                Log.e(TAG, "Send voice message failed.", e);
                            }
                        }

                        @Override
                        public void onFail(JSONObject resp) {
                            ToastTool.showLong(R.string.upload_failed);
                        }
                    },
                    true);
        }
    }

    /**
     * BitmapTool.rotateBitmap and compressBitmapFileForUpload prepare the fixed upload_photo.jpg
     * from the picked file. The size that compression returns becomes the width and height extras,
     * which sendMessage stores on the message. A missing source file sends nothing, and an
     * exception during preparation shows the send-error toast.
     */
    private void uploadImage(String filePath) {
        Log.i(TAG, "upload image uri:" + filePath);

        HashMap<String, String> param = new HashMap<>();
        param.put("type", ((Integer)MediaUtils.IM_PHOTO).toString());
        param.put("file_name", "photo_file");
        try {
            if (new File(filePath).exists()) {
                File photoFile = FileTool.getFile("upload_photo.jpg", this, false);
                BitmapTool.rotateBitmap(filePath, photoFile);
                Size thumbnailSize = BitmapTool.compressBitmapFileForUpload(photoFile);
                NetworkService.getInstance().submitRequest(
                        this,
                        "user/img_upload",
                        param,
                        "photo_file",
                        photoFile,
                        new NetworkService.OnResponseCallBack() {
                            @Override
                            public void onSuccess(JSONObject resp) {
                                try {
                                    String fileId = resp.optString("file_id");
                                    Map<String, String> extras = new HashMap<>();
                                    extras.put("width", ((Integer)thumbnailSize.width).toString());
                                    extras.put("height", ((Integer)thumbnailSize.height).toString());
                                    sendMessage(fileId, Message.TYPE_PHOTO, extras);
                                } catch (Exception e) {
                                    Log.e(TAG, "Upload chat image failed", e);
                                    ToastTool.showLong(R.string.send_image_message_error);
                                }
                            }

                            @Override
                            public void onFail(JSONObject resp) {
                                ToastTool.showLong(R.string.photo_upload_error);
                            }
                        },
                        true);
            }
        } catch (Exception ignored) {
            ToastTool.showLong(R.string.send_image_message_error);
        }
    }

    /**
     * Uploads the file as it is to the video endpoint. The width, height and length come from the
     * picker's result, not from the file, and are forwarded into the video message's JSON body.
     */
    private void uploadVideo(String filePath, int width, int height, long length) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", ((Integer)MediaUtils.IM_VIDEO).toString());
        param.put("video", "video_file");
        try {
            NetworkService.getInstance().submitRequest(
                    this,
                    "user/video_upload",
                    param,
                    "video_file",
                    new File(filePath),
                    new NetworkService.OnResponseCallBack() {
                        @Override
                        public void onSuccess(JSONObject resp) {
                            try {
                                String fileId = resp.optString("file_id");
                                Map<String, String> extras = new HashMap<>();
                                extras.put("width", ((Integer)width).toString());
                                extras.put("height", ((Integer)height).toString());
                                extras.put("length", ((Long)length).toString());
                                sendMessage(fileId, Message.TYPE_VIDEO, extras);
                            } catch (Exception e) {
                                Log.e(TAG, "Upload chat video failed", e);
                                ToastTool.showLong(R.string.video_upload_error);
                            }
                        }

                        @Override
                        public void onFail(JSONObject resp) {
                            ToastTool.showLong(R.string.video_upload_error);
                        }
                    },
                    true);
        } catch (Exception e) {
            Log.e(TAG, "Upload chat video failed", e);
            ToastTool.showLong(R.string.video_upload_error);
        }
    }

    /**
     * Sends the say-hi picture: the bundled drawable is compressed into hi_msg.jpg and uploaded
     * like a photo. The message carries fixed 68 × 45 dimensions instead of measured ones.
     */
    private void uploadHiPic() {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", ((Integer)MediaUtils.IM_PHOTO).toString());
        param.put("file_name", "photo_file");
        try {
            File photoFile = FileTool.getFile("hi_msg.jpg", this, true);
            BitmapTool.compressToFile(BitmapTool.fromDrawable(getDrawable(R.drawable.pic_hi_msg)), photoFile);
            NetworkService.getInstance().submitRequest(
                    this,
                    "user/img_upload",
                    param,
                    "photo_file",
                    photoFile,
                    new NetworkService.OnResponseCallBack() {
                        @Override
                        public void onSuccess(JSONObject resp) {
                            try {
                                String fileId = resp.optString("file_id");
                                Map<String, String> extras = new HashMap<>();
                                extras.put("width", "68");
                                extras.put("height", "45");
                                sendMessage(fileId, Message.TYPE_PHOTO, extras);
                            } catch (Exception e) {
                                Log.e(TAG, "Upload chat image failed", e);
                                ToastTool.showLong(R.string.send_image_message_error);
                            }
                        }

                        @Override
                        public void onFail(JSONObject resp) {
                            ToastTool.showLong(R.string.photo_upload_error);
                        }
                    },
                    true);
        } catch (Exception ignored) {
            ToastTool.showLong(R.string.send_image_message_error);
        }
    }

    /**
     * A single Runnable instance, so submitList can remove a scroll that is still pending before
     * posting a new one.
     */
    private final Runnable scrollBottomTask = this::scrollToBottom;

    private void scrollToBottom() {
        if (messageListView != null && mAdapter != null) {
            messageListView.scrollToPosition(0);
        }
    }

    /**
     * The checks run in this order and the first failure wins. Empty content is dropped silently;
     * an active VPN shows an alert unless the profile is a tester; a deleted partner account
     * offers to delete the contact; a locked chat opens the VIP upgrade. A locked, non-tester user
     * with a VPN on therefore sees the VPN alert and never reaches the upgrade.
     */
    private boolean checkCanSend(String content) {
        if (Common.empty(content)) {
            return false;
        }

        if (isVPNActive && UserInfoHolder.getMyProfile().isTester != 1) {
            DialogFactory.showAlertDialog(this, getString(R.string.vpn_detected));
            return false;
        }

        if (isAccountDeleted) {
            showDeleteContactDialog(getString(R.string.user_delete_to_unfriend));
            return false;
        }

        if (!isUnlock) {
            BusiLogic.openVipUpgrade(this);
            return false;
        }

        return true;
    }

    /**
     * Builds and stores an outgoing message, hands it to ChatMessage for delivery and updates the
     * contact. Every send path in this class ends here, so checkCanSend guards all of them.
     */
    private void sendMessage(final String content, final int type, Map<String, String> extras) {
        if (!checkCanSend(content)) {
            return;
        }

        Date msgTime = new Date();
        final Message message = new Message();
        // The id is a negated random number. The stanza id from MessageUtils is the key that later
        // database calls, such as markMessageSendFail and deleteMessage, use to find this row.
        message.id = -Common.randomLong();
        message.sender = UserInfoHolder.getInstance().getProfile().id;
        message.receiver = ((Long)chatUser.uid).toString();
        // Outgoing messages start with isRead 1. The resend path sets it to 0 while retrying, and
        // resendMessage sets -1 on the listed item after a failed send.
        message.isRead = 1;
        message.stanzaId = MessageUtils.createMessageStanzaId(message.sender, message.receiver);
        message.type = type;
        message.time = TimeTool.getFormatTime(msgTime, TimeTool.stdFullSdf);
        // Location and video bodies are built as JSON from the extras, which are then cleared so
        // that ChatMessage receives none of them; every other type uses content as the body.
        // Latitude 1.5 and longitude 2.5 become {"latitude":"1.5","longitude":"2.5"}, quoted
        // because the values are strings.
        if (type == Message.TYPE_LOCATION) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("latitude", extras.get("latitude"));
                jsonObject.put("longitude", extras.get("longitude"));
                message.message = jsonObject.toString();
                extras.clear();
            } catch (JSONException e) {
                Log.e(TAG, "Create location message error", e);
            }
        } else if (type == Message.TYPE_VIDEO) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("file_id", content);
                jsonObject.put("duration", extras.get("length"));
                jsonObject.put("width", extras.get("width"));
                jsonObject.put("height", extras.get("height"));
                message.message = jsonObject.toString();
                extras.clear();
            } catch (JSONException e) {
                Log.e(TAG, "Create video message error", e);
            }
        }
        else {
            message.message = content;
        }
        if (extras == null) {
            extras = new HashMap<>();
        }
        // The voice length comes from the seconds string built in uploadAudio, so an extra of "2"
        // gives voiceLength 2.
        if (type == Message.TYPE_VOICE && extras.containsKey("voice")) {
            Objects.requireNonNull(extras.get("voice"));
            message.voiceLength = Integer.parseInt(extras.get("voice"));
        }
        // A missing or empty photo dimension is skipped instead of being parsed, so no exception
        // is thrown and that field is not set here.
        if (type == Message.TYPE_PHOTO) {
            String width = extras.get("width");
            String height = extras.get("height");
            if (!Common.empty(width)) {
                message.imageWidth = Integer.parseInt(width);
            }
            if (!Common.empty(height)) {
                message.imageHeight = Integer.parseInt(height);
            }
        }

        // Saved before it is sent, so the server's acknowledgement finds it; a failed send is
        // marked afterwards.
        DatabaseService.getInstance().saveMessage(message);
        // The callback marks the stored row as failed when the send result is -1; any other result
        // leaves the row as saved.
        ChatMessage.create(((Long)chatUser.uid).toString(), message, threadId, extras).send(message,
                sendResult -> { if (sendResult == -1) DatabaseService.getInstance().markMessageSendFail(message.stanzaId); });

        // The in-memory contact takes on the new last message so it can be saved or updated just
        // below.
        chatUser.lastMessageType = message.type;
        chatUser.lastMessageBody = message.message;
        chatUser.lastMessageTime = msgTime.getTime();
        chatUser.lastMessageSender = message.sender;
        chatUser.status = 1;

        // A message to someone who is not yet a contact registers the chat with the server through
        // addServerContact, which saves the contact once that call succeeds. An existing contact
        // only has its last message stored, and it is unlocked if it is still locked.
        if (!UserInfoHolder.getInstance().hasContact(chatUser.uid)) {
            if (message.isRead != -1) {
                addServerContact();
            }
        } else {
            DatabaseService.getInstance().updateContactLastMessage(chatUser);
            if (!UserInfoHolder.getInstance().isContactUnlock(chatUser.uid)) {
                DatabaseService.getInstance().unlockContact(chatUser.uid);
            }
        }

        // The input is cleared for every type, including media sends that did not come from it.
        mKeyboard.getInputView().setText("");
        EventBus.getDefault().post(new NewContactEvent());
    }

    /**
     * Shows a spinner in the fail icon for one second before resending, so the retry is visible.
     * After that the stored send status is reset, the icon is hidden, and resendMessage sends the
     * same message again.
     */
    private void prepareResendMessage(Message message, ImageView failIcon) {
        CircularProgressDrawable sendingDraw =
                new CircularProgressDrawable(getResources().getColor(R.color.gray_bc), Common.dip2px(3.0F));
        failIcon.setImageDrawable(sendingDraw);
        sendingDraw.start();
        failIcon.postDelayed(() -> {
            message.isRead = 0;
            DatabaseService.getInstance().resetMessageSendStatus(message.stanzaId);
            if (failIcon != null) {
                failIcon.setImageResource(R.drawable.send_fail);
                failIcon.setVisibility(View.GONE);
            }
            resendMessage(message);
        }, 1000);
    }

    /**
     * Resends the stored message with rebuilt extras: an unlock flag of "1" for VIP users or "0"
     * otherwise, plus the voice length or photo size that the first send stored on the message.
     * Location and video add nothing because their data is already in the JSON body.
     */
    private void resendMessage(Message message) {
        Map<String, String> extras = new HashMap<>();
        extras.put("unlock", UserInfoHolder.isVip() ? "1" : "0");
        switch (message.type) {
            case Message.TYPE_VOICE:
                extras.put("voice", ((Integer)message.voiceLength).toString());
                break;
            case Message.TYPE_PHOTO:
                extras.put("width", ((Integer)message.imageWidth).toString());
                extras.put("height", ((Integer)message.imageHeight).toString());
                break;
        }

        ChatMessage.create(((Long)chatUser.uid).toString(), message, threadId, extras).send(
                message,
                sendResult -> {
                    // On failure the row is marked failed and the message service is started
                    // again. The listed item is set to -1 on the main thread so its failed state
                    // redraws. If the message is no longer in the current list, indexOf gives -1
                    // and the lookup throws, which is only logged.
                    if (sendResult == -1) {
                        DatabaseService.getInstance().markMessageSendFail(message.stanzaId);
                        TransDApp.getMessageService().start();

                        messageListView.post(() -> {
                            try {
                                int msgPos = mAdapter.getCurrentList().indexOf(message);
                                mAdapter.getCurrentList().get(msgPos).isRead = -1;
                                mAdapter.notifyItemChanged(msgPos);
                            } catch (Exception e) {
                                Log.e(TAG, "Show send failed error", e);
                            }
                        });
                    } else {
                        // On success to someone who is not yet a contact, the contact's
                        // last-message fields are filled in before addServerContact saves it.
                        if (!UserInfoHolder.getInstance().hasContact(chatUser.uid)) {
                            chatUser.lastMessageType = message.type;
                            chatUser.lastMessageBody = message.message;
                            chatUser.lastMessageTime = new Date().getTime();
                            chatUser.lastMessageSender = message.sender;

                            addServerContact();
                        }
                    }
                    EventBus.getDefault().post(new NewContactEvent());
                }
        );
    }

    /**
     * Tells the server that a chat with this partner has started, sending the uid and today's
     * date. The contact is saved locally, listeners are notified and sending is unlocked only on
     * success; a failure is ignored.
     */
    private void addServerContact() {
        HashMap<String, String> params = new HashMap<>();
        params.put("to", ((Long)chatUser.uid).toString());
        params.put("date", TimeTool.getFormatTime(new Date(), TimeTool.stdSimple));
        NetworkService.getInstance().submitRequest(
                this,
                "user/temporary_chat",
                params,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onSuccess(JSONObject resp) {
                        DatabaseService.getInstance().saveContact(chatUser);
                        EventBus.getDefault().post(new NewContactEvent());
                        isUnlock = true;
                    }

                    @Override
                    public void onFail(JSONObject resp) {}
                },
                false);
    }

    /**
     * Clears unread state in three places: the local database, the message service for this
     * partner, and subscribers to MarkUnreadEvent.
     */
    private void markAllMessageAsRead() {
        DatabaseService.getInstance().markAllMessageRead(((Long)chatUser.uid).toString());
        TransDApp.getMessageService().markMessageAsRead(((Long)chatUser.uid).toString(), null);
        EventBus.getDefault().post(new MarkUnreadEvent());
    }

    private void checkNotification() {
        Common.checkNotificationOpened(
                isOpen -> notifySwitchFrame.setVisibility(View.VISIBLE));
    }

    /**
     * A "matchMsg" extra is sent as a text message as soon as the screen opens, through the same
     * checks as typed text.
     */
    private void sendMatchMessageIfHave() {
        String matchMsg = getIntent().getStringExtra("matchMsg");
        if (!Common.empty(matchMsg)) {
            sendMessage(matchMsg, Message.TYPE_TEXT, new HashMap<>());
        }
    }

    /**
     * The deleted-by flag is stored per partner uid. It is removed after the dialog is shown, so
     * the dialog appears only once.
     */
    private void checkIfDeleteByUser() {
        int isDelete = SharedPrefTool.getIntData("deleted_by", ((Long)chatUser.uid).toString());
        if (isDelete == 1) {
            showDeleteContactDialog(getString(R.string.delete_by_user, chatUser.nickname, chatUser.nickname));
            SharedPrefTool.removePreference("deleted_by", ((Long)chatUser.uid).toString());
        }
    }

    /**
     * Asks the server about the partner and acts on the returned error code; every response first
     * enables the keyboard that initKeyboard disabled. showLoading is passed through to the
     * request, and checkNet decides whether code -1 shows the no-network banner. A null keyboard
     * means the views are already unbound, so a late response is dropped.
     */
    private void checkIfBlocked(boolean showLoading, boolean checkNet) {
        BusiLogic.checkIfBlock(
                this,
                ((Long)chatUser.uid).toString(),
                result -> {
                    if (mKeyboard == null) {
                        return;
                    }

                    JSONObject resp = (JSONObject)result;
                    mKeyboard.setEnabled(true);

                    // A response without error_code counts as 0 and goes to the profile branch.
                    int errorCode = resp.optInt("error_code", 0);
                    switch (errorCode) {
                        // Although default is written first, Java still matches every case label
                        // and uses default only for codes not listed. Such a code shows its own
                        // message with a back button that closes the chat.
                        default:
                            DialogFactory.showAlertDialog(
                                    this,
                                    getString(R.string.notice),
                                    getString(ErrorCode.getErrorMessageResource(errorCode)),
                                    false,
                                    R.string.back,
                                    v -> finishBack(),
                                    0,
                                    null);
                            break;
                        case 156:
                            isAccountDeleted = true;
                            break;
                        case 157:
                            showDeleteContactDialog(getString(R.string.blocked_by_user, chatUser.nickname, chatUser.nickname));
                            break;
                        case 200:
                            // For this code only non-contacts are sent out of the chat; contacts
                            // carry on normally.
                            if (!UserInfoHolder.getInstance().isContact(chatUser.uid)) {
                                DialogFactory.showAlertDialog(
                                        this,
                                        getString(R.string.notice),
                                        getString(R.string.chat_limit_reach),
                                        false,
                                        R.string.back,
                                        v -> finishBack(),
                                        0,
                                        null);
                            }
                            break;
                        case -1:
                            if (checkNet && noNetView != null) {
                                noNetView.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 0:
                            // Code 0 carries the partner's current profile under check_user. The
                            // header is refreshed, and if the nickname, avatar, VIP status, verify
                            // status or gender differ from the stored contact, they are copied
                            // over and the contact is saved. If every value matches, there is no
                            // database write.
                            JSONObject userJson = resp.optJSONObject("check_user");
                            if (!Common.empty(userJson)) {
                                People u = People.fromJSON(userJson);
                                renderContactMoreInfoView(u);

                                boolean isDirty =
                                        !Common.isObjectEquals(chatUser.nickname, u.nickname)
                                                || !Common.isObjectEquals(chatUser.avatar, u.headImage)
                                                || chatUser.vipStatus != u.vipStatus
                                                || chatUser.verifyStatus != u.verifyStatus
                                                || chatUser.gender != u.gender;

                                if (isDirty) {
                                    chatUser.avatar = u.headImage;
                                    chatUser.nickname = u.nickname;
                                    chatUser.vipStatus = u.vipStatus;
                                    chatUser.verifyStatus = u.verifyStatus;
                                    chatUser.gender = u.gender;

                                    Log.i(TAG, "Update contact " + chatUser.nickname);
                                    DatabaseService.getInstance().updateContact(chatUser);
                                }
                            }
                    }
                },
                showLoading);
    }

    /**
     * Finishes with a right-to-left transition, unlike the right-out transition in onBackPressed,
     * and does not clear the hold-online flag.
     */
    private void finishBack() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    /**
     * Offers two choices, and both close the chat: delete posts DeleteContactEvent for the
     * contact, while back only closes.
     */
    private void showDeleteContactDialog(String msg) {
        DialogFactory.showAlertDialog(
                this,
                "",
                msg,
                false,
                R.string.delete,
                dialog -> {
                    EventBus.getDefault().post(new DeleteContactEvent(chatUser));
                    finishBack();
                },
                R.string.back,
                dialog -> finishBack()
        );
    }

    /**
     * Non-contacts need a live network: when offline, the no-network banner shows without asking
     * the server; when online, the check runs with loading and banner handling. Contacts get a
     * silent check with neither.
     */
    private void checkNetworkAndBlockStatus() {
        if (!UserInfoHolder.getInstance().hasContact(chatUser.uid)) {
            if (!NetworkStatusManager.getInstance().checkNetWork()) {
                noNetView.setVisibility(View.VISIBLE);
            } else {
                checkIfBlocked(true, true);
            }
        } else {
            checkIfBlocked(false, false);
        }
    }

    /**
     * Paged adapter whose view types are layout resources, so onCreateViewHolder can inflate
     * viewType directly.
     */
    private class ChatMessageAdapter extends PagedListAdapter<Message, ChatMessageViewHolder> {
        ChatMessageAdapter() {
            super(
                new DiffUtil.ItemCallback<Message>() {
                    @Override
                    public boolean areItemsTheSame(Message oldItem, Message newItem) {
                        // Both identity and content use Message.equals, and content also compares
                        // isRead. A change in send status therefore counts as a content change and
                        // the row is bound again.
                        return oldItem.equals(newItem);
                    }

                    @Override
                    public boolean areContentsTheSame(Message oldItem, Message newItem) {
                        return oldItem.equals(newItem) && oldItem.isRead == newItem.isRead;
                    }
                }
            );
        }

        @NonNull
        @Override
        public ChatMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChatMessageViewHolder(LayoutInflater.from(ChatActivity.this).inflate(viewType, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ChatMessageViewHolder holder, int position) {
            // The time label is hidden when TimeTool.isInTimeInterval returns true for this
            // message, the item at position + 1 drawn above it, and TIME_INTERVAL. The last item
            // in the list is never compared, so its label is left as setMessageContent made it.
            Message msg = getItem(position);

            holder.messageView.setMessageContent(msg);

            if (position < getItemCount() - 1) {
                Message nextMsg = getItem(position + 1);
                if (TimeTool.isInTimeInterval(msg.time, nextMsg.time, TIME_INTERVAL)) {
                    View timeView = holder.messageView.getTimeView();
                    if (timeView != null) {
                        timeView.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            Message msg = getItem(position);
            int type = msg == null || msg.type < 1 ? 1 : msg.type;
            // The view type is the layout resource itself, picked by message type minus one: 1
            // text, 2 photo, 3 voice, 4 hi, 5 video, 6 location. A null item, which is a paging
            // placeholder not loaded yet, or one without msg_type falls back to the text layout. A
            // type above 6 throws ArrayIndexOutOfBoundsException.
            return messageViewRes[type - 1];
        }

        @Override
        public void submitList(@Nullable PagedList<Message> pagedList) {
            // Each new list schedules one scroll to the newest item, replacing any scroll still
            // pending. A non-empty list also hides the welcome card and the say-hi button.
            super.submitList(pagedList);

            if (messageListView != null) {
                messageListView.removeCallbacks(scrollBottomTask);
                messageListView.post(scrollBottomTask);
            }

            if (!Common.empty(pagedList)) {
                welcomeView.setVisibility(View.GONE);
                bottomSayHiView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each item layout must contain a BaseMessageView with id message_list_item, which does all of
     * the rendering for the row.
     */
    private static class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        BaseMessageView messageView;

        public ChatMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.message_list_item);
        }
    }
}
