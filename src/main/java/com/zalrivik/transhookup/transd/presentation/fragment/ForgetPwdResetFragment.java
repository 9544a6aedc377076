/*
 * Handles the final step. It checks that both password fields are filled, that the password is at
 * least six long by Common.strlen, and that the two match. It then posts the email and code from
 * the arguments with the MD5 of the password. On success it stores the email and plain password
 * through the auth manager and shows a dialog whose return button passes both to
 * ForgetPasswordActivity.backToLogin.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.databinding.FragmentForgetPwdResetBinding;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.activity.ForgetPasswordActivity;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.MD5Tool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Last recovery step: sends the email, the code and the new password to reset_password, then
 * shows the result dialog whose button goes back to Login.
 */
public class ForgetPwdResetFragment extends Fragment {

    private FragmentForgetPwdResetBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentForgetPwdResetBinding.inflate(inflater, container, false);
        binding.forgetPwdBack.setOnClickListener(v -> getActivity().onBackPressed());
        binding.resetButton.setOnClickListener(v -> {
            if (verifyInput()) resetPassword();
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private boolean verifyInput() {
        String pwd = binding.forgetPasswordInput.getText().toString();
        String confirm = binding.forgetPasswordConfirmInput.getText().toString();
        // Checks run in order, empty, then length, then match, and the first failure shows its
        // message and stops.
        if (Common.empty(pwd) || Common.empty(confirm)) {
            DialogFactory.showTipMsg(getActivity(), R.string.password_empty);
            return false;
        }
        // Length is measured by Common.strlen, not String.length.
        if (Common.strlen(pwd) < 6) {
            DialogFactory.showTipMsg(getActivity(), R.string.password_length_lt_min);
            return false;
        }
        // Reached only when both are filled and long enough, e.g. "abcdef" against "abcdeg" fails
        // here.
        if (!pwd.equals(confirm)) {
            DialogFactory.showTipMsg(getActivity(), R.string.forgetpwd_not_match);
            return false;
        }
        return true;
    }

    private void resetPassword() {
        UiViewHelper.hideSoftKeyboard(getActivity());
        // The email and code come from the arguments the code step passed.
        final String email = getArguments().getString("email");
        final String pwd = binding.forgetPasswordInput.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("code", getArguments().getString("code"));
        // Only the hash is sent in this request; the plain value is kept for the stored account
        // and for the login step.
        params.put("pwd", MD5Tool.getMD5_32(pwd));
        NetworkService.getInstance().submitRequest(getActivity(), Globals.API_FORGOT_PWD, params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (binding == null) return;
                // Login fills its form from the stored account first.
                TransDApp.getAuthenManager().saveAuthToken(email, pwd);
                showResultDialog(email, pwd);
            }

            @Override
            public void onFail(JSONObject response) {
                if (binding != null) {
                    DialogFactory.showTipMsg(getActivity(), ErrorCode.getErrorMessageResource(response.optInt("error_code", ErrorCode.ErrorCode_100)));
                }
            }
        }, true);
    }

    private void showResultDialog(String email, String pwd) {
        // The cast requires the host activity to be ForgetPasswordActivity; any other host throws
        // ClassCastException.
        ForgetPasswordActivity activity = (ForgetPasswordActivity) getActivity();
        DialogFactory.showCenterDialog(activity, R.layout.dialog_forget_pwd_reset, false, Common.dip2px(40), (dialog, view) -> {
            // Clicks on other views in the dialog are ignored here.
            if (view.getId() == R.id.dlg_return_button) {
                dialog.dismiss();
                activity.backToLogin(email, pwd);
            }
        });
    }
}
