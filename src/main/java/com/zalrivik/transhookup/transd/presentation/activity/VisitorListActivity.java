/*
 * Hosts a RecordListFragment in visitor_list_frame, set up by a Bundle that names the
 * "connection/viewed_me_list" service, asks for membership and supplies the empty-state icon and
 * texts, an index key, a type and a badge type. The system back press and the on-screen back view
 * both finish the activity through onBackPressed with a right-to-left transition.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.fragment.RecordListFragment;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.proto.Badge;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

public class VisitorListActivity extends BaseActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_visitor_list);
        unbinder = ButterKnife.bind(this);

        // Added right after setContentView and binding, once the frame exists in the inflated
        // layout.
        initFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded, so an unbind is skipped if binding never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, then sets the right-to-left transition. onBack routes
        // here, so both ways out look the same.
        this.finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @OnClick(R.id.visitor_list_back)
    void onBack() {
        this.onBackPressed();
    }

    private void initFragment() {
        UiViewHelper.showSubFragment(this,
                R.id.visitor_list_frame,
                RecordListFragment.newInstance(getVisitorListBundle()));
    }

    private Bundle getVisitorListBundle() {
        Bundle args = new Bundle();
        args.putString("service", "connection/viewed_me_list");
        args.putBoolean("need_membership", true);
        args.putInt("no_data_icon", R.drawable.pic_liked_me);
        args.putInt("no_data_tip", R.string.no_visitor_tip);
        args.putInt("unblock_text", R.string.visit_vip_text);
        args.putInt("vip_tip", R.string.visit_vip_tip);
        args.putString("index_key", "time_index");
        // type goes in as the string "2", so a reader must use getString. badge_type is stored as
        // an int.
        args.putString("type", "2");
        args.putInt("badge_type", Badge.TYPE_VIEWED_ME);
        return args;
    }
}
