/*
 * A square-grid ad tile showing how many people liked the current user. Tapping it opens the VIP
 * upgrade. The count is read once from UserInfoHolder's footprint while the view is built, and
 * setData is empty, so rebinding the tile never changes it.
 */
package com.zalrivik.transhookup.transd.presentation.view.square;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;

public class AdsLikerItem extends BaseItem {
    TextView titleView;

    public AdsLikerItem(Context context) {
        this(context, null);
    }

    public AdsLikerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_square_ads_liker, this);
        titleView = findViewById(R.id.ads_liker_title);
        // Read only at construction, so a reused tile keeps the count from when it was created.
        int likeCount = UserInfoHolder.getMyFootprint().likeMeCount;
        titleView.setText(getContext().getString(R.string.people_like_you, likeCount));

        this.setOnClickListener(v -> {
            // Assumes the host context is a BaseActivity.
            BusiLogic.openVipUpgrade((BaseActivity)getContext());
        });
    }

    @Override
    public void setData(People people, int itemWidth, boolean needVipBlur) {

    }
}
