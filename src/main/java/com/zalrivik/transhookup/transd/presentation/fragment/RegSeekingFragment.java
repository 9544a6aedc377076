/*
 * Registration step where the user picks one or more genders to seek from a grid of labels. The
 * choice is kept in RegData.seeking as a comma-separated string of 1-based positions. On creation
 * the string is parsed back into 0-based positions to preselect the grid, and Next converts the
 * grid's selection back before navigating to the birth step. The Next button's look follows
 * whether anything is selected.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.List;

import org.jivesoftware.smack.util.StringUtils;

import static com.zalrivik.transhookup.transd.tool.Common.empty;

public class RegSeekingFragment extends Fragment {

    @BindView(R.id.reg_3_tip) TextView topTipView;
    @BindView(R.id.reg_gender_selector) GridLabelLayout genderView;
    @BindView(R.id.reg_next) TextView nextButton;
    private Unbinder unbinder;
    private RegData mData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_reg_seeking, container, false);
        unbinder = ButterKnife.bind(this, contentView);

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
        // With nothing selected the click is ignored and no navigation happens.
        if(genderView.getSelectedList().size() > 0) {
            // stored gender values are the 1-based label positions
            List<Integer> seekingGenders = new ArrayList<>();
            // For example, grid positions [0, 2] become [1, 3] and are stored as "1,3".
            for (Integer position : genderView.getSelectedList()) {
                seekingGenders.add(position + 1);
            }
            // Smack's StringUtils.toStringBuilder joins the values with the given delimiter.
            mData.seeking = StringUtils.toStringBuilder(seekingGenders, ",").toString();
            Navigation.findNavController(view).navigate(R.id.action_reg_seeking_to_birth);
        }
    }

    private void initInputValues() {
        topTipView.setText(getString(R.string.hi_someone, mData.nickname));

        // Reverses the stored form, so "1,3" becomes positions [0, 2]. A non-numeric entry makes
        // Integer.parseInt throw NumberFormatException.
        if(!empty(mData.seeking)) {
            ArrayList<Integer> list = new ArrayList<>();
            String [] valueArr = mData.seeking.split(",");
            for(String value : valueArr) {
                list.add(Integer.parseInt(value) - 1);
                genderView.setSelectedList(list);
            }
        }

        // Position i in the gender_option array corresponds to the stored value i + 1.
        genderView.setLabels(getResources().getStringArray(R.array.gender_option));
        genderView.setItemSelectListener(position -> {
            // The refresh is posted to the view's message queue, so it runs after this listener
            // returns and reads the selection as it stands once the tap is handled.
            genderView.post(this::renderNextButton);
            return true;
        });

        renderNextButton();
    }

    private void renderNextButton() {
        boolean empty = genderView.getSelectedList().size() == 0;
        nextButton.setTextColor(getResources().getColor(empty ? R.color.gray_bc : R.color.white));
        nextButton.setBackgroundResource(empty ? R.drawable.layout_bg_input_c25 : R.drawable.layout_bg_main_c25);
    }
}
