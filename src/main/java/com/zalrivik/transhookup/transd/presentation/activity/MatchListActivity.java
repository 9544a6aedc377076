/*
 * Screen that shows the user's match history by placing a TrackResultFragment in its
 * match_list_frame. onCreate sets a transparent, light status bar, sets the layout, binds the back
 * button and then adds the fragment with a fixed set of arguments. Leaving the screen, by system
 * back or the back button, finishes it with a right-to-left transition.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.fragment.TrackResultFragment;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.proto.Badge;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

public class MatchListActivity extends BaseActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_match_list);
        // Binding must follow setContentView, because it looks the views up in the window's
        // content.
        unbinder = ButterKnife.bind(this);
        initFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is only set once onCreate reaches bind, so the check skips unbind when that
        // never happened.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Runs right after finish so that this close uses the right-to-left animation.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @OnClick(R.id.match_list_back)
    void onBack() {
        // Routing through onBackPressed gives the on-screen back button the same finish and
        // animation.
        onBackPressed();
    }

    private void initFragment() {
        Bundle bundle = getMatchListBundle();
        TrackResultFragment fragment = TrackResultFragment.newInstance(bundle);
        UiViewHelper.showSubFragment(this, R.id.match_list_frame, fragment);
    }

    /**
     * Fixed arguments for TrackResultFragment.newInstance: the "user/history" service, the
     * empty-state icon and tip, the match badge type and the type "1", stored as a string.
     */
    private Bundle getMatchListBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("service", "user/history");
        bundle.putInt("no_data_icon", R.drawable.pic_liked_me);
        bundle.putInt("no_data_tip", R.string.no_match_tip);
        bundle.putInt("badge_type", Badge.TYPE_MATCH);
        bundle.putString("type", "1");
        return bundle;
    }
}
