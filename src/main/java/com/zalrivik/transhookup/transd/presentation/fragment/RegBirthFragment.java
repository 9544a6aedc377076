/*
 * Shows the birthday step of registration. The view takes the shared RegData from RegisterActivity
 * and pre-fills the date picker from any birthday already stored there. On next, it writes the
 * picked date back as text and navigates to the avatar step. The binding made in onCreateView is
 * released in onDestroyView.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.activity.RegisterActivity;
import com.zalrivik.transhookup.transd.presentation.view.DatePicker;
import com.zalrivik.transhookup.transd.proto.RegData;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;

public class RegBirthFragment extends Fragment {
    @BindView(R.id.reg_4_tip)
    TextView topTipView;
    @BindView(R.id.reg_birth_selector)
    DatePicker birthPicker;

    private RegData mData;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reg_birth, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The host must be a RegisterActivity or this cast fails; mData is the object every step
        // writes into, so values survive moving back and forth between steps.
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

    @OnClick(R.id.reg_back)
    void onBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.reg_next)
    void onNext(View v) {
    	// Saved as a string in TimeTool.stdSdf's format, and that same string is handed to
    	// setCurrentDate when this step is shown again.
    	mData.birthday = TimeTool.stdSdf.format(birthPicker.getSelectDate());
        Navigation.findNavController(v).navigate(R.id.action_reg_birth_to_avatar);
    }

    private void initInputValues() {
    	topTipView.setText(getString(R.string.hi_someone, mData.nickname));
    	// On a first visit the birthday is empty, so the picker keeps its own default date.
    	if (!Common.empty(mData.birthday)) {
    		birthPicker.setCurrentDate(mData.birthday);
        }
    }
}
