package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.BuyCoinActivity;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.OnClickListener;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;
import com.zalrivik.transhookup.transd.proto.Gift;
import com.zalrivik.transhookup.transd.tool.BusiLogic;

import java.util.List;

/**
 * Bottom sheet for picking a gift for a contact. The button reads "send" or "recharge" depending
 * on whether the coin balance covers the selected gift's price.
 */
public class SendGiftDialog implements OnClickListener {

    private DialogPlus mDialog;
    private TextView coinView;
    private Contact receiver;
    private TextView sendButton;
    private GridView giftGrid;
    private GiftItemAdapter mAdapter;
    /**
     * Gift type equals the adapter position plus 1. It starts at 1 to match the adapter's initial
     * selection at position 0.
     */
    private int curGiftType = 1;

    protected Context mContext;

    public SendGiftDialog(Context context) {
        mContext = context;
        initDialog();
        initView();
    }

    /**
     * The receiver is set before rendering, so show needs a non-null contact.
     */
    public void show(Contact receiver) {
        this.receiver = receiver;
        if (mDialog != null) {
            renderReceiver();
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void initDialog() {
        if (mDialog == null) {
            mDialog = new DialogPlus.Builder(mContext)
                    .setCancelable(true)
                    .setContentHolder(new ViewHolder(R.layout.dialog_send_gift))
                    .setGravity(DialogPlus.Gravity.BOTTOM)
                    .setOnClickListener(this)
                    .setInAnimation(R.anim.popmenu_up)
                    .setOutAnimation(R.anim.popmenu_down)
                    .create();
        }
    }

    private void initView() {
        coinView = mDialog.getHolderView().findViewById(R.id.dlg_gift_coin_count);
        // The balance is read once here and later updated from the send result.
        coinView.setText(UserInfoHolder.getMyProfile().coins + "");

        sendButton = mDialog.getHolderView().findViewById(R.id.dlg_gift_send);

        initGiftGrid();
        renderButton();
    }

    private void initGiftGrid() {
        giftGrid = mDialog.getHolderView().findViewById(R.id.dlg_gift_grid);
        mAdapter = new GiftItemAdapter(mContext);
        giftGrid.setAdapter(mAdapter);

        giftGrid.setOnItemClickListener((adapterView, view, i, l) -> {
            mAdapter.setSelectedIndex(i);
            // Type and button label are recomputed on every selection change.
            curGiftType = mAdapter.getGiftType();
            renderButton();
        });
    }

    private void renderReceiver() {
        ImageView avatarView = mDialog.getHolderView().findViewById(R.id.dlg_gift_avatar);
        Glide.with(mContext).load(MediaUtils.getMediaUrl(receiver.avatar, MediaUtils.AVATAR, receiver.uid + "")).circleCrop()
                .placeholder(R.drawable.empty_avatar).into(avatarView);
        TextView titleView = mDialog.getHolderView().findViewById(R.id.dlg_gift_title);
        titleView.setText(mContext.getString(R.string.gifts_for, receiver.nickname));
    }

    private void renderButton() {
        sendButton.setText(canSendGift() ? R.string.send : R.string.recharge);
    }

    private boolean canSendGift() {
        return UserInfoHolder.getMyProfile().coins >= Gift.fromType(curGiftType).price;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.dlg_gift_send: {
                // Closes the sheet first so both branches leave it dismissed.
                dismiss();
                if (canSendGift()) {
                    Gift gift = Gift.fromType(curGiftType);
                    if (UserInfoHolder.getMyProfile().coins < gift.price) {
                        final Context context = mContext;
                        new Handler().postDelayed(() -> DialogFactory.showCoinsDialog(context), 300);
                    } else {
                        sendGift(gift);
                    }
                } else {
                    Context context = mContext;
                    ((BaseActivity) context).startNextActivity(context, BuyCoinActivity.class);
                }
                break;
            }
            case R.id.dlg_gift_close: {
                dismiss();
                break;
            }
        }
    }

    private void sendGift(Gift gift) {
        BusiLogic.sendGift((BaseActivity) mContext, receiver.uid + "", curGiftType, gift, o -> {
            // The callback result's text becomes the displayed coin count.
            coinView.setText(o.toString());
        }, true);
    }

    /**
     * Grid of Gift.list() in order. Position i is gift type i + 1, so the list order defines the
     * types.
     */
    static private class GiftItemAdapter extends BaseAdapter {

        private List<Gift> itemList;
        private Context mContext;
        private int selectedIndex = 0;

        GiftItemAdapter(Context context) {
            this.mContext = context;
            itemList = Gift.list();
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int i) {
            return itemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_gift_item, null);

            Gift gift = itemList.get(i);
            ImageView iconView = itemView.findViewById(R.id.gift_icon);
            iconView.setImageResource(gift.iconRes);
            TextView nameView = itemView.findViewById(R.id.gift_name);
            nameView.setText(gift.nameRes);
            TextView priceView = itemView.findViewById(R.id.gift_price);
            priceView.setText(gift.price + "");

            View innerContainer = itemView.findViewById(R.id.inner_frame);

            // Only the selected cell gets the highlighted outer and inner backgrounds.
            itemView.setBackgroundResource(selectedIndex == i ? R.drawable.bg_gift_item : R.drawable.bg_trans);
            innerContainer.setBackgroundResource(selectedIndex == i ? R.drawable.layout_bg_gray_c5 : R.drawable.bg_trans);

            return itemView;
        }

        public void setSelectedIndex(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }

        public int getGiftType() {
            return selectedIndex + 1;
        }
    }
}
