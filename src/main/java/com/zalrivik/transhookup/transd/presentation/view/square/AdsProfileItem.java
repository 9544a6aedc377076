package com.zalrivik.transhookup.transd.presentation.view.square;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.ProfileEditActivity;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.proto.People;

/**
 * Square tile asking the current user to complete the profile. A tap opens the profile editor; the
 * host must be a BaseActivity.
 */
public class AdsProfileItem extends BaseItem {

    public AdsProfileItem(Context context) {
        this(context, null);
    }

    public AdsProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_square_ads_profile, this);
        this.setOnClickListener(v -> {
            BaseActivity activity = (BaseActivity) getContext();
            activity.startNextActivity(activity, ProfileEditActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
        });
    }

    /**
     * This tile ignores the person, width and blur flag it is bound with.
     */
    @Override
    public void setData(People people, int itemWidth, boolean needVipBlur) {
        setVisibility(VISIBLE);
    }
}
