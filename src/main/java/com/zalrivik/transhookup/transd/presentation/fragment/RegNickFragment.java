/*
 * Registration step where the user enters a nickname, read from and written back to the RegData
 * owned by RegisterActivity. On each text change the Next button's look tracks whether the trimmed
 * input is empty. Pressing Next validates the text, hides the keyboard, stores the trimmed
 * nickname and navigates to the gender step.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.activity.RegisterActivity;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.proto.RegData;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import static com.zalrivik.transhookup.transd.tool.Common.empty;

public class RegNickFragment extends Fragment {

    @BindView(R.id.reg_nick_input) EditText nickInput;
    @BindView(R.id.reg_next) TextView nextButton;
    private Unbinder unbinder;
    private RegData mData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_reg_nick, container, false);
        unbinder = ButterKnife.bind(this, contentView);

        // The host activity must be a RegisterActivity for this cast.
        mData = ((RegisterActivity) getActivity()).getRegData();
        initInputValues();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null) unbinder.unbind();
    }

    @OnClick(R.id.reg_back) void onBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.reg_next) void onNext(View view) {
        // On invalid input a tip dialog is shown and the user stays on this step.
        if(verifyInput()) {
            UiViewHelper.hideSoftKeyboard(getActivity());
            goNextStep(view);
        }
    }

    /**
     * Called through the binding's TextWatcher on every edit, including the one made by setText in
     * initInputValues.
     */
    @OnTextChanged(R.id.reg_nick_input) void onNickChange(CharSequence text) {
        renderNextButton();
    }

    private void initInputValues() {
        // Restores a nickname entered on an earlier visit to this step.
        nickInput.setText(mData.nickname);
        renderNextButton();
    }

    private boolean verifyInput() {
        // Whitespace-only input counts as empty.
        if(empty(nickInput.getText().toString().trim())) {
            DialogFactory.showTipMsg(getActivity(), R.string.nick_empty);
            return false;
        }

        // The untrimmed text may contain only letters, underscore, ampersand, hyphen and
        // whitespace. For example, "ab_c d" passes, while "abc1" fails on the digit.
        if (!nickInput.getText().toString().matches("[A-Za-z_&\\-\\s]*")) {
            DialogFactory.showTipMsg(getActivity(), R.string.nick_format_wrong);
            return false;
        }

        return true;
    }

    private void goNextStep(View view) {
        // The nickname is stored trimmed, so leading and trailing spaces that the format check
        // allows are dropped.
        mData.nickname = nickInput.getText().toString().trim();
        Navigation.findNavController(view).navigate(R.id.action_reg_nick_to_gender);
    }

    private void renderNextButton() {
        // This matches only the first check in verifyInput, so an active button can still lead to
        // a format error when Next is clicked.
        boolean empty = empty(nickInput.getText().toString().trim());
        nextButton.setTextColor(getResources().getColor(empty ? R.color.gray_bc : R.color.white));
        nextButton.setBackgroundResource(empty ? R.drawable.layout_bg_input_c25 : R.drawable.layout_bg_main_c25);
    }
}
