/*
 * Base view for one chat message row. setMessageContent clears the row and inflates the owner or
 * peer layout into it. It then fills the avatar and time, styles the bubble, lets the subclass
 * draw the content through renderContentView, and shows a resend control for failed own messages.
 * The view's context must be a ChatActivity that is also a BaseActivity, since both casts are
 * made. contentView is assigned before setContentBackground and renderContentView run, so subclass
 * overrides can use it.
 */
package com.zalrivik.transhookup.transd.presentation.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.event.MessageResendEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.ChatActivity;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMessageView extends RelativeLayout {

    private TextView timeView;
    protected RelativeLayout contentView;
    protected int type;

    public BaseMessageView(Context context) {
        super(context);
    }

    public BaseMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMessageContent(Message message) {
        // Clear
        this.removeAllViews();

        // Kept so subclasses can read the kind of message being shown.
        type = message.type;

        boolean isOwnerMsg = BusiLogic.isOwner(message.sender);
        boolean isSupportUser = BusiLogic.isSupportUser(message.sender, "");

        LayoutInflater.from(getContext())
                .inflate(isOwnerMsg ? R.layout.layout_message_owner : R.layout.layout_message_user, this, true);


        ImageView avatarView = findViewById(R.id.message_avatar);
        // The chat partner's contact supplies the avatar and nickname for messages that are not
        // the owner's.
        Contact user = ((ChatActivity) getContext()).getChatUser();
        if (isSupportUser) {
            // 官方
            avatarView.setImageResource(R.drawable.app_icon_c);
        } else {
            String imgUrl = isOwnerMsg ? MediaUtils.getOwnerAvatar() :
                    MediaUtils.getMediaUrl(user.avatar, MediaUtils.AVATAR, message.sender);
            Glide.with(this).load(imgUrl).circleCrop().placeholder(R.drawable.empty_avatar).into(avatarView);
        }

        // Only peer messages that are not from support get a clickable avatar, which opens a
        // profile built from the chat contact.
        avatarView.setOnClickListener(isOwnerMsg || isSupportUser ? null : v -> BusiLogic
                .openUserInfo((BaseActivity) getContext(), new People(message.sender, user.nickname, user.avatar, 0, user.gender), false));

        timeView = findViewById(R.id.message_time);
        timeView.setText(calculateTime(message.time));

        contentView = findViewById(R.id.message_content);
        setContentBackground(isOwnerMsg);
        renderContentView(message, isOwnerMsg);
        renderFailIcon(message, isOwnerMsg);
    }

    private void renderFailIcon(Message message, boolean isOwnerMsg) {
        View failView = findViewById(R.id.message_send_fail);
        ImageView failIcon = findViewById(R.id.message_send_fail_icon);
        // isRead == -1 marks a message that failed to send
        boolean showFailIcon = isOwnerMsg && message.isRead == -1;
        failView.setVisibility(showFailIcon ? VISIBLE : GONE);

        // The resend control is shown only for the owner's messages.
        if (showFailIcon) {
            // 设置高度
            failView.post(() -> {
                ViewGroup.LayoutParams params = failView.getLayoutParams();
                params.height = contentView.getHeight();
                failView.setLayoutParams(params);
            });

            failView.setOnClickListener(v -> {
                // The message and the icon view go to EventBus subscribers, which handle the
                // resend.
                EventBus.getDefault().post(new MessageResendEvent(message, failIcon));
            });
        }
    }

    public TextView getTimeView() {
        return timeView;
    }

    protected void setContentBackground(boolean isOwnerMsg) {
        contentView.setBackgroundResource(isOwnerMsg ?
                R.drawable.layout_bg_gradiet_main_c10 : R.drawable.layout_bg_gray3_c10);
    }

    /**
     * Today's times use the short format, and other days use the full format.
     */
    protected String calculateTime(String timeStr) {
        Date date = TimeTool.parseTimeString(timeStr);
        return TimeTool.isSameDate(new Date(), date) ? TimeTool.msgTimeSdf.format(date) : TimeTool.msgTimeFullSdf.format(date);
    }


    /**
     * Implementations fill contentView with the message body.
     */
    protected abstract void renderContentView(Message message, boolean isOwnerMsg);
}
