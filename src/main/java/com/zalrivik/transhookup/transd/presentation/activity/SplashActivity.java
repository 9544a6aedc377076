/*
 * Shows a full-screen splash layout and, after two seconds, opens WelcomeActivity when no session
 * id is stored, or HomeActivity otherwise. In the second case it also calls onAuthenticated on the
 * app's authentication manager. It then fades out and finishes, and leaving before the delay
 * cancels the pending step.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.SessionManager;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

public class SplashActivity extends BaseActivity {

    /**
     * Built with the no-argument constructor while the activity is created, so it uses that
     * thread's looper and the delayed task runs on the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.showFullScreenWithTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_splash);

        handler.postDelayed(() -> {
            if (Common.empty(SessionManager.getSessionId())) {
                startActivity(new Intent(this, WelcomeActivity.class));
            } else {
                startActivity(new Intent(this, HomeActivity.class));
                TransDApp.getAuthenManager().onAuthenticated();
            }

            // No enter animation; only the splash fades out.
            overridePendingTransition(0, R.anim.common_alpha_out);
            finish();
        }, 2000);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, so the delayed launch cannot
        // fire after the splash is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
