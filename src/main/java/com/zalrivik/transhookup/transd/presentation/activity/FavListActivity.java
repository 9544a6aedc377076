/*
 * Shows the favorites list screen: a titled page with a back button, whose body is a
 * RecordListFragment configured by a Bundle of request and display options. onCreate styles the
 * status bar, inflates the layout, binds views, sets the title and then adds the fragment.
 * onDestroy releases the bindings, and back navigation plays a right-to-left transition.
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

public class FavListActivity extends BaseActivity {

    @BindView(R.id.fav_list_title)
    TextView titleView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        // The layout must be set before ButterKnife.bind, since binding searches the inflated view
        // tree and throws on any missing id.
        setContentView(R.layout.activity_my_fav_list);
        unbinder = ButterKnife.bind(this);
        titleView.setText(R.string.favorites);
        initFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is still null if onCreate stopped before binding, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @OnClick(R.id.fav_list_back)
    void onBack() {
        onBackPressed();
    }


    // ------ INNER METHODS ------

    private void initFragment() {
        // The fragment is placed into fav_list_frame, which exists only after setContentView, so
        // initFragment must follow it.
        UiViewHelper.showSubFragment(this, R.id.fav_list_frame, RecordListFragment.newInstance(getFavListBundle()));
    }

    private Bundle getFavListBundle() {
        // These keys go to RecordListFragment.newInstance: the service path, membership flag,
        // empty-state icon and tip, VIP texts, index key, type and badge type.
        Bundle data = new Bundle();
        data.putString("service", "connection/followed_list");
        data.putBoolean("need_membership", true);
        data.putInt("no_data_icon", R.drawable.pic_no_fav);
        data.putInt("no_data_tip", R.string.no_fav_me_tip);
        data.putInt("unblock_text", R.string.fav_vip_text);
        data.putInt("vip_tip", R.string.fav_vip_tip);
        data.putString("index_key", "time_index");
        data.putString("type", "2");
        data.putInt("badge_type", Badge.TYPE_FAV);
        return data;
    }
}
