/*
 * Registration step that collects the user's country, district and city into the RegData held by
 * RegisterActivity. When the view is created, the fragment either shows a location already stored
 * in RegData or tries to fill one from the device, asking for location permission first if it is
 * not yet granted. Picks from the popup selector and results of the device lookup both go through
 * processLocInfo, which writes RegData and refreshes the label and the Next button. Next navigates
 * only once a country is set.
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

import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.database.entity.City;
import com.zalrivik.transhookup.transd.database.entity.Country;
import com.zalrivik.transhookup.transd.database.entity.District;
import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.presentation.activity.RegisterActivity;
import com.zalrivik.transhookup.transd.presentation.view.dialog.PopupMenuFactory;
import com.zalrivik.transhookup.transd.proto.RegData;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.zalrivik.transhookup.transd.tool.Common.empty;

public class RegLocFragment extends Fragment {

    /**
     * The bound views are assigned when the layout is bound and set back to null in onDestroyView,
     * so they may only be touched while the view exists.
     */
    @BindView(R.id.reg_loc_view) TextView locationView;
    @BindView(R.id.reg_6_tip) TextView topTipView;
    @BindView(R.id.reg_next) TextView nextButton;
    private Unbinder unbinder;
    /**
     * The same RegData instance is shared with the other registration steps through
     * RegisterActivity, so values written here stay when the user moves back and forth between
     * steps.
     */
    private RegData mData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_reg_loc, container, false);
        // Binding must happen before initInputValues, which writes to the bound views.
        unbinder = ButterKnife.bind(this, contentView);

        // The host activity must be a RegisterActivity, or this cast throws ClassCastException.
        mData = ((RegisterActivity) getActivity()).getRegData();
        initInputValues();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners so the fragment keeps no references into
        // the destroyed view hierarchy.
        if(unbinder != null) unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call the @AfterPermissionGranted method
        // recvCurrentLocation once the location request is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick(R.id.reg_back) void onBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.reg_loc_view) void onLocationClick() {
        // The selector opens with the current values preselected, and the user's choice comes back
        // through processLocInfo.
        PopupMenuFactory.createLocationSelector(getActivity(), mData.country, mData.district, mData.city,
            false, this::processLocInfo);
    }

    @OnClick(R.id.reg_next) void onNext(View view) {
        // Only the country is required here, while renderNextButton shows the button as active
        // when any one of country, district or city is set.
        if(!empty(mData.country)) {
            Navigation.findNavController(view).navigate(R.id.action_reg_loc_to_last);
        }
    }

    private void initInputValues() {
        topTipView.setText(getString(R.string.hi_someone, mData.nickname));

        // A stored country means the location was set on an earlier visit to this step, so no
        // device lookup is started.
        if(!empty(mData.country)) {
            renderLocationView();
        } else {
            String [] perms = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
            // EasyPermissions.hasPermissions is true only when both fine and coarse location are
            // granted.
            if(EasyPermissions.hasPermissions(getActivity(), perms)) {
                recvCurrentLocation();
            } else {
                // The outcome comes back through onRequestPermissionsResult, and the lookup starts
                // there only if the permissions were granted.
                EasyPermissions.requestPermissions(this, getString(R.string.square_no_data_location_tip),
                    Globals.REQ_PERM_LOCATION, perms);
            }
        }

        renderNextButton();
    }

    private void renderLocationView() {
        locationView.setText(ProfileHelper.getLocationText(mData.country, mData.district, mData.city));
    }

    private void renderNextButton() {
        // The button is shown as inactive only when all three location parts are empty.
        boolean empty = empty(mData.country) && empty(mData.district) && empty(mData.city);
        nextButton.setTextColor(getResources().getColor(empty ? R.color.gray_bc : R.color.white));
        nextButton.setBackgroundResource(empty ? R.drawable.layout_bg_input_c25 : R.drawable.layout_bg_main_c25);
    }

    /**
     * Both the selector and the device lookup land here, so RegData and the two rendered views are
     * updated together.
     */
    private void processLocInfo(Country country, District district, City city) {
        mData.country = country;
        mData.district = district;
        mData.city = city;
        renderLocationView();
        renderNextButton();
    }

    /**
     * Runs directly when the permission is already held, and is called again by EasyPermissions
     * after a REQ_PERM_LOCATION request is granted.
     */
    @AfterPermissionGranted(Globals.REQ_PERM_LOCATION)
    private void recvCurrentLocation() {
        LocalLocationManager.getInstance().callGetAddressTask(info -> {
            // The callback can arrive after the view is destroyed. The getView() check avoids
            // writing to views that are already unbound, and a null info leaves RegData unchanged.
            // The lookup's state value is stored as the district.
            if (info != null && getView() != null) {
                processLocInfo(info.country, info.state, info.city);
            }
        });
    }
}
