/*
 * A square-grid ad tile showing how many people visited the current user's profile. Tapping it
 * opens the VIP upgrade. The visitor count comes from UserInfoHolder's footprint and is read only
 * once, while the view is built. setData does nothing, so the People record and width passed on
 * rebind are ignored.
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

public class AdsVisitorItem extends BaseItem {
    private static final String P_PAGE = "1";
    private static final String P_NUM = "6";

    TextView titleView;

    public AdsVisitorItem(Context context) {
        this(context, null);
    }

    public AdsVisitorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_square_ads_visitor, this);
        titleView = findViewById(R.id.ads_visitor_title);
        // Fixed at construction; later footprint changes reach the tile only if a new one is
        // created.
        int visitorCount = UserInfoHolder.getMyFootprint().visitorCount;
        titleView.setText(getContext().getString(R.string.people_visit_you, visitorCount));
        // The whole tile is the tap target and assumes a BaseActivity host.
        this.setOnClickListener(v -> {
            BusiLogic.openVipUpgrade((BaseActivity)getContext());
        });
    }

    @Override
    public void setData(People people, int itemWidth, boolean needVipBlur) {

    }
}
