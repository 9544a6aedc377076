/*
 * Final registration step: collects an email and password, validates them, then posts every value
 * gathered in RegData, plus an optional compressed avatar file, to "user/reg". On success the
 * reply must carry a uid and token. The code then clears cached data of a different earlier
 * account, stores the auth token, session id and a local profile, and opens the home screen as a
 * new task. On failure with a positive error code it shows that code's message; otherwise it
 * finishes this activity and opens login with the entered credentials.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.SessionManager;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.network.NetworkStatusManager;
import com.zalrivik.transhookup.transd.notification.DeviceIDManager;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.presentation.activity.LoginActivity;
import com.zalrivik.transhookup.transd.presentation.activity.RegisterActivity;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.proto.RegData;
import com.zalrivik.transhookup.transd.tool.BitmapTool;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.FileTool;
import com.zalrivik.transhookup.transd.tool.MD5Tool;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class RegLastFragment extends Fragment {
    @BindView(R.id.reg_7_tip)
    TextView topTipView;
    @BindView(R.id.reg_email_input)
    EditText emailInput;
    @BindView(R.id.reg_pwd_input)
    EditText pwdInput;
    @BindView(R.id.reg_done)
    TextView doneButton;

    private RegData mData;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reg_last, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The host must be a RegisterActivity; RegData holds the answers from all earlier steps.
        mData = ((RegisterActivity)getActivity()).getRegData();
        initInputValues();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnTextChanged(R.id.reg_email_input)
    void onEmailChange(CharSequence text) {
    	// Both fields' watchers re-render the button, so its look tracks both inputs on every
    	// keystroke.
    	renderDoneButton();
    }

    @OnTextChanged(R.id.reg_pwd_input)
    void onPwdChange(CharSequence text) {
    	renderDoneButton();
    }

    @OnClick(R.id.reg_back)
    void onBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.reg_done)
    void onRegister(View v) {
    	if (checkInput()) {
    		doRegister();
        }
    }

    private void initInputValues() {
    	topTipView.setText(getString(R.string.hi_someone, mData.nickname));
    }

    /**
     * Changes only the button's colours; clicks still reach onRegister, where checkInput does the
     * real validation. The button looks active when both trimmed fields are non-empty, so a
     * password of only spaces counts as empty here.
     */
    private void renderDoneButton() {
    	String email = emailInput.getText().toString().trim();
    	String pwd = pwdInput.getText().toString().trim();
    	boolean enable = (!Common.empty(email) && !Common.empty(pwd));
    	doneButton.setTextColor(getResources().getColor(enable ? R.color.white : R.color.gray_bc));
    	doneButton.setBackgroundResource(enable ? R.drawable.layout_bg_main_c25 : R.drawable.layout_bg_input_c25);
    }

    private boolean checkInput() {
    	// Checks run in order and stop at the first failure, which shows a tip and focuses the
    	// offending field. The text is checked untrimmed here.
    	if (Common.empty(emailInput.getText().toString())) {
    		DialogFactory.showTipMsg(getActivity(), R.string.email_empty);
    		emailInput.requestFocus();
    		return false;
        }
    	else if (!Common.isEmail(emailInput.getText().toString())) {
    		DialogFactory.showTipMsg(getActivity(), R.string.email_wrong_format);
    		emailInput.requestFocus();
    		return false;
        }
    	else if (Common.empty(pwdInput.getText().toString())) {
    		DialogFactory.showTipMsg(getActivity(), R.string.password_empty);
    		pwdInput.requestFocus();
    		return false;
        }
    	else {
    		// Length is measured with Common.strlen; a 5-character password such as "abc12" is
    		// rejected.
    		if (Common.strlen(pwdInput.getText().toString()) < 6) {
    			DialogFactory.showTipMsg(getActivity(), R.string.password_length_lt_min);
        		pwdInput.requestFocus();
        		return false;
            }
        }
    	return true;
    }

    private void doRegister() {
    	// The email is trimmed but the password is not, so surrounding spaces stay part of the
    	// password.
    	final String email = emailInput.getText().toString().trim();
    	final String pwd = pwdInput.getText().toString();
    	HashMap<String, String> param = new HashMap<String, String>();
    	param.put("email", email);
    	param.put("pwd", MD5Tool.getMD5_32(pwd)); // hashed
    	param.put("nickname", mData.nickname);
    	// The int gender goes out as decimal text, e.g. 2 becomes "2".
    	param.put("sexuality", Integer.valueOf(mData.gender).toString());
    	param.put("interested_in", mData.seeking);
    	param.put("birthday", mData.birthday);
    	// Location fields are optional; each is sent as its numeric id only when set.
    	if (!Common.empty(mData.country)) {
    		param.put("country", Integer.valueOf(mData.country.id).toString());

        }
    	if (!Common.empty(mData.district)) {
    		param.put("state", Integer.valueOf(mData.district.id).toString());

        }
    	if (!Common.empty(mData.city)) {
    		param.put("city", Integer.valueOf(mData.city.id).toString());
        }
    	File avatarFile = null;
    	// The avatar is processed only when a URI was chosen. Any exception aborts registration
    	// with a tip, and no request is sent.
    	if (mData.avatarUri != null) {
			try {
				String srcFileName = MediaUtils.parseImageUri(getActivity(), mData.avatarUri, "upload_photo.jpg");
				File file = new File(srcFileName);
				avatarFile = FileTool.getFile("crop_image.jpg", getActivity(), true);
				BitmapTool.compressBitmapFileForUpload(file, avatarFile);
			}
			catch (Exception e) {
				Log.e("RegFragment", "Avatar image file crash", e);
				DialogFactory.showTipMsg(getActivity(), R.string.registration_failed);
				return;
			}
        }
		// "photo" always names the file part "photo_file", the same name passed to submitRequest;
		// avatarFile is null when no photo was picked.
		param.put("photo", "photo_file");
		// "v_d" is "1" when a VPN is active, else "0".
		param.put("v_d", NetworkStatusManager.isVPNActive(getActivity()) ? "1" : "0");
		NetworkService.getInstance().submitRequest(getActivity(), "user/reg", param, "photo_file", avatarFile, new NetworkService.OnResponseCallBack() {
			@Override
			public void onFail(JSONObject obj) {
				// A missing error_code defaults to 0, which takes the else branch.
				int errcode = obj.optInt("error_code", 0);
				if (errcode > 0) {
					DialogFactory.showTipMsg(getActivity(), ErrorCode.getErrorMessageResource(errcode));
				}
				else {
					// With no positive code, the register activity is closed and login is opened
					// with the typed email and unhashed password.
					getActivity().finish();
					toLoginPage(email, pwd);
				}
			}

			@Override
			public void onSuccess(JSONObject obj) {
				final String uid = obj.optString("uid", "");
				final String sessionId = obj.optString("token", "");
				final String tmpHeadImageId = obj.optString("headimg_tmp", "");
				// Both uid and token are required; if either is empty, nothing is stored and the
				// user stays on this step.
				if (Common.empty(uid) || Common.empty(sessionId)) {
					DialogFactory.showTipMsg(getActivity(), R.string.registration_failed);
					return;
                }
				// Checked before any sign-up task stores the new account's data.
				clearLastUserData(email);
				tasksAfterSignUp(uid, sessionId, tmpHeadImageId);
			}
		}, true);
    }

    /**
     * Clears the cache only when a previous email exists and differs from the new one; no saved
     * email, or the same one, keeps it.
     */
    private void clearLastUserData(String email) {
    	String preUserName = SharedPrefTool.getStringData("auth_token", "email");
    	if (!Common.empty(preUserName) && !preUserName.equals(email)) { // clear cached user data if account changes
    		TransDApp.getAuthenManager().clearUserDataCache();
        }
    }

    /**
     * Opening the home page comes last, after every piece of login state has been stored, because
     * it clears the task stack.
     */
    private void tasksAfterSignUp(String uid, String sessionId, String tmpHeadImageId) {
    	// stores auth token
		createAuthToken();
		// sets global session id
		SessionManager.setSessionId(sessionId);
		// creates local profile
		createProfile(uid, tmpHeadImageId);
		// records registration time
		recordRegTime();
		// notifies login status
		TransDApp.getAuthenManager().onAuthenticated();
		// sends device token
		DeviceIDManager.sendToken();
		// moves to home page
		toHomePage();
    }

    private void recordRegTime() {
        // Stored as epoch milliseconds.
        SharedPrefTool.updatePreference("sp_flag", "reg_time", System.currentTimeMillis());
    }

    /**
     * headImagePending holds the temporary image id from the reply, which is empty when the server
     * sent none.
     */
    private void createProfile(String uid, String tmpHeadImageId) {
		// create profile and store data in local
		Profile profile = new Profile();
		profile.id = uid;
		profile.headImagePending = tmpHeadImageId;
        profile.gender = mData.gender;
        profile.nickname = mData.nickname;
		profile.birthday = mData.birthday;
		profile.seeking = mData.seeking;
        profile.country = mData.country;
        profile.district = mData.district;
        profile.city = mData.city;
		UserInfoHolder.getInstance().saveProfile(profile);
    }

    private void toHomePage() {
    	((BaseActivity)getActivity()).startNextActivity(getActivity(), HomeActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_FADE, Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private void createAuthToken() {
    	// Re-reads the fields with the same trimming as doRegister, so the email saved matches the
    	// one sent.
    	String email = emailInput.getText().toString().trim();
		String pwd = pwdInput.getText().toString();
    	TransDApp.getAuthenManager().saveAuthToken(email, pwd);
    }

    private void toLoginPage(String email, String pwd) {
    	// navigate to login page with the entered credentials
    	Intent intent = new Intent(getActivity(), LoginActivity.class);
    	// The extras carry the raw password, not the hash sent to the server.
    	intent.putExtra("email", email);
    	intent.putExtra("pwd", pwd);
    	((BaseActivity)getActivity()).startNextActivity(intent);
    }
}
