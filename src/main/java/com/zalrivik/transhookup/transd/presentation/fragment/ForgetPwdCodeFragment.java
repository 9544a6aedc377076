/*
 * Handles the code-entry step. Four single-digit boxes pass focus forward as digits arrive and
 * step back on delete; a full code navigates to the reset step along with the email. The resend
 * button calls the send-code API, clears the boxes and restarts a 60-second wait. resendAt holds
 * that deadline in wall-clock milliseconds, so startCountDown can rebuild the timer whenever the
 * view is recreated. binding is null between onDestroyView and the next onCreateView, and every
 * network and timer callback checks it before touching views.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.databinding.FragmentForgetPwdCodeBinding;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Second recovery step: the 4-digit code, one digit per box. A code can be sent again once the
 * countdown has run out; the filled code goes on to the reset step.
 */
public class ForgetPwdCodeFragment extends Fragment {

    /**
     * 60 seconds, in milliseconds, between resends.
     */
    private static final long RESEND_WAIT = 60000L;

    private FragmentForgetPwdCodeBinding binding;
    private EditText[] codeInputs;
    private CountDownTimer countDownTimer;
    private String email;
    /**
     * When resending opens up. The fragment outlives its view on the back stack, so coming back
     * from the reset step keeps the running countdown.
     */
    private long resendAt = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentForgetPwdCodeBinding.inflate(inflater, container, false);
        // The arguments must hold "email" and "sent", as the email step puts them.
        email = getArguments().getString("email");
        binding.forgetBottomTip.setText(getString(R.string.forgetpwd_code_sent_to, email));
        binding.forgetPwdBack.setOnClickListener(v -> getActivity().onBackPressed());
        binding.forgetResendButton.setOnClickListener(v -> resendCode());
        initCodeInputs();
        // A code the user already had starts with resend available.
        if (resendAt < 0) {
            // -1 means not yet set. A value of 0 puts the deadline in the past, so startCountDown
            // shows the button immediately.
            resendAt = getArguments().getBoolean("sent") ? System.currentTimeMillis() + RESEND_WAIT : 0;
        }
        // Runs on every view creation, restarting the timer against the saved deadline.
        startCountDown();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled together with the view it writes to. resendAt is kept, so a new
        // view resumes the same wait.
        if (countDownTimer != null) countDownTimer.cancel();
        binding = null;
    }

    private void initCodeInputs() {
        // This array's order sets both the focus order and the order of digits in the code.
        codeInputs = new EditText[]{binding.forgetCode1, binding.forgetCode2, binding.forgetCode3, binding.forgetCode4};
        for (int i = 0; i < codeInputs.length; i++) {
            final int index = i;
            // Not restored on return from the reset step, where a restored last digit would move
            // on again at once.
            codeInputs[i].setSaveEnabled(false);
            codeInputs[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a non-empty change moves on, so clearing a box does not shift focus.
                    if (s.length() > 0) onDigitEntered(index);
                }
            });
            // Delete in an empty box clears the box before it and moves there.
            codeInputs[i].setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && index > 0 && codeInputs[index].getText().length() == 0) {
                    codeInputs[index - 1].setText("");
                    codeInputs[index - 1].requestFocus();
                    // Returning true consumes the key, so the box does not process the delete
                    // itself.
                    return true;
                }
                return false;
            });
        }
        codeInputs[0].requestFocus();
    }

    private void onDigitEntered(int index) {
        // Any box but the last only passes focus on; only the last box checks the whole code.
        if (index < codeInputs.length - 1) {
            codeInputs[index + 1].requestFocus();
            return;
        }
        String code = getCode();
        // Filling the last box is not enough. With box two empty the code has three characters,
        // and nothing happens.
        if (code.length() == codeInputs.length) {
            UiViewHelper.hideSoftKeyboard(getActivity());
            Bundle args = new Bundle();
            args.putString("email", email);
            args.putString("code", code);
            Navigation.findNavController(binding.getRoot()).navigate(R.id.action_forget_code_to_reset, args);
        }
    }

    private String getCode() {
        StringBuilder code = new StringBuilder();
        for (EditText input : codeInputs) {
            code.append(input.getText().toString().trim());
        }
        return code.toString();
    }

    private void resendCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        NetworkService.getInstance().submitRequest(getActivity(), Globals.API_SEND_CODE, params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                // The response can arrive after the view is gone; without this check, using
                // binding would throw.
                if (binding == null) return;
                for (EditText input : codeInputs) input.setText("");
                codeInputs[0].requestFocus();
                // A success at time T blocks resending until T + 60000.
                resendAt = System.currentTimeMillis() + RESEND_WAIT;
                startCountDown();
            }

            @Override
            public void onFail(JSONObject response) {
                if (binding != null) {
                    // When the response lacks error_code, ErrorCode_100 picks the message.
                    DialogFactory.showTipMsg(getActivity(), ErrorCode.getErrorMessageResource(response.optInt("error_code", ErrorCode.ErrorCode_100)));
                }
            }
        }, true);
    }

    private void startCountDown() {
        // Cancels any earlier timer, so two timers never write to the label.
        if (countDownTimer != null) countDownTimer.cancel();
        long left = resendAt - System.currentTimeMillis();
        // A deadline of 0, or one already passed, skips the timer.
        if (left <= 0) {
            showResend();
            return;
        }
        binding.forgetResendButton.setVisibility(View.GONE);
        binding.forgetCountDownTimer.setVisibility(View.VISIBLE);
        // Rounds up to whole seconds: 59400 ms left reads as 60 and 400 ms as 1, so the label
        // never shows 0 while waiting.
        binding.forgetCountDownTimer.setText(getString(R.string.forgetpwd_resend_in, (int) Math.ceil(left / 1000.0)));
        // Runs only for the time left, so a resumed wait still ends at the saved deadline.
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (binding != null) {
                    binding.forgetCountDownTimer.setText(getString(R.string.forgetpwd_resend_in, (int) Math.ceil(millisUntilFinished / 1000.0)));
                }
            }

            @Override
            public void onFinish() {
                if (binding != null) showResend();
            }
        }.start();
    }

    private void showResend() {
        binding.forgetCountDownTimer.setVisibility(View.GONE);
        binding.forgetResendButton.setVisibility(View.VISIBLE);
    }
}
