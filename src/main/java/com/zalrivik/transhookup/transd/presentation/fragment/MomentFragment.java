/*
 * Hosts three moment list tabs (new, hot, favourite), a new-moment badge, a link to the
 * notification list, and a post button that opens PostMomentActivity. Each tab selection replaces
 * the frame's content with that tab's MomentListFragment from fragmentMap. Camera and gallery
 * picks go through ExImagePicker with results forwarded from onActivityResult; PickerCallback
 * turns the image URI into a path and opens the post screen with it. Permission results pass
 * through EasyPermissions, which calls takePhoto or pickFromGallery again once the permission is
 * granted.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.BadgeChangeEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MomentNotifyListActivity;
import com.zalrivik.transhookup.transd.presentation.activity.PostMomentActivity;
import com.zalrivik.transhookup.transd.presentation.image.ConfigPickCallback;
import com.zalrivik.transhookup.transd.presentation.image.ExImagePicker;
import com.zalrivik.transhookup.transd.presentation.image.ImageSelectCallback;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.proto.MomentType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MomentFragment extends TabFragment implements ImageSelectCallback {
    @BindView(R.id.moment_top_tabs)
    TabLayout momentTabs;
    @BindView(R.id.moment_ntf_num)
    TextView newMomentCountView;
    @BindView(R.id.moment_pic_btn_fr)
    View postButton;

    private Unbinder unbinder;

    /**
     * These localized titles are map keys, tab tags and tab labels at once, so two equal strings
     * would make tabs share one list.
     */
    private final String NEW = TransDApp.getContext().getString(R.string.new_t);
    private final String HOT = TransDApp.getContext().getString(R.string.hot);
    private final String FAVOR = TransDApp.getContext().getString(R.string.favorite);

    private Map<String, Fragment> fragmentMap = new HashMap<>();

    private ExImagePicker imagePicker = new ExImagePicker();
    private PickerCallback pickerCallback = new PickerCallback();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_moment_tabs, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Picked images are used without a cropping step.
        imagePicker.setCropImage(false);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initTabs();

        renderTopNewMomentCount();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {
        // Stops video in every list, not just the visible one; the cast expects every map value to
        // be a MomentListFragment.
        for (String fragName : fragmentMap.keySet()) {
            MomentListFragment momentListFragment = (MomentListFragment)fragmentMap.get(fragName);
            if (momentListFragment != null) {
                momentListFragment.stopCurrentVideo();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker matches its own request codes and reports through pickerCallback.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions calls the @AfterPermissionGranted method for this request code once all
        // of its permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeChange(BadgeChangeEvent event) {
        renderTopNewMomentCount();
    }

    @OnClick(R.id.moment_ntf_num)
    void onNewMomentClick() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(),
                MomentNotifyListActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.moment_pic_btn_fr)
    void onCreateNew() {
        // An empty path opens the post screen with no picture chosen in advance.
        createNewMoment("");
    }

    /**
     * Runs again automatically after the REQ_TAKE_PHOTO permission request is granted.
     */
    @AfterPermissionGranted(Globals.REQ_TAKE_PHOTO)
    @Override
    public void takePhoto() {
        imagePicker.startCamera(this, pickerCallback);
    }

    @AfterPermissionGranted(Globals.REQ_GALLERY)
    @Override
    public void pickFromGallery() {
        imagePicker.startGallery(this, pickerCallback);
    }

    private void createNewMoment(String picPath){
        Intent intent = new Intent(getActivity(), PostMomentActivity.class);
        intent.putExtra("path", picPath);
        ((BaseActivity) getActivity()).startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_UP_DOWN);
    }

    private void initTabs() {
        // New list fragments are created on every onCreateView; none are looked up by tag.
        fragmentMap.put(NEW, MomentListFragment.newInstance(MomentType.NEW));
        fragmentMap.put(HOT, MomentListFragment.newInstance(MomentType.HOT));
        fragmentMap.put(FAVOR, MomentListFragment.newInstance(MomentType.FAV));

        momentTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView title = customView.findViewById(R.id.toolbar_tab_item_title);
                title.setTextSize(22f);
                title.setTypeface(Typeface.DEFAULT_BOLD);

                View indicator = customView.findViewById(R.id.toolbar_tab_item_indicator);
                indicator.setVisibility(View.VISIBLE);
                // Only selection swaps content; because replace removes the previous list,
                // unselection just restyles the tab.
                showFragment((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView title = customView.findViewById(R.id.toolbar_tab_item_title);
                title.setTextSize(18f);
                title.setTypeface(Typeface.DEFAULT);

                View indicator = customView.findViewById(R.id.toolbar_tab_item_indicator);
                // GONE here, unlike the INVISIBLE used in MatchFragment, so the unselected tab's
                // indicator takes no space.
                indicator.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // NEW is added as selected, which fires onTabSelected and puts its list into the frame.
        addTab(NEW, true);
        addTab(HOT, false);
        addTab(FAVOR, false);
        momentTabs.setTabRippleColor(null);

    }

    private void addTab(String title, boolean selected) {
        TabLayout.Tab tab = momentTabs.newTab();
        tab.setCustomView(getTabTitleView(title));
        tab.setTag(title);
        momentTabs.addTab(tab, selected);
    }

    private View getTabTitleView(String title) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_top_tab_item, null);
        TextView text = view.findViewById(R.id.toolbar_tab_item_title);
        text.setText(title);
        return view;
    }

    private void renderTopNewMomentCount() {
        int newMomentNum = UserInfoHolder.getMyBadge().newMomentCount;
        newMomentCountView.setVisibility(newMomentNum > 0 ? View.VISIBLE : View.GONE);
        newMomentCountView.setText(Integer.valueOf(newMomentNum).toString());
    }

    private void showFragment(String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Replace removes whatever list is in the frame; selecting that tab again reuses the same
        // instance from the map and builds a new view for it.
        transaction.replace(R.id.moment_main_frame, fragmentMap.get(tag));
        transaction.commit();
    }

    public void setPostButtonVisible(boolean visible) {
        // Requires the view to be bound, so it may only be called between onCreateView and
        // onDestroyView.
        postButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * An inner class, so a picked image can reach createNewMoment on this fragment.
     */
    private class PickerCallback extends ConfigPickCallback {
        @Override
        public void onPickImage(Uri imageUri) {
            // The path returned by MediaUtils.parseImageUri becomes the "path" extra for the post
            // screen.
            createNewMoment(MediaUtils.parseImageUri(getActivity(), imageUri, "moment_image.jpg"));
        }
    }
}
