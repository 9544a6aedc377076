/*
 * Handles sign-in with email and password. The inputs are prefilled from a stored email or from
 * intent extras. Tapping login validates the fields, then posts the email and an MD5 digest of the
 * password to "user/login". A reply with a non-empty token stores the profile, badge, footprint
 * data, session id and auth token, sends the device token, and opens HomeActivity in a cleared
 * task. Failures show a message mapped from error_code. Other controls lead to password reset or
 * registration, or toggle password visibility.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.SessionManager;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.notification.DeviceIDManager;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.proto.Badge;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.MD5Tool;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_email_input)
    EditText emailInput;
    @BindView(R.id.login_pwd_input)
    EditText passwordInput;
    @BindView(R.id.login_pwd_input_eye)
    ImageView eyeIcon;

    private Unbinder unbinder;
    /**
     * False means the password is masked; each tap on the eye icon flips it.
     */
    private boolean isPwdVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        initInputs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Unlike the other screens here, this calls super, then sets the down-up transition.
        super.onBackPressed();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_DOWN_UP);
    }

    @OnClick(R.id.login_back)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.login_forget_pwd)
    void onForgetPassword() {
        startNextActivity(this, ForgetPasswordActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_UP_DOWN);
        // Finishing after the start takes login off the back stack; sign-up, by contrast, leaves
        // it there.
        finish();
    }

    @OnClick(R.id.login_sign_in)
    void onSignUp() {
        startNextActivity(this, RegisterActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_UP_DOWN);
    }

    @OnClick(R.id.login_pwd_input_eye)
    void onPwdEyeClick() {
        // Example: the first tap turns false into true, shows ic_eye_d and reveals the password as
        // plain text.
        isPwdVisible = !isPwdVisible;
        eyeIcon.setImageResource(isPwdVisible ? R.drawable.ic_eye_d : R.drawable.ic_eye);
        passwordInput.setTransformationMethod(isPwdVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }

    @OnClick(R.id.login_button)
    void onLogin() {
        if (verifyInput()) doAuthentication();
    }

    private void initInputs() {
        String email = SharedPrefTool.getStringData("auth_token", "email");
        String registered = getIntent().getStringExtra("email");
        emailInput.setText(Common.empty(email) ? Common.empty(registered) ? "" : registered : email);
        // Only the password's digest is stored, so the password comes from sign-up or reset alone.
        String pwd = getIntent().getStringExtra("pwd");
        // A missing "pwd" extra leaves the field empty.
        passwordInput.setText(Common.empty(pwd) ? "" : pwd);
    }

    private boolean verifyInput() {
        // Only the email is trimmed, so spaces count as part of the password.
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // The checks run in order (empty email, email format, empty password); the first failure
        // shows its tip and stops.
        if (Common.empty(email)) {
            DialogFactory.showTipMsg(this, R.string.email_empty);
            return false;
        }
        if (!Common.isEmail(email)) {
            DialogFactory.showTipMsg(this, R.string.email_wrong_format);
            return false;
        }
        if (Common.empty(password)) {
            DialogFactory.showTipMsg(this, R.string.password_empty);
            return false;
        }
        return true;
    }

    private void doAuthentication() {
        // The fields are read again here rather than passed on from verifyInput.
        String email = emailInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        // Only the 32-character MD5 digest is sent, never the plain password.
        params.put("pwd", MD5Tool.getMD5_32(password));
        NetworkService.getInstance().submitRequest(this, "user/login", params, new NetworkService.OnResponseCallBack() {

            @Override
            public void onFail(JSONObject jsobj) {
                // A reply without error_code is treated as code 100.
                int code = jsobj.optInt("error_code", 100);
                DialogFactory.showTipMsg(LoginActivity.this, ErrorCode.getErrorMessageResource(code));
            }

            @Override
            public void onSuccess(JSONObject jsobj) {
                String sessionID = jsobj.optString("token");
                // An empty token ends the flow silently, with no message and no navigation.
                if (!Common.empty(sessionID)) {
                    JSONObject en = jsobj.optJSONObject("user");
                    // The profile and badge are saved only when a "user" object came back; the
                    // footprint, session and token are saved either way.
                    if (!Common.empty(en)) {
                        saveUserProfile(en);
                        UserInfoHolder.getInstance().setBadge(Badge.initData(en.optJSONObject("badge")));
                    }
                    UserInfoHolder.getMyFootprint().setData(jsobj);
                    SessionManager.setSessionId(sessionID);
                    // 保存 auth
                    TransDApp.getAuthenManager().saveAuthToken(email, password);
                    TransDApp.getAuthenManager().onAuthenticated();
                    DeviceIDManager.sendToken();
                    // purchase_status defaults to 0 and is passed to HomeActivity.
                    goHomePage(jsobj.optInt("purchase_status", 0));
                }
            }
        }, true);
    }

    private void saveUserProfile(JSONObject en) {
        Profile profile = new Profile();
        ProfileHelper.initProfileData(profile, en);
        UserInfoHolder.getInstance().saveProfile(profile);
    }

    private void goHomePage(int purchase_status) {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so back
        // from Home cannot return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("purchase_status", purchase_status);
        startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_FADE);
    }
}
