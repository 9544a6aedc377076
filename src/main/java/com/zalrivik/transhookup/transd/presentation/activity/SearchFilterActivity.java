/*
 * Edits one search filter, chosen by the "type" extra, on a copy taken from UserInfoHolder. The
 * copy is written back only when Done is pressed with at least one seeking option selected.
 * onCreate reads the extras, clones the filter, binds the views and then builds each section from
 * the copy. The age slider, the verified switch, the seeking grid and the location result from
 * MapFilterActivity all write into that same copy. Done stores it with saveSearchFilter and posts
 * a UserFilterEvent carrying the type. Every way out goes through onBackPressed, and VIP-status
 * events refresh the upgrade icons while the screen is open.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.UserFilterEvent;
import com.zalrivik.transhookup.transd.event.VipStatusChangeEvent;
import com.zalrivik.transhookup.transd.presentation.view.DoubleSeekBar;
import com.zalrivik.transhookup.transd.presentation.view.GridLabelLayout;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.proto.SearchFilter;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.util.StringUtils;

public class SearchFilterActivity extends BaseActivity {

    @BindView(R.id.filter_age_range_bar) DoubleSeekBar ageRangeBar;
    @BindView(R.id.filter_age_range_text) TextView ageRangeView;
    @BindView(R.id.filter_verified_vip_icon) View verifiedVipIcon;
    @BindView(R.id.filter_seeking_grid) GridLabelLayout seekingGridView;
    @BindView(R.id.filter_verified) View verifyFrame;
    @BindView(R.id.filter_verified_switch) SwitchCompat verifySwitch;
    @BindView(R.id.filter_location_text) TextView locationTextView;
    @BindView(R.id.filter_location_vip_icon) View locationVipIcon;
    @BindView(R.id.search_filter_bg) View bgView;
    @BindView(R.id.filter_location) View locationFrame;

    /**
     * Working copy that every control edits; the filter held by UserInfoHolder changes only in
     * onDone.
     */
    private SearchFilter newFilter;
    private Unbinder unbinder;
    /**
     * Read from the "hideVerify" extra, default false; when true the verified row is hidden and
     * its switch gets no listener.
     */
    private boolean hideVerify;
    /**
     * Key passed to getSearchFilter, saveSearchFilter, the UserFilterEvent and MapFilterActivity;
     * the value "square_filter" also hides the location row.
     */
    private String filterType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_search_filter);
        filterType = getIntent().getStringExtra("type");
        hideVerify = getIntent().getBooleanExtra("hideVerify", false);
        // Edits go to the clone, so leaving by close, the top area or back never reaches
        // saveSearchFilter and the changes are dropped.
        newFilter = UserInfoHolder.getInstance().getSearchFilter(filterType).clone();
        // Binding must come before initView, which reads every bound field.
        unbinder = ButterKnife.bind(this);

        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields and removes their click listeners; a second unbind would
        // throw.
        unbinder.unbind();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super; finish() closes the screen, and the transition is set afterwards so
        // it applies to this exit.
        bgView.setBackgroundResource(R.drawable.bg_trans);
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_DOWN_UP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the four location fields are taken from the returned filter, so age, verified and
        // seeking edits made before opening the map are kept.
        if (resultCode == RESULT_OK && requestCode == Globals.REQ_LOCATION && data != null) {
            SearchFilter filter = (SearchFilter) data.getSerializableExtra("filter");
            newFilter.location = filter.location;
            newFilter.latitude = filter.latitude;
            newFilter.longitude = filter.longitude;
            newFilter.currentLocation = filter.currentLocation;
            renderLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onVipStatusChange(VipStatusChangeEvent event) {
        // Only the two upgrade icons follow the new status; the row backgrounds set in
        // initVerifySwitch and renderLocation are not redrawn here.
        initUpgradeButton();
    }

    @OnClick(R.id.filter_location) void onMapFilter() {
        Intent intent = new Intent(this, MapFilterActivity.class);
        intent.putExtra("type", filterType);
        startNextActivityForResult(intent, Globals.REQ_LOCATION, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.filter_done) void onDone() {
        String strSeekingValue = generateGridSelectValue(seekingGridView);

        // With nothing selected the tip is shown, nothing is saved and the screen stays open.
        if (Common.empty(strSeekingValue)) {
            DialogFactory.showTipMsg(this, R.string.seeking_empty);
        } else {
            // Both coordinates at zero is what resetLocation writes for the current location, so
            // this branch runs only when a place has been picked.
            if ((newFilter.latitude != 0d || newFilter.longitude != 0d)) {

                if (!UserInfoHolder.isVip() && !UserInfoHolder.isTrans()) {
                    // free member
                    if (SharedPrefTool.getIntData("sp_flag", "map_filter_free") != 1) {
                        // use up free map filter
                        SharedPrefTool.updatePreference("sp_flag", "map_filter_free", 1);
                    }
                }
            }

            // Example: selecting the first and third seeking labels stores "1,3".
            newFilter.seeking = strSeekingValue;
            UserInfoHolder.getInstance().saveSearchFilter(filterType, newFilter);
            EventBus.getDefault().post(new UserFilterEvent(filterType));
            // Closes the screen the same way as back, after the event has been posted.
            onBackPressed();
        }
    }

    @OnClick(R.id.filter_reset) void onReset() {
        // Location is left to resetLocation, which clears it only while the location row is shown.
        newFilter.clearWithoutLocation();
        verifySwitch.setChecked(false);
        // Assigning the filter fields does not move the slider, so both thumbs are set here from
        // the cleared values.
        ageRangeBar.setMaxPosition(newFilter.maxAge);
        ageRangeBar.setMinPosition(newFilter.minAge);
        renderAgeView(newFilter.minAge, newFilter.maxAge);
        // Rebuilds the grid from the cleared seeking value.
        initSeekingGridView();
        resetLocation();
    }

    @OnClick(R.id.filter_close) void onClose(View closeView) {
        onBackPressed();
    }

    @OnClick(R.id.filter_top) void onTopClick() {
        onBackPressed();
    }

    private void initView() {
        initAgeRangeViews();
        initVerifySwitch();
        initSeekingGridView();
        initUpgradeButton();
        renderLocation();
    }

    private void initUpgradeButton() {
        // Either isVip or isTrans hides both upgrade icons.
        boolean isVip = UserInfoHolder.isVip() || UserInfoHolder.isTrans();
        verifiedVipIcon.setVisibility(isVip ? View.GONE : View.VISIBLE);
        locationVipIcon.setVisibility(isVip ? View.GONE : View.VISIBLE);
    }

    private void initAgeRangeViews() {
        // The slider updates newFilter only through onMinChanged and onMaxChanged. Intermediate
        // onMoving values only update the label.
        ageRangeBar.setStartingMinMax(newFilter.minAge, newFilter.maxAge);
        renderAgeView(newFilter.minAge, newFilter.maxAge);

        ageRangeBar.setRangeSliderListener(new DoubleSeekBar.RangeSliderListener() {
            @Override
            public void onMoving(int minValue, int maxValue) {
                renderAgeView(minValue, maxValue);
            }

            @Override
            public void onMinChanged(int minValue) {
                newFilter.minAge = minValue;
            }

            @Override
            public void onMaxChanged(int maxValue) {
                newFilter.maxAge = maxValue;
            }
        });
    }

    private void renderAgeView(int minAge, int maxAge) {
        ageRangeView.setText(getString(R.string.age_range_t, minAge, maxAge));
    }

    private void initVerifySwitch() {
        if (hideVerify) {
            verifyFrame.setVisibility(View.GONE);
        } else {
            boolean isVip = UserInfoHolder.isVip() || UserInfoHolder.isTrans();
            verifyFrame.setBackgroundResource(isVip ? R.drawable.bg_trans : R.drawable.layout_bg_ye_c5);
            verifySwitch.setChecked(newFilter.verified > 0);
            verifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Switching on as a non-VIP opens the upgrade flow and flips the switch back; that
                // setChecked(false) re-enters this listener with isChecked false, which writes
                // verified = 0.
                if (!UserInfoHolder.isVip() && isChecked) {
                    BusiLogic.openVipUpgrade(SearchFilterActivity.this);
                    verifySwitch.setChecked(false);
                } else {
                    newFilter.verified = isChecked ? 1 : 0;
                }
            });
        }
    }

    private void initSeekingGridView() {
        // A ColorDrawable with color 0 is fully transparent.
        seekingGridView.setSelector(new ColorDrawable(0));
        initLabelLayout(seekingGridView, R.array.gender_option_s, newFilter.seeking);
    }

    private void renderLocation() {
        // Recomputed on every render, so the visibility check in resetLocation sees the current
        // rule.
        locationFrame.setVisibility("square_filter".equals(filterType) ? View.GONE : View.VISIBLE);

        boolean isVip = UserInfoHolder.isVip() || UserInfoHolder.isTrans();
        locationFrame.setBackgroundResource(isVip ? R.drawable.bg_trans : R.drawable.layout_bg_ye_c5);
        // An empty location shows the current-location label instead.
        locationTextView.setText(Common.empty(newFilter.location) ? getString(R.string.current_location) : newFilter.location);
    }

    private void resetLocation() {
        // Skipped for "square_filter", whose row is hidden, so that filter's location fields stay
        // as they were.
        if (locationFrame.getVisibility() == View.VISIBLE) {
            // Writes the same state a fresh current location has: the current-location label,
            // currentLocation 1 and both coordinates 0, which onDone treats as no map filter.
            newFilter.location = getString(R.string.current_location);
            newFilter.currentLocation = 1;
            newFilter.longitude = 0d;
            newFilter.latitude = 0d;
            locationTextView.setText(newFilter.location);
        }
    }

    /**
     * Converts the grid's zero-based selected positions to the one-based comma list stored in
     * seeking; for example, positions [0, 2] become "1,3", and no selection gives an empty string,
     * which onDone rejects.
     */
    private String generateGridSelectValue(GridLabelLayout gridLabelLayout) {
        ArrayList<Integer> selectIndexes = gridLabelLayout.getSelectedList();
        ArrayList<Integer> values = new ArrayList<>();

        for (Integer selectIndex : selectIndexes) {
            values.add(selectIndex + 1);
        }

        return StringUtils.toStringBuilder(values, ",").toString();
    }

    /**
     * Inverse of generateGridSelectValue: "1,3" selects positions 0 and 2. Each part must parse as
     * an integer or parseInt throws, and when Common.empty reports the string empty,
     * setSelectedList is not called.
     */
    private void initLabelLayout(GridLabelLayout labelLayout, int arrayRes, String strSelectedIndexes) {

        if (!Common.empty(strSelectedIndexes)) {
            ArrayList<Integer> selectedIndexList = new ArrayList<>();
            String[] selectedIndexStr = strSelectedIndexes.split(",");

            for (String index : selectedIndexStr) {
                selectedIndexList.add(Integer.parseInt(index) - 1);
            }

            labelLayout.setSelectedList(selectedIndexList);
        }

        // Labels come from the given string array resource.
        labelLayout.setLabels(getResources().getStringArray(arrayRes));
    }
}
