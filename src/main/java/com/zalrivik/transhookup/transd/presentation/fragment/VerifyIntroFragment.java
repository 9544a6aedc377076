/*
 * Inflates the intro layout and binds its views with ButterKnife for as long as the view lives.
 * The verify-now button asks the host activity to start the capture, and the back button passes a
 * back press to the activity.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.activity.VerificationActivity;

/**
 * First verification step: shows the sample pose; "verify now" opens the host's circle camera.
 */
public class VerifyIntroFragment extends Fragment {

    @BindView(R.id.verify_photo_verify_now)
    View verifyButton;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_intro, container, false);
        // The Unbinder is kept so onDestroyView can drop the bindings, since a fragment can
        // outlive its view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.verify_photo_verify_now)
    void onVerify(View view) {
        // The host must be VerificationActivity.
        ((VerificationActivity) getActivity()).startCapture();
    }

    /**
     * The back control acts like the system back key and leaves the navigation to the activity.
     */
    @OnClick(R.id.verification_back)
    void onBack() {
        getActivity().onBackPressed();
    }
}
