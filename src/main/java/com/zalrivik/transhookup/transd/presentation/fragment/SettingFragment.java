/*
 * Settings screen that shows the app version. Each row either moves within the navigation graph
 * (account, blocked members, about), opens another activity (feedback, or a terms or privacy page
 * shown in HtmlActivity), shows the rating dialog, or logs out after a confirmation. The rows that
 * launch activities cast the host to BaseActivity, so the host must be one.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.content.Intent;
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
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.FeedbackActivity;
import com.zalrivik.transhookup.transd.presentation.activity.HtmlActivity;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.AppRateDialog;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;

public class SettingFragment extends Fragment {

    @BindView(R.id.setting_version) TextView versionView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come before initView, which writes to the bound version label.
        unbinder = ButterKnife.bind(this, contentView);

        initView();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view and click listeners when the view hierarchy is destroyed.
        if(unbinder != null) unbinder.unbind();
    }

    @OnClick(R.id.setting_back) void onBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.setting_account) void onAccountSecurity(View view) {
        // Each of these rows navigates through a nav-graph action defined from the settings
        // destination.
        Navigation.findNavController(view).navigate(R.id.action_setting_to_account);
    }

    @OnClick(R.id.setting_blocked) void onBlockedMembers(View view) {
        Navigation.findNavController(view).navigate(R.id.action_setting_to_blocked);
    }

    @OnClick(R.id.setting_about) void onAboutClick(View view) {
        Navigation.findNavController(view).navigate(R.id.action_setting_to_about);
    }

    /**
     * Opens the feedback screen with the left-right transition constant from AnimationProxy.
     */
    @OnClick(R.id.setting_feedback) void onFeedback(View view) {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), FeedbackActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.setting_use_term) void onTerm(View view) {
        Intent intent = new Intent(getActivity(), HtmlActivity.class);
        // HtmlActivity receives the page address under "url" and, for this row only, a title under
        // "title". The title is passed as a string resource id, an int, not as text.
        intent.putExtra("url", "http://www.app-site.example/terms.html");
        intent.putExtra("title", R.string.term_of_use);
        ((BaseActivity) getActivity()).startNextActivity(intent);
    }

    @OnClick(R.id.setting_privacy_policy) void onPrivacy() {
        Intent intent = new Intent(getActivity(), HtmlActivity.class);
        // No title extra is set for the privacy page.
        intent.putExtra("url", "http://www.app-site.example/policy.html");
        ((BaseActivity) getActivity()).startNextActivity(intent);
    }

    @OnClick(R.id.setting_logout) void onLogout() {
        // Logout runs only when the confirm button is pressed, passing true to onLogout. Cancel
        // dismisses the dialog with no other effect.
        DialogFactory.showAlertDialog(getActivity(), getString(R.string.log_out), getString(R.string.sure_logout), R.string.confirm,
                dialog -> TransDApp.getAuthenManager().onLogout(getActivity(), true), R.string.cancel, dialog -> {});
    }

    @OnClick(R.id.setting_rating) void onRatingApp() {
        AppRateDialog dialog = new AppRateDialog(getActivity());
        dialog.show();
    }

    private void initView() {
        // The installed version name is formatted into the app_version string resource.
        versionView.setText(getString(R.string.app_version, Common.getAppVersionName(getActivity())));
    }

    private void deleteAccount() {
        BusiLogic.deleteAccount(getActivity(),
            dialog -> TransDApp.getAuthenManager().onLogout(getActivity(), false));
    }

}
