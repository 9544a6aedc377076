/*
 * Shows a "hi" message as a fixed finger icon, 60dp wide with 15dp side and 5dp vertical padding,
 * in place of any text. The message's content is never read.
 */
package com.zalrivik.transhookup.transd.presentation.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.tool.Common;

public class HiMessageView extends BaseMessageView {

    public HiMessageView(Context context) {
        super(context);
    }

    public HiMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HiMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void renderContentView(Message message, boolean isOwnerMsg) {
        ImageView icon = new ImageView(getContext());
        icon.setLayoutParams(new ViewGroup.LayoutParams(Common.dip2px(60), ViewGroup.LayoutParams.WRAP_CONTENT));
        icon.setImageResource(R.drawable.ic_finger);
        icon.setPadding(Common.dip2px(15), Common.dip2px(5), Common.dip2px(15), Common.dip2px(5));
        contentView.removeAllViews();
        contentView.addView(icon);
    }
}
