/*
 * Shows one of two user lists on a single screen: the people who liked the current user, or the
 * people the current user liked. The boolean "likeme" intent extra picks the list. onCreate binds
 * the views, sets the title from that flag, and places a RecordListFragment in the like_list_frame
 * container, configured by a Bundle of arguments. Both lists query the same "user/history" service
 * and differ in the "type" argument and in their membership, empty-state and badge settings.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.fragment.RecordListFragment;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.proto.Badge;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

/**
 * 谁收藏过我, 我收藏过的人
 */
public class LikeListActivity extends BaseActivity {

    @BindView(R.id.like_list_title)
    TextView titleView;

    private Unbinder unbinder;

    /**
     * Defaults to false, so a missing extra opens the list of people this user liked.
     */
    private boolean isLikeMe = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_like_list);
        // Binding must come after setContentView so that like_list_title exists; titleView stays
        // null until this line runs.
        unbinder = ButterKnife.bind(this);
        // Example: an intent without "likeme" gives false, so the title is R.string.liked and
        // initFragment sends type "2".
        isLikeMe = getIntent().getBooleanExtra("likeme", false);
        titleView.setText(isLikeMe ? R.string.likes : R.string.liked);
        if (isLikeMe) {
            initLikeMeFragment();
        } else initFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before bind ran; the binding's unbind
        // throws if it is called a second time.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Skips super.onBackPressed, finishes directly, then asks AnimationProxy for the
        // right-to-left transition.
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @OnClick(R.id.like_list_back)
    void onBack() {
        onBackPressed();
    }

    /**
     * Builds the arguments for the list of people this user liked: type "2", no membership gate,
     * and its own empty-state icon and tip.
     */
    private void initFragment() {
        Bundle args = new Bundle();
        args.putString("service", "user/history");
        args.putBoolean("need_membership", false);
        args.putInt("no_data_icon", R.drawable.pic_liked_me);
        args.putInt("no_data_tip", R.string.no_i_liked_tip);
        args.putString("index_key", "index");
        args.putString("type", "2");
        UiViewHelper.showSubFragment(this, R.id.like_list_frame, RecordListFragment.newInstance(args));
    }

    /**
     * Builds the arguments for the list of people who liked this user: type "3", membership
     * required, with unblock and VIP texts and the TYPE_LIKE_ME badge type added.
     */
    private void initLikeMeFragment() {
        Bundle args = new Bundle();
        args.putString("service", "user/history");
        args.putBoolean("need_membership", true);
        args.putInt("no_data_icon", R.drawable.pic_visit);
        args.putInt("no_data_tip", R.string.no_like_me_tip);
        args.putInt("unblock_text", R.string.like_vip_text);
        args.putInt("vip_tip", R.string.like_vip_tip);
        args.putString("index_key", "index");
        args.putString("type", "3");    // type==3 收藏过我
        args.putInt("badge_type", Badge.TYPE_LIKE_ME);
        UiViewHelper.showSubFragment(this, R.id.like_list_frame, RecordListFragment.newInstance(args));
    }
}
