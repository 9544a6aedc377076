/*
 * Renders a text chat message as one TextView inside the inherited contentView, and lets a long
 * press copy its text. renderContentView builds and styles the TextView through
 * getMessageTextView, hands it to EmojiHelper with the raw message text, and swaps it in as
 * contentView's only child. The copy callback reads the TextView's text when it fires, not when
 * the listener is set.
 */
package com.zalrivik.transhookup.transd.presentation.view.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.presentation.activity.ChatActivity;
import com.zalrivik.transhookup.transd.presentation.view.emoji.EmojiHelper;
import com.zalrivik.transhookup.transd.tool.Common;

public class TextMessageView extends BaseMessageView {
    private static final String TAG = "TextMessage";

    public TextMessageView(Context context) {
        super(context);
    }

    public TextMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void renderContentView(Message message, boolean ownerMessage) {
        // Colour depends on whether the current user sent the message.
        final TextView messageView = getMessageTextView(ownerMessage);
        // No other line here sets the text, so the TextView's content comes from this call.
        EmojiHelper.spannableEmoticonFilter(messageView, message.message);
        // Clearing first keeps exactly one child in contentView when the view is rendered again.
        contentView.removeAllViews();
        contentView.addView(messageView);
        // The popup only appears when the host context is a ChatActivity. Returning true consumes
        // the press either way, so no click follows it.
        messageView.setOnLongClickListener(v -> {
            Context ctx = getContext();
            if (ctx instanceof ChatActivity) {
                ((ChatActivity) getContext()).showCopyPopWindow(messageView,
                    v1 -> copyToClipboard(messageView.getText()));
            }
            return true;
        });
    }

    private TextView getMessageTextView(boolean ownerMessage) {
        TextView messageView = new TextView(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageView.setLayoutParams(lp);
        messageView.setTextColor(getResources().getColor(ownerMessage ? R.color.white : R.color.black));
        // getDimension already returns pixels, so the size is set in PX units. This keeps it from
        // being scaled a second time.
        float textSize = getContext().getResources().getDimension(R.dimen.ts_14);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // 15dp of horizontal padding and 10dp of vertical padding, converted to pixels.
        messageView.setPadding(Common.dip2px(15), Common.dip2px(10), Common.dip2px(15), Common.dip2px(10));
        return messageView;
    }

    private void copyToClipboard(CharSequence content) {
        // Any failure, such as a missing clipboard service, is logged and the copy is dropped
        // without telling the user.
        try {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            cm.setPrimaryClip(mClipData);
        } catch (Exception e) {
            Log.e(TAG, "Failed to copy text to clipboard", e);
        }
    }
}
