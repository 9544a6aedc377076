/*
 * Runs the main screen: five tab fragments in a NoScrollViewPager, switched by a TabLayout whose
 * tabs use custom icon-and-text views. With no session id, onCreate sends the user to
 * WelcomeActivity. Otherwise it registers with EventBus, builds the pager and tabs, and draws the
 * badge dots. EventBus events refresh those dots, jump to tab 2, or show rating and coin dialogs.
 * setShrinkOn arms a lifecycle pairing: onPause scales the main frame down with rounded corners,
 * and the next onResume scales it back. Location updates are likewise tied to onResume and
 * onPause.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.SessionManager;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.BadgeChangeEvent;
import com.zalrivik.transhookup.transd.event.ContactStatusChangeEvent;
import com.zalrivik.transhookup.transd.event.MarkUnreadEvent;
import com.zalrivik.transhookup.transd.event.ShowRatingEvent;
import com.zalrivik.transhookup.transd.event.ShowSwipeEvent;
import com.zalrivik.transhookup.transd.event.SignCoinEvent;
import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.presentation.fragment.ConnectionFragment;
import com.zalrivik.transhookup.transd.presentation.fragment.ContactFragment;
import com.zalrivik.transhookup.transd.presentation.fragment.MatchFragment;
import com.zalrivik.transhookup.transd.presentation.fragment.MomentFragment;
import com.zalrivik.transhookup.transd.presentation.fragment.MyCenterFragment;
import com.zalrivik.transhookup.transd.presentation.fragment.TabFragment;
import com.zalrivik.transhookup.transd.presentation.view.NoScrollViewPager;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {

    private Unbinder unbinder;

    @BindView(R.id.home_main_pv)
    NoScrollViewPager mPagerView;
    @BindView(R.id.home_top_nav)
    TabLayout topTabs;
    @BindView(R.id.home_fr)
    View mainFrame;
    @BindView(R.id.home_top_bg)
    View topBgView;

    /**
     * tabIcons, tabSelectIcons and tabTexts are parallel arrays read by tab position. Their order
     * must match fragmentList, and each array needs at least as many entries as there are
     * fragments, five now.
     */
    private int[] tabIcons = {R.drawable.bo_meet_nor, R.drawable.bo_moments_nor, R.drawable.bo_chat_nor, R.drawable.bo_like_nor, R.drawable.bo_me_nor};
    private int[] tabSelectIcons = {R.drawable.bo_meet_sel, R.drawable.bo_moments_sel, R.drawable.bo_chat_sel, R.drawable.bo_like_sel, R.drawable.bo_me_sel};
    private int[] tabTexts = {R.string.search, R.string.moments, R.string.messages, R.string.likes, R.string.me};

    /**
     * Set by setShrinkOn. While it is true, onPause shrinks the frame, and the next onResume
     * restores it and clears the flag.
     */
    private boolean shrinkOn = false;

    /**
     * Holds the tab fragments in tab order. The pager adapter, the tab listener and
     * onActivityResult all index into or loop over this list.
     */
    private ArrayList<TabFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_home);
        unbinder = ButterKnife.bind(this);

        // With no session id, the screen goes to WelcomeActivity and skips EventBus registration
        // and tab setup, so topTabs stays empty. initMainFrame still runs in both cases.
        if (Common.empty(SessionManager.getSessionId())) {
            logoutWhenSessionLose();
        } else {
            // EventBus rejects registering the same subscriber twice, hence the check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            initBottomNavigation();
            // The badge dots need the tabs to exist, so this must follow initBottomNavigation.
            renderTopIndicator();
        }

        initMainFrame();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

        // Unregisters only when registered, which is not the case after the no-session path.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the new-version check on every start, including returns from other activities.
        Common.checkIfNewVersionAvailable(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // restoreFrame reverses the shrink done in onPause. The flag is then cleared, so later
        // pauses leave the frame alone until setShrinkOn is called again.
        if (shrinkOn) {
            restoreFrame();
            shrinkOn = false;
        }

        // Location updates are registered here and unregistered in onPause, so they run only while
        // this screen is in the foreground.
        LocalLocationManager.getInstance().registerLocationUpdate();
        BusiLogic.updateLocation(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shrinkOn) {
            shrinkFrame();
        }

        LocalLocationManager.getInstance().unregisterLocationUpdate();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can arrive after the session was lost; in that case it goes to the welcome
        // screen instead of switching tabs.
        if (Common.empty(SessionManager.getSessionId())) {
            logoutWhenSessionLose();
            return;
        }

        // setIntent makes later getIntent calls return this new intent.
        setIntent(intent);

        // init_page picks a tab index and defaults to 0 when absent. For example, init_page=2
        // selects the third tab, whose text is R.string.messages. Values outside 0..4 are ignored.
        int targetPage = intent.getIntExtra("init_page", 0);
        Log.i("HomeActivity", "turn to page: " + targetPage);
        if ((targetPage >= 0) & (topTabs != null) && (targetPage <= 4)) {
            topTabs.getTabAt(targetPage).select();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to every tab fragment, whichever one started the request, so each
        // fragment has to check requestCode itself.
        for (Fragment f : fragmentList) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * These handlers run on the main thread because they touch views. They fire only while this
     * screen is registered, which requires a session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeChange(BadgeChangeEvent ev) {
        renderBadgeIndicator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactStatusChange(ContactStatusChangeEvent ev) {
        renderMessageIndicator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkMessageRead(MarkUnreadEvent ev) {
        renderMessageIndicator();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSwipe(ShowSwipeEvent ev) {
        // Index 2 is the third tab, whose text is R.string.messages.
        topTabs.getTabAt(2).select();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowRating(ShowRatingEvent ev) {
        BusiLogic.showRatingDialog(this, ev.unlockUid);
    }

    /**
     * Because this subscriber is sticky, a SignCoinEvent posted before registration is delivered
     * during register in onCreate, before the tabs exist. It only shows a dialog, which closes
     * when dlg_earn_ok is tapped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSignCoin(SignCoinEvent ev) {
        DialogFactory.showCenterDialog(this, R.layout.dialog_earn_coins, Common.dip2px(50), (dialog, view) -> {
            if (view.getId() == R.id.dlg_earn_ok) {
                dialog.dismiss();
            }
        });
    }

    private void initBottomNavigation() {
        fragmentList.add(new MatchFragment());
        fragmentList.add(new MomentFragment());
        fragmentList.add(new ContactFragment());
        fragmentList.add(new ConnectionFragment());
        fragmentList.add(new MyCenterFragment());

        // A limit equal to the page count keeps all five fragments attached, so switching tabs
        // does not recreate their views.
        mPagerView.setOffscreenPageLimit(fragmentList.size());
        // The adapter is set before any tab is added, because adding the first tab as selected
        // calls onTabSelected, which moves the pager.
        mPagerView.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT));
        /*
         * AddOnTabSelectedListener must be added before tabs are initialized
         */
        topTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                ImageView imageView = customView.findViewById(R.id.bottom_nav_item_icon);
                // The position indexes both the parallel arrays and fragmentList; the selected
                // icon and green text mark the current tab.
                imageView.setImageResource(tabSelectIcons[tab.getPosition()]);

                TextView textView = customView.findViewById(R.id.bottom_nav_item_text);
                textView.setTextColor(Color.parseColor("#28D9B0"));
                // Passing false switches pages without a scroll animation. onShow then tells the
                // fragment it is now the visible tab.
                mPagerView.setCurrentItem(tab.getPosition(), false);
                fragmentList.get(tab.getPosition()).onShow();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reset tab icon
                View customView = tab.getCustomView();
                ImageView imageView = customView.findViewById(R.id.bottom_nav_item_icon);
                imageView.setImageResource(tabIcons[tab.getPosition()]);

                TextView textView = customView.findViewById(R.id.bottom_nav_item_text);
                textView.setTextColor(Color.parseColor("#CCCCCC"));

                // onHide pairs with onShow, so on each tab switch the old fragment gets onHide and
                // the new one gets onShow.
                fragmentList.get(tab.getPosition()).onHide();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        for (int i = 0; i < fragmentList.size(); i++) {
            // Only index 0 is added as selected, which fires onTabSelected once to show the first
            // page and call its onShow.
            addTab(i, (i == 0));
        }

        // Make it flat
        topTabs.setTabRippleColor(null);
    }

    private void addTab(int tabIndex, boolean selected) {
        TabLayout.Tab tab = topTabs.newTab();
        tab.setCustomView(getTabView(tabIndex));
        tab.setTag(tabIndex);
        topTabs.addTab(tab, selected);
    }

    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_nav_item, null);
        ImageView imageView = view.findViewById(R.id.bottom_nav_item_icon);
        imageView.setImageResource(tabIcons[position]);

        TextView textView = view.findViewById(R.id.bottom_nav_item_text);
        textView.setText(tabTexts[position]);
        return view;
    }

    private void renderTopIndicator() {
        renderBadgeIndicator();
        renderMessageIndicator();
    }

    private void renderMessageIndicator() {
        // Tab 2 shows a dot when the total unread count is above zero.
        renderIndicator(2, UserInfoHolder.getInstance().getAllUnreadCount());
    }

    private void renderBadgeIndicator() {
        // Tabs 1, 3 and 4 take their dots from the badge counts for moments, links and
        // notifications.
        renderIndicator(1, UserInfoHolder.getMyBadge().newMomentCount);
        renderIndicator(3, UserInfoHolder.getMyBadge().getNewLinkCount());
        renderIndicator(4, UserInfoHolder.getMyBadge().newNotificationCount);
    }

    private void renderIndicator(int position, int number) {
        // Any count above zero shows the dot, while zero or a negative count hides it with GONE.
        // The tab at this position must already exist.
        topTabs.getTabAt(position).getCustomView().findViewById(R.id.bottom_nav_item_indicator).setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Serves pages straight from fragmentList, so the pager and the tabs share the same fragment
     * instances and the same order.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }

    private void logoutWhenSessionLose() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing activities in the task, leaving
        // WelcomeActivity as its root, and finish then ends this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startNextActivity(intent);
        finish();
    }

    private void initMainFrame() {
        // Clipping to the outline is what lets the rounded outline set in shrinkFrame clip the
        // frame's content.
        mainFrame.setClipToOutline(true);
    }

    private void shrinkFrame() {
        mainFrame.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Common.dip2px(10));
            }
        });
        topBgView.setVisibility(View.VISIBLE);
        Log.i("HomeAct", "mh: " + mainFrame.getHeight());
        // Shrinks the frame's height by 80dp. For a 1600px frame where 80dp is 160px, scale = 1 -
        // 160/1600 = 0.9, applied to both axes over 300ms.
        float scale = 1 - Common.dip2px(80) * 1.0f / mainFrame.getHeight();
        mainFrame.animate().scaleX(scale).scaleY(scale).setDuration(300).start();
    }

    private void restoreFrame() {
        topBgView.setVisibility(View.GONE); // no latency
        // The rectangular outline is restored only in withEndAction, so the corners stay rounded
        // while the frame grows back.
        mainFrame.animate().scaleX(1).scaleY(1).setDuration(300).withEndAction(() -> {
            mainFrame.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                }
            });
        }).start();
    }

    /**
     * Arms the shrink for the next onPause; the following onResume undoes it.
     */
    public void setShrinkOn() {
        shrinkOn = true;
    }

}
