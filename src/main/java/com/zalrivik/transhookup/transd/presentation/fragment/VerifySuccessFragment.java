/*
 * Shows the closing verification screen, with ButterKnife bindings that last as long as its view.
 * The back control and the OK button both finish the host activity and ask AnimationProxy for a
 * right-to-left transition.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;

/**
 * Last verification step: the photo is sent and waits for review. Back and OK both close the
 * verification screen.
 */
public class VerifySuccessFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_success, container, false);
        // The bindings belong to this view only, and onDestroyView releases them through the
        // stored Unbinder.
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

    @OnClick({R.id.verification_back, R.id.ok_button})
    void onClose() {
        // The transition is requested just after finish(), while getActivity() still returns the
        // finishing activity.
        getActivity().finish();
        AnimationProxy.setNextActivityTransition(getActivity(), AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }
}
