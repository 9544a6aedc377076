/*
 * Shows the moments of the user whose id arrives in the "uid" intent extra by adding a
 * MomentListFragment for that id to the layout's frame. The title reads the my_moments string when
 * BusiLogic.isOwner accepts the id and otherwise shows the "nickname" extra. Back, from the system
 * key or the back view, finishes the activity.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.fragment.MomentListFragment;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

public class UserMomentListActivity extends BaseActivity {

    @BindView(R.id.user_moment_title)
    TextView titleView;

    private String momentUserId;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_user_moment_list);

        Intent intent = getIntent();
        // Read before initTitle and initFragment, because both use it.
        momentUserId = intent.getStringExtra("uid");

        unbinder = ButterKnife.bind(this);

        // initTitle writes to titleView, so it must follow ButterKnife.bind.
        initTitle();
        initFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @OnClick(R.id.user_moment_back)
    void onBack() {
        onBackPressed();
    }

    private void initTitle() {
        Intent intent = getIntent();
        String nickname = intent.getStringExtra("nickname");
        // Example: for the viewer's own id the title is the my_moments string; for any other id it
        // is the nickname extra.
        titleView.setText(BusiLogic.isOwner(momentUserId) ? getString(R.string.my_moments) : nickname);
    }

    private void initFragment() {
        MomentListFragment fragment = MomentListFragment.newInstance(momentUserId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.user_moment_frame, fragment);
        // commit schedules the add rather than running it at once.
        transaction.commit();
    }
}
