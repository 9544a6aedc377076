/*
 * Shows the gender step of registration, where choosing an option both saves it and moves on;
 * there is no next button. The view reads the shared RegData from RegisterActivity, restores any
 * earlier choice in the selector, loads the option labels from resources, and installs a selection
 * listener. That listener writes the choice into RegData and navigates to the seeking step.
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
import com.zalrivik.transhookup.transd.presentation.view.GridLabelLayout;
import com.zalrivik.transhookup.transd.proto.RegData;

import java.util.ArrayList;

public class RegGenderFragment extends Fragment {
    @BindView(R.id.reg_2_tip)
    TextView topTipView;
    @BindView(R.id.reg_gender_selector)
    GridLabelLayout genderView;

    private RegData mData;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reg_gender, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The host must be a RegisterActivity; the same RegData object is shared by all
        // registration steps.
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

    private void initInputValues() {
    	topTipView.setText(getString(R.string.hi_someone, mData.nickname));
    	// Gender is stored 1-based with 0 meaning none chosen, so a stored 2 preselects label
    	// index 1.
    	if (mData.gender > 0) {
    		ArrayList<Integer> selectedList = new ArrayList<Integer>();
    		selectedList.add(mData.gender - 1);
    		genderView.setSelectedList(selectedList);
    	}
    	String[] labels = getResources().getStringArray(R.array.gender_option);
    	genderView.setLabels(labels);
    	genderView.setItemSelectListener(pos -> {
			// pos is 0-based, so picking the first label stores 1, matching the restore rule
			// above.
			mData.gender = pos + 1;
			// The selector view itself supplies the navigation controller, since this listener
			// receives no clicked view.
			Navigation.findNavController(genderView).navigate(R.id.action_reg_gender_to_seeking);
            return false;
        });
    }
}
