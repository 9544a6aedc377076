package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.proto.RegData;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

/**
 * Sign-up screen: hosts the nav_sign_up graph (nick, gender, seeking, birth, avatar, location,
 * last) and holds the one RegData its steps fill.
 */
public class RegisterActivity extends BaseActivity {

    private final RegData regData = new RegData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_sign_up);
    }

    public RegData getRegData() {
        return regData;
    }

    @Override
    public void onBackPressed() {
        // The nav host pops a step first; only the first step closes the screen.
        super.onBackPressed();
        if (isFinishing()) {
            AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_DOWN_UP);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker starts the camera, gallery and crop screens from the activity, so their
        // results go on to the step that is showing.
        Fragment step = getCurrentStep();
        if (step != null && (requestCode & 0xffff0000) == 0) {
            step.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment step = getCurrentStep();
        if (step != null && (requestCode & 0xffff0000) == 0) {
            step.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private Fragment getCurrentStep() {
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.sign_up_nav_host);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
