/*
 * Hosts three record lists in one tabbed screen and swaps between them as tabs change.
 * onCreateView binds the tab strip, fills fragmentMap, then adds the tabs, selecting the first.
 * For each title, fragmentMap reuses a child fragment already held under that title as its tag, or
 * else builds a new one with a fixed argument bundle. Selecting a tab shows its fragment, adding
 * it on first visit. Unselecting hides it, so fragments stay attached and keep their state between
 * switches. Each title serves as map key, tab tag and fragment tag, so the titles must stay
 * distinct.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.proto.Badge;

import java.util.HashMap;
import java.util.Map;

public class ConnectionFragment extends TabFragment {
    private Unbinder unbinder;
    @BindView(R.id.connection_top_tabs)
    TabLayout topTabs;


    /**
     * Last fragment shown; it is written only in showFragment.
     */
    private Fragment selectedFragment;
    private Map<String, Fragment> fragmentMap = new HashMap<>();
    /**
     * Resolved from the app context when the fragment is constructed. The array order sets the tab
     * order and matches the builders in initSubFragments by index.
     */
    private String[] tabTitles = {
            TransDApp.getContext().getString(R.string.likes),
            TransDApp.getContext().getString(R.string.visitors),
            TransDApp.getContext().getString(R.string.favorites)
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_connections, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Must run before initTabs, because adding the first tab as selected fires onTabSelected,
        // which reads fragmentMap.
        initSubFragments();
        initTabs();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so it is null when no view was made; unbinding
        // clears topTabs.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    /**
     * After recreation the child manager may still hold fragments under these tags, and reusing
     * them avoids adding a second copy to the frame.
     */
    private void initSubFragments() {
        Fragment restoredLike = getChildFragmentManager().findFragmentByTag(tabTitles[0]);
        Fragment restoredVisitor = getChildFragmentManager().findFragmentByTag(tabTitles[1]);
        Fragment restoredFavMe = getChildFragmentManager().findFragmentByTag(tabTitles[2]);
        fragmentMap.put(tabTitles[0], restoredLike != null ? restoredLike : getLikeFragment());
        fragmentMap.put(tabTitles[1], restoredVisitor != null ? restoredVisitor : getVisitorFragment());
        fragmentMap.put(tabTitles[2], restoredFavMe != null ? restoredFavMe : getFavMeFragment());
    }

    private void initTabs() {

        // The listener is set before any tab is added, so the first tab's selection already shows
        // its fragment. A selected tab gets 19sp bold text and a visible indicator; an unselected
        // one goes back to 18sp normal text with the indicator gone.
        topTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView titleText = customView.findViewById(R.id.toolbar_tab_item_title);
                titleText.setTextSize(19);
                titleText.setTypeface(Typeface.DEFAULT_BOLD);
                customView.findViewById(R.id.toolbar_tab_item_indicator).setVisibility(View.VISIBLE);

                // The tag set in addTab is the title, which is the fragmentMap key.
                showFragment((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView titleText = customView.findViewById(R.id.toolbar_tab_item_title);
                titleText.setTextSize(18);
                titleText.setTypeface(Typeface.DEFAULT);
                customView.findViewById(R.id.toolbar_tab_item_indicator).setVisibility(View.GONE);
                hideFragment((String) tab.getTag());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Only index 0 is added as selected.
        for (int i = 0; i < tabTitles.length; i++) {
            addTab(tabTitles[i], i == 0);
        }
        topTabs.setTabRippleColor(null);
    }

    private void addTab(String title, boolean select) {
        TabLayout.Tab tab = topTabs.newTab();
        tab.setCustomView(getTabTitleView(title));
        tab.setTag(title);
        topTabs.addTab(tab, select);
    }

    private View getTabTitleView(String title) {
        // The view is inflated with no parent; the tab takes it as its custom view.
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_top_tab_item, null);
        ((TextView) v.findViewById(R.id.toolbar_tab_item_title)).setText(title);
        return v;
    }

    private void showFragment(String tag) {
        selectedFragment = fragmentMap.get(tag);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A fragment already added is only shown. On its first visit it is added to the frame
        // under its title tag, which initSubFragments looks up after recreation.
        if (fragmentManager.getFragments().contains(selectedFragment)) {
            fragmentTransaction.show(selectedFragment);
        } else {
            fragmentTransaction.add(R.id.quick_match_main_frame, selectedFragment, tag);
        }
        fragmentTransaction.commit();
    }

    private void hideFragment(String tag) {
        Fragment fragment = fragmentMap.get(tag);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // If the fragment was never added, an empty transaction is committed.
        if (fragmentManager.getFragments().contains(fragment)) {
            fragmentTransaction.hide(fragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Keys are read by RecordListFragment. This is the only bundle that sets "lazy", and it
     * differs from the others in its service, its "index" key and type "3".
     */
    private Fragment getLikeFragment() {
        final Bundle args = new Bundle();
        args.putString("service", "user/history");
        args.putBoolean("need_membership", true);
        args.putInt("no_data_icon", R.drawable.pic_visit);
        args.putInt("no_data_tip", R.string.no_like_me_tip);
        args.putInt("unblock_text", R.string.like_vip_text);
        args.putInt("vip_tip", R.string.like_vip_tip);
        args.putString("index_key", "index");
        args.putString("type", "3");
        args.putInt("badge_type", Badge.TYPE_LIKE_ME);
        args.putBoolean("lazy", true);
        return RecordListFragment.newInstance(args);
    }

    /**
     * Matches the favorites bundle except for service, texts, icon and badge type; both use
     * "time_index" and type "2".
     */
    private Fragment getVisitorFragment() {
        final Bundle args = new Bundle();
        args.putString("service", "connection/viewed_me_list");
        args.putBoolean("need_membership", true);
        args.putInt("no_data_icon", R.drawable.pic_liked_me);
        args.putInt("no_data_tip", R.string.no_visitor_tip);
        args.putInt("unblock_text", R.string.visit_vip_text);
        args.putInt("vip_tip", R.string.visit_vip_tip);
        args.putString("index_key", "time_index");
        args.putString("type", "2");
        args.putInt("badge_type", Badge.TYPE_VIEWED_ME);
        return RecordListFragment.newInstance(args);
    }

    private Fragment getFavMeFragment() {
        final Bundle args = new Bundle();
        args.putString("service", "connection/followed_list");
        args.putBoolean("need_membership", true);
        args.putInt("no_data_icon", R.drawable.pic_no_fav);
        args.putInt("no_data_tip", R.string.no_fav_me_tip);
        args.putInt("unblock_text", R.string.fav_vip_text);
        args.putInt("vip_tip", R.string.fav_vip_tip);
        args.putString("index_key", "time_index");
        args.putString("type", "2");
        args.putInt("badge_type", Badge.TYPE_FAV);
        return RecordListFragment.newInstance(args);

    }
}
