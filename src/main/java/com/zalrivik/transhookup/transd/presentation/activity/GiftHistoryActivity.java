/*
 * Shows a two-tab gift history screen in which each tab swaps one of two GiftListFragment
 * instances into the gift_frame container. onCreate styles the status bar, inflates the layout and
 * binds views. It then fills fragmentMap before building the tabs. That order matters because
 * adding the first tab as selected fires onTabSelected, which looks up the fragment by the tab's
 * tag. Tags and map keys are the same localized title strings, and that shared string is what
 * links a tab to its fragment.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.fragment.GiftListFragment;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.HashMap;
import java.util.Map;

public class GiftHistoryActivity extends BaseActivity {

    @BindView(R.id.gift_tabs)
    TabLayout topTabs;

    private Unbinder unbinder;

    /**
     * Keyed by the localized tab title, which is the same string addTab stores as each tab's tag,
     * so both must come from the same string resources.
     */
    private Map<String, Fragment> fragmentMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_gift_history);
        unbinder = ButterKnife.bind(this);
        initListFragments();
        initTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        // AnimationProxy is called only after super.onBackPressed has started finishing this
        // screen.
        super.onBackPressed();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @OnClick(R.id.gift_back)
    void onBack() {
        onBackPressed();
    }

    private void initListFragments() {
        // The sent and received lists differ only in the number passed to newInstance, 1 for sent
        // and 2 for received.
        fragmentMap.put(getString(R.string.gift_sent), GiftListFragment.newInstance(1));
        fragmentMap.put(getString(R.string.gift_received), GiftListFragment.newInstance(2));
    }

    /**
     * Registers the styling and showing listener first. It then adds received as the selected tab,
     * so received sits on the left and its onTabSelected shows its fragment at launch; sent
     * follows unselected. Setting the ripple color to null removes the touch ripple.
     */
    private void initTabs() {
        /*
         * AddOnTabSelectedListener must be added before tabs are initialized
         */
        topTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is the TextView built by getTabTitleView, so the cast holds. It
                // turns bold, black and 17sp, and then the fragment matching the tab's tag is
                // shown.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(17);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(Color.BLACK);

                showFragment((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the 16sp, gray, regular look that getTabTitleView gives a new tab.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(16);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(getResources().getColor(R.color.gray_666));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        // Reverse order
        addTab(getString(R.string.gift_received), true);
        addTab(getString(R.string.gift_sent), false);

        // Make it flat
        topTabs.setTabRippleColor(null);
    }

    private void addTab(String name, boolean selected) {
        TabLayout.Tab tab = topTabs.newTab();
        // The custom view replaces the default tab label, which is why both listener methods style
        // this TextView directly.
        tab.setCustomView(getTabTitleView(name));
        // The tag holds the title so onTabSelected can find the fragment in fragmentMap.
        tab.setTag(name);
        topTabs.addTab(tab, selected);
    }

    private View getTabTitleView(String name){
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.gray_666));
        textView.setText(name);
        return textView;
    }

    private void showFragment(String name) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment gift_frame holds and adds the chosen one, so only one
        // list shows at a time. Tapping the current tab again does nothing, because
        // onTabReselected is empty.
        trans.replace(R.id.gift_frame, fragmentMap.get(name));
        trans.commit();
    }

}
