/*
 * Handles the email step. It validates the address, then either asks the server to send a code and
 * moves on with sent true, or moves on at once with sent false. The code step reads these two
 * arguments to decide whether its resend wait starts. The send button's look follows whether the
 * field is empty.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.databinding.FragmentForgetPwdEmailBinding;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * First recovery step: sends a 4-digit code to the account's email, or goes on with a code the
 * user already has.
 */
public class ForgetPwdEmailFragment extends Fragment {

    private FragmentForgetPwdEmailBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentForgetPwdEmailBinding.inflate(inflater, container, false);
        binding.forgetPwdBack.setOnClickListener(v -> getActivity().onBackPressed());
        // Both buttons run the same validation before acting.
        binding.forgetPwdButton.setOnClickListener(v -> {
            if (verifyInput()) sendCode(v);
        });
        binding.forgetHaveCode.setOnClickListener(v -> {
            if (verifyInput()) goCodeStep(v, false);
        });
        binding.forgetEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Restyles the button on every text change.
                renderButton();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        // Styles the button before any typing, including when the field starts with text.
        renderButton();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Trimmed, so a field of spaces counts as empty and surrounding spaces never reach the server
     * or the next step.
     */
    private String getEmail() {
        return binding.forgetEmailInput.getText().toString().trim();
    }

    private boolean verifyInput() {
        // Emptiness is checked first, so an empty field gets its own message rather than a format
        // error.
        if (Common.empty(getEmail())) {
            DialogFactory.showTipMsg(getActivity(), R.string.email_empty);
            return false;
        }
        if (!Common.isEmail(getEmail())) {
            DialogFactory.showTipMsg(getActivity(), R.string.email_wrong_format);
            return false;
        }
        return true;
    }

    private void sendCode(View view) {
        UiViewHelper.hideSoftKeyboard(getActivity());
        HashMap<String, String> params = new HashMap<>();
        params.put("email", getEmail());
        NetworkService.getInstance().submitRequest(getActivity(), Globals.API_SEND_CODE, params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                // The clicked view is used for navigation only while the fragment's view still
                // exists.
                if (binding != null) goCodeStep(view, true);
            }

            @Override
            public void onFail(JSONObject response) {
                if (binding != null) {
                    DialogFactory.showTipMsg(getActivity(), ErrorCode.getErrorMessageResource(response.optInt("error_code", ErrorCode.ErrorCode_100)));
                }
            }
        }, true);
    }

    private void goCodeStep(View view, boolean codeSent) {
        Bundle args = new Bundle();
        args.putString("email", getEmail());
        args.putBoolean("sent", codeSent);
        Navigation.findNavController(view).navigate(R.id.action_forget_email_to_code, args);
    }

    private void renderButton() {
        // Only the look changes; the button stays clickable, and verifyInput handles the empty
        // case.
        boolean empty = Common.empty(getEmail());
        binding.forgetPwdButton.setTextColor(getResources().getColor(empty ? R.color.gray_bc : R.color.white));
        binding.forgetPwdButton.setBackgroundResource(empty ? R.drawable.layout_bg_input_c25 : R.drawable.layout_bg_main_c25);
    }
}
