/*
 * Hosts two child screens, a square search list and a spark swipe view, switched by a top tab bar,
 * together with a new-like badge, a like-list button, a filter button and a short-lived like tip.
 * onCreateView binds the views, registers for badge events, fills fragmentMap (reusing children
 * the child FragmentManager restored by tag), and then builds the tabs. Adding the preselected
 * spark tab fires the tab listener, which shows that child, records the filter type and recolours
 * the header. Badge events re-render the count, and onShow and onHide set the status bar mode from
 * whichever tab is selected.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.BadgeChangeEvent;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.LikeListActivity;
import com.zalrivik.transhookup.transd.presentation.activity.SearchFilterActivity;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.TimeTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchFragment extends TabFragment {
    @BindView(R.id.match_top_tabs)
    TabLayout topTabs;
    @BindView(R.id.match_top_like_num)
    TextView topLikeNumView;
    @BindView(R.id.match_top_like_tip)
    View topLikeTipView;
    @BindView(R.id.match_liked_btn)
    ImageView topLikeButton;
    @BindView(R.id.match_filter_btn)
    ImageView topFilterButton;

    private Unbinder unbinder;

    /**
     * Keyed by SEARCH and SPARK; the same strings are the child fragment tags, which is how
     * findFragmentByTag recovers them after the fragment is recreated.
     */
    private Map<String, Fragment> fragmentMap = new HashMap<>();

    private Fragment selectedFragment;
    /**
     * Written by onTabSelected: "swipe_Filter" for the spark tab and "square_filter" otherwise;
     * onFilterClick sends it as the "type" extra.
     */
    private String selectedFilterType;
    /**
     * Set from outside through setSearchType; onFilterClick only reads it, and only the value
     * "verified" changes the intent.
     */
    private String selectedSearchType;

    private final static String SPARK = "spark";
    private final static String SEARCH = "search";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        // EventBus throws when the same subscriber registers twice, so the check stops a repeated
        // onCreateView from crashing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        // After recreation the child FragmentManager restores these children itself; reusing them
        // keeps showFragment from adding a second copy into the frame.
        Fragment restoredSearch = getChildFragmentManager().findFragmentByTag(SEARCH);
        Fragment restoredSpark = getChildFragmentManager().findFragmentByTag(SPARK);
        fragmentMap.put(SEARCH, restoredSearch != null ? restoredSearch : new SquareFragment());
        fragmentMap.put(SPARK, restoredSpark != null ? restoredSpark : new SparkFragment());

        // Must run after fragmentMap is filled, because adding the selected tab calls
        // showFragment, which reads the map.
        initTopTabs();
        renderTopLikeNum();
        showTopLikeTip();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onShow() {
        // Waits 100 ms before applying; light mode is used only when position 0 (the search tab,
        // added first) is selected, and the null check covers the view being unbound before the
        // delay ends.
        new Handler().postDelayed(() -> {
            UiViewHelper.setStatusBarLightMode(getActivity(), topTabs != null && topTabs.getSelectedTabPosition() == 0);
        }, 100);
    }

    @Override
    public void onHide() {
        // With this page hidden, light mode is restored no matter which tab was active.
        UiViewHelper.setStatusBarLightMode(getActivity(), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search child gets results; the spark child is not forwarded anything from here.
        if (fragmentMap.get(SEARCH) != null) {
            fragmentMap.get(SEARCH).onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.match_filter_btn)
    void onFilterClick() {
        Intent filterIntent = new Intent(getActivity(), SearchFilterActivity.class);
        filterIntent.putExtra("type", selectedFilterType);
        // Example: on the search tab with search type "verified", the intent carries type
        // "square_filter" and hideVerify=true; on the spark tab it carries "swipe_Filter" and no
        // hideVerify.
        if ("square_filter".equals(selectedFilterType) && "verified".equals(selectedSearchType)) {
            filterIntent.putExtra("hideVerify", true);
        }
        ((BaseActivity) getActivity()).startNextActivity(filterIntent, AnimationProxy.ANIMATOR_ORIENTATION_UP_DOWN);
    }

    @OnClick(R.id.match_liked_btn)
    void onTopLikeClick() {
        Intent likeIntent = new Intent(getActivity(), LikeListActivity.class);
        likeIntent.putExtra("likeme", true);
        ((BaseActivity) getActivity()).startNextActivity(likeIntent, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    /**
     * Delivered on the main thread because renderTopLikeNum changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeChange(BadgeChangeEvent event) {
        renderTopLikeNum();
    }

    public void setSearchType(String selectedSearchType) {
        this.selectedSearchType = selectedSearchType;
    }

    private void renderTopLikeNum() {
        // Example: a count of 3 shows the badge with "3"; a count of 0 hides it, although its text
        // is still set to "0".
        int likeNum = UserInfoHolder.getMyBadge().newLikeMeCount;
        topLikeNumView.setVisibility(likeNum > 0 ? View.VISIBLE : View.GONE);
        topLikeNumView.setText(Integer.valueOf(likeNum).toString());
    }

    private void initTopTabs() {
        topTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView title = customView.findViewById(R.id.toolbar_tab_item_title);
                title.setTextSize(19f);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                View indicator = customView.findViewById(R.id.toolbar_tab_item_indicator);
                indicator.setVisibility(View.VISIBLE);
                // Shows (or first adds) the child before the header is restyled for the new tab.
                showFragment((String) tab.getTag());

                // The spark tab gets white icons, indicator and title; the search tab gets black
                // ones.
                boolean spark = SPARK.equals(tab.getTag());
                selectedFilterType = spark ? "swipe_Filter" : "square_filter";
                topLikeButton.setImageResource(spark ? R.drawable.ic_liked_w : R.drawable.ic_liked);
                topFilterButton.setImageResource(spark ? R.drawable.ic_filter_w : R.drawable.ic_filter);
                indicator.setBackgroundResource(spark ? R.drawable.layout_bg_white_c5 : R.drawable.layout_bg_black_c5);
                title.setTextColor(spark ? Color.WHITE : Color.BLACK);
                // Reapplies the status bar mode for the tab that has just been selected.
                onShow();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView title = customView.findViewById(R.id.toolbar_tab_item_title);
                title.setTextSize(18f);
                title.setTypeface(Typeface.DEFAULT);
                // The deselected title takes the colour of the newly selected tab's theme: black
                // when leaving spark for search, white when leaving search for spark.
                title.setTextColor(SPARK.equals(tab.getTag()) ? Color.BLACK : Color.WHITE);
                View indicator = customView.findViewById(R.id.toolbar_tab_item_indicator);
                indicator.setVisibility(View.INVISIBLE);
                // Hiding rather than removing keeps the child and its state for the next time its
                // tab is selected.
                hideFragment((String) tab.getTag());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The search tab must be added first because onShow treats position 0 as the light-header
        // tab; spark starts selected.
        addTab(getString(R.string.search), SEARCH, false);
        addTab(getString(R.string.spark), SPARK, true);
        topTabs.setTabRippleColor(null);
    }

    private void addTab(String title, String tag, boolean selected) {
        TabLayout.Tab tab = topTabs.newTab();
        tab.setCustomView(getTabTitleView(title));
        tab.setTag(tag);
        topTabs.addTab(tab, selected);
    }

    private View getTabTitleView(String title) {
        // Inflated with no parent; the tab view attaches it when setCustomView is called.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_top_tab_item_w, null);
        TextView text = view.findViewById(R.id.toolbar_tab_item_title);
        text.setText(title);
        return view;
    }

    private void showFragment(String tag) {
        selectedFragment = fragmentMap.get(tag);
        FragmentManager childFm = getChildFragmentManager();
        FragmentTransaction ft = childFm.beginTransaction();
        // The first selection adds the child under its tag so it can be found again after
        // recreation; later selections only show it.
        if (childFm.getFragments().contains(selectedFragment)) {
            ft.show(selectedFragment);
        } else {
            ft.add(R.id.quick_match_main_frame, selectedFragment, tag);
        }
        ft.commit();
    }

    private void hideFragment(String tag) {
        Fragment f = fragmentMap.get(tag);
        FragmentManager childFm = getChildFragmentManager();
        FragmentTransaction ft = childFm.beginTransaction();
        // If the child was never added, the transaction commits with nothing in it.
        if (childFm.getFragments().contains(f)) ft.hide(f);
        ft.commit();
    }

    // The tip is shown at most once per day, and only when there are new likes.
    private void showTopLikeTip() {
        // The date string is compared as text with the stored value, so a value saved in a
        // different format counts as a new day.
        String curDateStr = TimeTool.getFormatTime(new Date(), TimeTool.stdSimple);
        String lastRecordDateStr = SharedPrefTool.getStringData("sp_flag", "top_like_tip");
        if (!curDateStr.equals(lastRecordDateStr) && UserInfoHolder.getMyBadge().newLikeMeCount > 0) {
            topLikeTipView.setVisibility(View.VISIBLE);
            // Starting from alpha 0 lets the first animation fade the tip in.
            topLikeTipView.setAlpha(0);

            View tipView = topLikeTipView;
            // Timeline: wait 3000 ms, fade in over 300 ms, wait another 3000 ms, fade out over 300
            // ms, then set the tip to GONE.
            toggleTopTipView(true, () -> {
                toggleTopTipView(false, () -> tipView.setVisibility(View.GONE), 3000);
            }, 3000);

            // Saved at once rather than after the animation, so leaving the screen early still
            // counts as having shown the tip today.
            SharedPrefTool.updatePreference("sp_flag", "top_like_tip", curDateStr);
        }
    }

    private void toggleTopTipView(boolean isVisible, Runnable endAction, long duration) {
        // Returns when the view is unbound; in that case the end action never runs.
        if (topLikeTipView == null) return;
        // The local copy keeps the delayed callback using the view even if unbind later clears the
        // field.
        View tipView = topLikeTipView;
        tipView.postDelayed(() -> {
            tipView.animate()
                    .alpha(isVisible ? 1f : 0f)
                    .setDuration(300)
                    .withEndAction(endAction)
                    .start();
        }, duration);
    }
}
