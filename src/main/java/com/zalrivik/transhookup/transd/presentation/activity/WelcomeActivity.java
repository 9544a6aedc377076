/*
 * Entry screen that lets the user reach registration or login only after ticking an agreement
 * checkbox. The checkbox state is kept in shared preferences as 1 or 0 under
 * "sp_flag"/"flag_agreement". onCreate reads that flag, builds the agreement text with two
 * tappable ranges that open HtmlActivity, and draws the checkbox. It then checks for a new version
 * and, one second later, asks for notification permission on API 33 and up. Tapping the icon flips
 * and saves the flag. The join and login buttons move on only when the flag is set, and otherwise
 * show the agreement warning.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.ClickableSpanListener;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcome_agreement_icon)
    ImageView agreementIcon;
    @BindView(R.id.welcome_agreement_tip)
    TextView agreementTextView;

    private Unbinder unbinder;

    /**
     * Mirrors the saved flag; any stored value other than 1 reads as not agreed.
     */
    private boolean isAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.showFullScreenWithTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_welcome);
        unbinder = ButterKnife.bind(this);

        isAgree = SharedPrefTool.getIntData("sp_flag", "flag_agreement") == 1;
        initAgreementView();
        renderAgreement();

        Common.checkIfNewVersionAvailable(this);
        // Posted through the icon's handler with a 1000 ms delay instead of running at once.
        agreementIcon.postDelayed(this::checkNotificationPermission, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.welcome_agreement_icon)
    void onAgreementClick(View v) {
        isAgree = !isAgree;
        // Saved on every tap, so the choice survives restarts and is read back in onCreate.
        SharedPrefTool.updatePreference("sp_flag", "flag_agreement", isAgree ? 1 : 0);
        renderAgreement();
    }

    @OnClick(R.id.welcome_join_button)
    public void onJoinUs() {
        if (isAgree) {
            startNextActivity(this, RegisterActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_UP_DOWN);
        } else {
            DialogFactory.showTipMsg(this, R.string.agreement_warn);
        }
    }

    @OnClick(R.id.welcome_login)
    public void onLogin() {
        if (isAgree) {
            startNextActivity(this, LoginActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_UP_DOWN);
        } else {
            DialogFactory.showTipMsg(this, R.string.agreement_warn);
        }
    }

    /**
     * The body is empty and calls no super, so Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    private void initAgreementView() {
        // Spans are placed at fixed character offsets into agreement_warn. If that text or a
        // translation changes, the ranges must change with it, because setSpan throws when an end
        // runs past the text.
        SpannableStringBuilder span = new SpannableStringBuilder(getResources().getString(R.string.agreement_warn));
        ClickableSpanListener termCs = new ClickableSpanListener(v -> {
            Intent intent = new Intent(WelcomeActivity.this, HtmlActivity.class);
            intent.putExtra("url", "http://www.app.example/terms.html");
            // The title is passed as an int resource id, not as text.
            intent.putExtra("title", R.string.term_of_use);
            startNextActivity(intent);
        });
        span.setSpan(termCs, 33, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new UnderlineSpan(), 33, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.WHITE), 33, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpanListener policyCs = new ClickableSpanListener(v -> {
            Intent intent = new Intent(WelcomeActivity.this, HtmlActivity.class);
            intent.putExtra("url", "http://www.app.example/policy.html");
            startNextActivity(intent);
        });
        span.setSpan(policyCs, 50, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new UnderlineSpan(), 50, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.WHITE), 50, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementTextView.setText(span);
        // LinkMovementMethod is what lets the ClickableSpans receive taps. Without it the text
        // would render but not react.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void renderAgreement() {
        agreementIcon.setImageResource(isAgree ? R.drawable.ic_op_sel : R.drawable.ic_op);
    }

    private void checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU (API 33), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String permission = "android.permission.POST_NOTIFICATIONS";
            if (!EasyPermissions.hasPermissions(this, permission)) {
                // The platform requestPermissions makes the request with Globals.REQ_NOTIFICATION
                // as the request code. EasyPermissions only decides whether to ask.
                requestPermissions(new String[]{permission}, Globals.REQ_NOTIFICATION);
            }
        }
    }
}
