package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

/**
 * Password recovery: hosts the nav_forget_password graph (email, code, new password). Login
 * closes itself when it opens this screen, so leaving it opens Login again.
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The nav host pops a step first; leaving the first step goes back to Login.
        if (isFinishing()) {
            startNextActivity(new Intent(this, LoginActivity.class), AnimationProxy.ANIMATOR_ORIENTATION_DOWN_UP);
        }
    }

    /**
     * Opens Login with the account's email and new password filled in and closes this screen.
     */
    public void backToLogin(String email, String pwd) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("pwd", pwd);
        startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_DOWN_UP);
        finish();
    }
}
