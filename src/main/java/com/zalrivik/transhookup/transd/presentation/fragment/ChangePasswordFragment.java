/*
 * Lets the user change the password from two fields: both inputs repaint the submit button as they
 * change, the eye icons toggle masking per field, and submit validates and then sends both
 * passwords as MD5 hashes to setting/resetpwd. On success the stored credentials are replaced with
 * the new plain password, the screen is left, and the message service is restarted.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.MD5Tool;
import com.zalrivik.transhookup.transd.tool.ToastTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// 修改密码
public class ChangePasswordFragment extends Fragment {

    private Unbinder unbinder;

    @BindView(R.id.submit_button)
    View submitButton;

    @BindView(R.id.old_pwd_input)
    EditText oldPasswordInput;

    @BindView(R.id.new_pwd_input)
    EditText newPasswordInput;

    @BindView(R.id.old_pwd_input_eye)
    ImageView oldPasswordEyeView;

    @BindView(R.id.new_pwd_input_eye)
    ImageView newPasswordEyeView;

    // 原密码是否可见
    private boolean isOldPwdVisible = false;
    // 新密码是否可见
    private boolean isNewPwdVisible = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(null != unbinder){
            unbinder.unbind();
        }
    }

    @OnTextChanged(R.id.old_pwd_input)
    void onOldPasswordEdit(CharSequence text){
        renderSubmitButton();
    }

    @OnTextChanged(R.id.new_pwd_input)
    void onNewPasswordEdit(CharSequence text){
        renderSubmitButton();
    }

    @OnClick(R.id.old_pwd_input_eye)
    void onOldPwdEyeClick(){
        // Each click flips the flag and then sets icon and masking from it, so the ic_eye_d icon
        // always goes with readable text.
        isOldPwdVisible = !isOldPwdVisible;
        oldPasswordEyeView.setImageResource(isOldPwdVisible?R.drawable.ic_eye_d:R.drawable.ic_eye);
        // HideReturnsTransformationMethod shows the text as typed, while
        // PasswordTransformationMethod masks it.
        oldPasswordInput.setTransformationMethod(isOldPwdVisible ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @OnClick(R.id.new_pwd_input_eye)
    void onNewPwdEyeClick(){
        isNewPwdVisible = !isNewPwdVisible;
        newPasswordEyeView.setImageResource(isNewPwdVisible?R.drawable.ic_eye_d:R.drawable.ic_eye);
        newPasswordInput.setTransformationMethod(isNewPwdVisible ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @OnClick(R.id.submit_button)
    void onSubmit(){
        // renderSubmitButton only changes the background, so checkInput is what stops an
        // incomplete form here.
        if(checkInput()){
            resetPassword();
        }
    }

    @OnClick(R.id.change_pwd_back)
    void onBack(View view){
        getActivity().onBackPressed();
    }

    private boolean checkInput(){
        // Order matters: an empty field reports password_empty before the length rule is checked,
        // and only the new password has a minimum of 6 by Common.strlen.
        if (Common.empty(oldPasswordInput.getText()) || Common.empty(newPasswordInput.getText())) {
            DialogFactory.showTipMsg(getActivity(), R.string.password_empty);
            return false;
        } else if (Common.strlen(newPasswordInput.getText().toString()) < 6) {
            DialogFactory.showTipMsg(getActivity(), R.string.password_length_lt_min);
            return false;
        }
        return true;
    }

    private void resetPassword(){
        Map<String, String> params = new HashMap<>();
        // Read once here so the success callback saves exactly what was sent, even if the field
        // changes while the request runs.
        String newPwd = newPasswordInput.getText().toString();
        // Both passwords are hashed with MD5Tool.getMD5_32 before they go into the request
        // parameters.
        params.put("old_pwd", MD5Tool.getMD5_32(oldPasswordInput.getText().toString()));
        params.put("new_pwd", MD5Tool.getMD5_32(newPwd));

        NetworkService.getInstance().submitRequest(getActivity(), "setting/resetpwd", params,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onFail(JSONObject object) {
                        // Failures only show a toast, with network_error passed to UiViewHelper
                        // alongside the response; the form is left as it was.
                        UiViewHelper.showErrorToast(object, R.string.network_error);
                    }

                    @Override
                    public void onSuccess(JSONObject obj) {
                        ToastTool.showShort(R.string.password_reset);
                        //save password
                        TransDApp.getAuthenManager().saveAuthToken(TransDApp.getAuthenManager().getAuthToken().getEmail(), newPwd);

                        // Credentials are saved before leaving the screen and restarting the
                        // message service, keeping the email from the current auth token and
                        // swapping in the new password.
                        getActivity().onBackPressed();
                        TransDApp.getMessageService().restart();
                    }
                }, true);
    }

    private void renderSubmitButton(){
        // Both fields need text for the gradient background; otherwise the gray one is used.
        boolean isAllFilled = (!Common.empty(newPasswordInput.getText().toString())
                && !Common.empty(oldPasswordInput.getText().toString()));
        submitButton.setBackgroundResource(isAllFilled ? R.drawable.bg_gra_main_c25 : R.drawable.layout_bg_gray_c25);
    }
}
