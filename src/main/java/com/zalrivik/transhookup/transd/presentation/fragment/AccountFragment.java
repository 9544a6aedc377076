/*
 * Shows the signed-in user's account screen: onCreateView inflates the layout, binds views through
 * ButterKnife and fills the email label, and onDestroyView releases those bindings. Clicks go
 * back, open the change-password destination through the navigation controller, or raise a confirm
 * dialog whose delete choice calls BusiLogic.deleteAccount and then logs out.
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
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.BusiLogic;

// 个人中心(ACCOUNT)
public class AccountFragment extends Fragment {

    private Unbinder unbinder;

    @BindView(R.id.setting_email_text)
    TextView emailView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields; initView must run
        // after this call because emailView is null until binding has happened.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against onDestroyView running when onCreateView never bound anything.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.setting_back)
    void onBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.setting_change_pwd_fr)
    void onChangePassword(View view) {
        Navigation.findNavController(view).navigate(R.id.action_account_to_changePassword);
    }

    @OnClick(R.id.setting_delete_account_fr)
    void onDeleteAccount() {
        // Cancel passes an empty listener, so only the delete button leads to deleteAccount.
        DialogFactory.showAlertDialog(getActivity(), getString(R.string.delete_account),
                getString(R.string.sure_del_account),
                R.string.delete, view -> deleteAccount(),
                R.string.cancel, view -> {});
    }

    private void initView(){
        emailView.setText(TransDApp.getAuthenManager().getAuthToken().getEmail());
    }

    /** 删除账号 */
    private void deleteAccount(){
        // Logout runs only inside the callback that BusiLogic invokes, not right after the request
        // is sent.
        BusiLogic.deleteAccount(getActivity(), view -> {
            TransDApp.getAuthenManager().onLogout(getActivity(), false);
        });
    }
}
