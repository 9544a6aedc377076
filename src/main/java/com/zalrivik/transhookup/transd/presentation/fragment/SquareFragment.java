/*
 * Shows a paged grid of people fetched from the "match/play" endpoint, with four tabs that pick
 * the search type and a map-location filter stored under "square_filter". Selecting a tab,
 * changing a filter or clearing the map location all go through refreshResult, which empties the
 * list and triggers the refresh layout; its refresh and load-more listeners call doSearch.
 * doSearch then appends the response to resultList, which the adapter reads directly. The fields
 * page, curStartIndex and searchType tie these steps together, so each request's paging and the
 * adapter notifications depend on them staying in step. The grid shows two columns, or one for the
 * nearby tab.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.BlockUserEvent;
import com.zalrivik.transhookup.transd.event.UserFilterEvent;
import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.MapFilterActivity;
import com.zalrivik.transhookup.transd.presentation.activity.SearchFilterActivity;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.refreshlist.SafeGridLayoutManager;
import com.zalrivik.transhookup.transd.presentation.view.square.BaseItem;
import com.zalrivik.transhookup.transd.presentation.view.square.ItemViewFactory;
import com.zalrivik.transhookup.transd.proto.AdsFadePeople;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.SearchFilter;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SquareFragment extends Fragment {
    @BindView(R.id.square_refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.square_grid_view) RecyclerView recyclerView;
    @BindView(R.id.square_no_data) View noDataView;
    @BindView(R.id.square_tabs) TabLayout typeTabs;
    @BindView(R.id.search_no_data_icon) ImageView noDataIcon;
    @BindView(R.id.search_no_data_tip) TextView noDataTip;
    @BindView(R.id.search_no_data_filter) TextView noDataButton;
    @BindView(R.id.square_verify_tip_title) TextView verifyTipTitleView;
    @BindView(R.id.square_verify_tip_intro) TextView verifyTipIntroView;
    @BindView(R.id.square_verify_tip_fr) View verifyTipView;
    @BindView(R.id.square_verify_tip_btn) TextView verifyTipButton;
    @BindView(R.id.square_verify_tip_bt2) TextView verifyBottomTipView;
    @BindView(R.id.square_map_search_intro) View mapSearchIntroView;
    @BindView(R.id.square_map_search_text) TextView mapSearchTextView;
    @BindView(R.id.square_map_search_clear) View mapSearchClearButton;
    @BindView(R.id.square_map_search_tip) View mapSearchTipView;

    /**
     * Created once in initRecyclerView and also used by the refresh and error paths, so
     * initRecyclerView must run before any of them.
     */
    private SearchResultAdapter mAdapter;
    /**
     * Backing list shared by the adapter and doSearch; it holds people and AdsFadePeople ad
     * entries mixed together.
     */
    private List<People> resultList = new ArrayList<>();
    private Unbinder unbinder;
    private static final int NUMBER_PER_PAGE = 20;
    /**
     * One-based page of the last request; a failed or empty load-more rolls it back so the next
     * attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * List size before the latest append. showResult reads it to choose between a full refresh (0)
     * and a ranged insert starting at this index.
     */
    private int curStartIndex = 0;
    /**
     * Parallel to searchTypes by index: each label here matches the request value at the same
     * position, and index 3 is the nearby type that isNearby checks.
     */
    private int[] types = {R.string.active, R.string.new_t, R.string.verified, R.string.nearby};
    private String[] searchTypes = {"last_login", "newbies", "verified", "near"};
    /**
     * Null until a tab is selected; sent to the server as filter_type and read again by isNearby,
     * isLock and onFilterClick.
     */
    private String searchType;
    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_square, container, false);
        // Binding must come first, because every init step below touches the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Guarded so that a recreated view does not register the same fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecyclerView();
        // Starts the first load on a 100 ms delay, so it fires after initTabs below has attached
        // its listener and added the first tab as selected, which sets searchType.
        initRefreshLayout();
        initBottomTipView();
        initMapSearchIntroView();
        renderMapSearchViews();
        initTabs();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, ButterKnife sets the bound fields to null, which is why the delayed
        // callbacks and network callbacks below check refreshLayout or mapSearchIntroView for
        // null.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The intro is only visible on the first creation (see initMapSearchIntroView); it then
        // hides itself 2.5 s after the fragment starts.
        if (mapSearchIntroView.getVisibility() == View.VISIBLE) {
            mapSearchIntroView.postDelayed(() -> {
                // The view may have been unbound by the time this runs.
                if (mapSearchIntroView != null) {
                    mapSearchIntroView.setVisibility(View.GONE);
                }
            }, 2500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == Globals.REQ_LOCATION_SEARCH) {
            if (data != null) {
                // Result of the map picker launched in onMapSearch; the chosen filter is saved
                // before the views are rendered from it.
                SearchFilter filter = (SearchFilter) data.getSerializableExtra("filter");
                UserInfoHolder.getInstance().saveSearchFilter("square_filter", filter);
                // A location is treated as set when either coordinate is non-zero. For a user who
                // is neither VIP nor trans, this records the map_filter_free flag the first time
                // such a filter is chosen.
                if ((filter.latitude != 0 || filter.longitude != 0)
                        && !UserInfoHolder.isVip() && !UserInfoHolder.isTrans()
                        && SharedPrefTool.getIntData("sp_flag", "map_filter_free") != 1) {
                    SharedPrefTool.updatePreference("sp_flag", "map_filter_free", 1);
                }
                renderMapSearchViews();
                refreshResult();
            }
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockUserEvent event) {
        // Finds the blocked user by building a People probe for event.userId. The match depends on
        // People.equals treating the probe as equal to the listed entry.
        int index = resultList.indexOf(new People(event.userId, "", "", 0, 1));
        if (index != - 1) {
            resultList.remove(index);
            mAdapter.notifyItemRemoved(index);
            // Rebinds the items after the removed one, because their positions shifted and
            // onBindViewHolder depends on position.
            mAdapter.notifyItemRangeChanged(index, resultList.size() - index);
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onFilterSelected(UserFilterEvent event) {
        // Other screens post the same event type with their own filter keys; only this screen's
        // key triggers a reload.
        if ("square_filter".equals(event.type)) {
            refreshResult();
        }
    }

    @OnClick(R.id.square_verify_tip_btn)
    void onVerifyTipButtonClick() {
        BusiLogic.openVipUpgrade((BaseActivity) getActivity());
    }

    @OnClick(R.id.search_filter_button)
    void onFilterClick() {
        Intent intent = new Intent(getActivity(), SearchFilterActivity.class);
        intent.putExtra("type", "square_filter");
        // On the verified tab the filter screen hides its verify option, and on the nearby tab it
        // shows a distance option.
        if (searchTypes[2].equals(searchType)) {
            intent.putExtra("hideVerify", true);
        }
        if (searchTypes[3].equals(searchType)) {
            intent.putExtra("showDistance", true);
        }
        ((BaseActivity)getActivity()).startNextActivity(intent, AnimationProxy.ANIMATOR_ORIENTATION_UP_DOWN);
    }

    @OnClick(R.id.square_map_search_clear)
    void onMapSearchClear() {
        // Sets the views the same way renderMapSearchViews does for an empty location, then
        // reloads without the map filter.
        UserInfoHolder.getInstance().resetMapSearchFilter("square_filter");
        mapSearchTextView.setText(R.string.arb_position);
        mapSearchClearButton.setVisibility(View.GONE);
        mapSearchTipView.setVisibility(View.VISIBLE);
        refreshResult();
    }

    @OnClick(R.id.square_map_search)
    void onMapSearch() {
        Intent intent = new Intent(getActivity(), MapFilterActivity.class);
        // Launched for a result, which comes back in onActivityResult under REQ_LOCATION_SEARCH.
        intent.putExtra("type", "square_filter");
        ((BaseActivity) getActivity()).startNextActivityForResult(intent, Globals.REQ_LOCATION_SEARCH, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.square_map_search_intro_close)
    void onMapSearchIntroClose() {
        mapSearchIntroView.setVisibility(View.GONE);
    }

    private void initTabs() {
        // The listener is attached before any tab is added, so adding the first tab as selected
        // already runs onTabSelected.
        typeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabItemTitle = tab.getCustomView().findViewById(R.id.search_tab_item_text);
                tabItemTitle.setTextColor(getResources().getColor(R.color.white));
                tabItemTitle.setTypeface(Typeface.DEFAULT_BOLD);
                tabItemTitle.setBackgroundResource(R.drawable.layout_bg_main_c25);
                // The tag set in addTab carries the request value, for example "near" for the
                // nearby tab.
                searchType = (String) tab.getTag();
                // Cleared here; showResult shows it again once the new results arrive, if the tab
                // is locked.
                verifyTipView.setVisibility(View.GONE);
                setParentSearchType();
                refreshResult();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabItemTitle = tab.getCustomView().findViewById(R.id.search_tab_item_text);
                tabItemTitle.setTextColor(getResources().getColor(R.color.gray_999));
                tabItemTitle.setTypeface(Typeface.DEFAULT);
                tabItemTitle.setBackgroundResource(R.drawable.bg_trans);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Builds one tab per entry of types and searchTypes, selecting only index 0 (the
        // "last_login" type).
        for (int i = 0; i < types.length; i++) {
            addTab(getString(types[i]), searchTypes[i], i == 0);
        }
        typeTabs.setTabRippleColor(null);
    }

    private void addTab(String text, String tag, boolean selected) {
        TabLayout.Tab newTab = typeTabs.newTab();
        newTab.setCustomView(getTabTitleView(text));
        newTab.setTag(tag);
        typeTabs.addTab(newTab, selected);
    }

    private View getTabTitleView(String text) {
        // Inflated without a parent, because TabLayout attaches the custom view itself.
        View view = getLayoutInflater().inflate(R.layout.layout_search_tab_item, null);
        TextView tabItemTitle = view.findViewById(R.id.search_tab_item_text);
        tabItemTitle.setText(text);
        return view;
    }

    private void setParentSearchType() {
        // Keeps the enclosing MatchFragment informed of the current type; when nested in any other
        // parent, nothing is sent.
        Fragment parent = getParentFragment();
        if (parent instanceof MatchFragment) {
            ((MatchFragment) parent).setSearchType(searchType);
        }
    }

    private void initBottomTipView() {
        // Shows the monthly price on the verify button once billing details are loaded; otherwise
        // the button keeps its layout text.
        List<SkuDetails> skuList = TransDApp.getBillingHelper().getSkuDetails();
        if (!Common.empty(skuList)) {
            for (SkuDetails skuDetails : skuList) {
                if ("transd_vip_1m".equals(skuDetails.getSku())) {
                    verifyTipButton.setText(getString(R.string.one_month_price, skuDetails.getPrice()));
                }
            }
        }
    }

    private void initMapSearchIntroView() {
        // The flag is written as soon as the intro is shown, so it appears only on the first view
        // creation ever.
        if (SharedPrefTool.getIntData("sp_flag", "show_map_search_intro") != 1) {
            mapSearchIntroView.setVisibility(View.VISIBLE);
            SharedPrefTool.updatePreference("sp_flag", "show_map_search_intro", 1);
        }
    }

    private void renderMapSearchViews() {
        SearchFilter filter = UserInfoHolder.getInstance().getSearchFilter("square_filter");
        // An empty location string means no map filter, and the label falls back to the
        // arbitrary-position text.
        boolean isMapSearch = !Common.empty(filter.location);
        mapSearchTextView.setText(isMapSearch ? filter.location : getString(R.string.arb_position));
        if (isMapSearch) {
            // Posted so that the width cap is applied after layout. The cap is the screen width
            // minus 115 dp; for example, a 1080 px screen at density 3 gives 1080 − 345 = 735 px.
            mapSearchTextView.post(() -> {
                int realWidth = UiViewHelper.getScreenWidth(getActivity()) - Common.dip2px(115);
                UiViewHelper.resetViewMaxWidth(mapSearchTextView, realWidth);
            });
        }
        mapSearchClearButton.setVisibility(isMapSearch ? View.VISIBLE : View.GONE);
        mapSearchTipView.setVisibility(isMapSearch ? View.GONE : View.VISIBLE);
    }

    private void initRecyclerView() {
        // Two columns by default; refreshResult switches to one for nearby. The layout manager
        // reports exceptions to refreshLayoutOnException, which rebuilds the list.
        SafeGridLayoutManager layoutManager = new SafeGridLayoutManager(getActivity(), 2, e -> refreshLayoutOnException());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SearchResultAdapter();
        // Stable ids come from getItemId, which uses the person's numeric id.
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only while the one-time video tip has not been shown yet, and only when
                // scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && SharedPrefTool.getIntData("sp_flag", "show_video_tip") != 1) {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    for (int i = 0; i <= (lastPosition - firstPosition); i++) {
                        // Child i is taken as the item at adapter position firstPosition + i; both
                        // the tip's gender and its anchor rely on that mapping.
                        View viewItem = recyclerView.getChildAt(i);
                        if (viewItem == null) {
                            continue;
                        }
                        View playIcon = viewItem.findViewById(R.id.square_item_video);
                        if (playIcon == null) {
                            continue;
                        }
                        int screenHeight = UiViewHelper.getScreenHeight(getActivity());
                        int centerY = screenHeight / 2;
                        int[] xy = new int[2];
                        playIcon.getLocationOnScreen(xy);
                        boolean female = true;
                        try {
                            // If the index is out of range, the tip falls back to the female
                            // wording.
                            female = resultList.get(firstPosition + i).isFemale();
                        } catch (Exception e) {
                            Log.e("SquareItem", "Can not get people index=" + (firstPosition + i));
                        }
                        // Show the tip once, for a video icon near the vertical center of the screen
                        if (playIcon.getVisibility() == View.VISIBLE
                                && xy[1] < centerY + Common.dip2px(50) && xy[1] > centerY - Common.dip2px(50)) {
                            showVideoTipWindow(playIcon, female, xy[0], xy[1]);
                            SharedPrefTool.updatePreference("sp_flag", "show_video_tip", 1);
                            break;
                        }
                    }
                }
            }
        });
    }

    private void showVideoTipWindow(View playIcon, boolean female, int x, int y) {
        int screenWidth = UiViewHelper.getScreenWidth(getActivity());
        int halfScreenWidth = screenWidth / 2;
        // Icons in the left half get the left-pointing layout. For example, on a 1080 px screen, x
        // = 300 is less than 540, so it uses the left layout with a −92 dp horizontal offset
        // instead of −192 dp.
        int contentLayoutId = x < halfScreenWidth ? R.layout.popwin_video_tip_left : R.layout.popwin_video_tip;
        PopupWindow popupWindow = new PopupWindow(LayoutInflater.from(getContext()).inflate(contentLayoutId, null), Common.dip2px(230), Common.dip2px(40));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView textView = popupWindow.getContentView().findViewById(R.id.tip_text);
        textView.setText(getContext().getString(R.string.get_videos, getContext().getString(female ? R.string.she_t : R.string.he_t)));
        popupWindow.getContentView().findViewById(R.id.tip_close).setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        // Dismisses the popup after 2 s unless the close button already did.
        new Handler().postDelayed(() -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }, 2000);
        popupWindow.showAsDropDown(playIcon, -Common.dip2px(x < halfScreenWidth ? 92 : 192), -Common.dip2px(2));
    }

    private void initRefreshLayout() {
        // The refresh listener reloads from page 1; the load-more listener asks for the next page.
        refreshLayout.setOnRefreshListener((layout) -> doSearch(true));
        refreshLayout.setOnLoadMoreListener(layout -> doSearch(false));
        loadData();
    }

    /**
     * Resets paging and the list, then reloads from scratch after a layout manager error.
     */
    private void refreshLayoutOnException() {
        curStartIndex = 0;
        page = 1;
        resultList.clear();
        // RecyclerView refuses adapter notifications while it is computing a layout, so in that
        // case the notify and the reload are deferred to the next message.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(() -> {
                mAdapter.notifyDataSetChanged();
                loadData();
            });
        } else {
            mAdapter.notifyDataSetChanged();
            loadData();
        }
    }

    private void loadData() {
        noDataView.setVisibility(View.GONE);
        // The null check covers the case where the view was destroyed during the 100 ms delay.
        refreshLayout.postDelayed(()-> { if (refreshLayout != null) refreshLayout.autoRefresh(); }, 100);
    }

    private void doSearch(boolean refresh) {
        // Example: when loading more after page 3, the request asks for page 4; if that fails or
        // returns nothing, page goes back to 3.
        page = refresh ? 1 : (page + 1);
        boolean isAd = AdsFadePeople.isEnable(page);
        HashMap<String, String> options = new HashMap<>();
        options.put("filter_type", searchType);
        options.put("type", "2");
        options.put("page", Integer.toString(page));
        // Leave one slot of the page for the ad item
        options.put("per_page", Integer.valueOf(NUMBER_PER_PAGE - (isAd ? 1 : 0)).toString());
        SearchFilter filter = UserInfoHolder.getInstance().getSearchFilter("square_filter");
        if (filter != null) {
            SearchFilter.fillRequestParams(filter, options);
            // Map-filter coordinates take precedence, sent as lat/long. Otherwise the nearby tab
            // needs the device location, sent as lx (longitude) and ly (latitude).
            if (filter.latitude != 0 || filter.longitude != 0) {
                options.put("lat", Double.valueOf(filter.latitude).toString());
                options.put("long", Double.valueOf(filter.longitude).toString());
            } else if (searchTypes[3].equals(searchType)) {
                Location location = LocalLocationManager.getInstance().getLocation();
                // Without a device fix, the nearby search is not sent: the location error is shown
                // and the spinner is stopped.
                if (location == null) {
                    showLocationError();
                    finishRefreshOrLoad(refresh);
                    return;
                }
                options.put("lx", Double.valueOf(location.getLongitude()).toString());
                options.put("ly", Double.valueOf(location.getLatitude()).toString());
            }
        }
        // Blocks tab switching while a request is in flight; finishRefreshOrLoad re-enables it on
        // both the success and failure paths.
        enableTypeTabs(false);
        NetworkService.getInstance().submitRequest(getActivity(), "match/play", options, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject json) {
                finishRefreshOrLoad(refresh);
                if (page > 1) page--;
                // The view may have been destroyed while the request was pending.
                if (refreshLayout == null) {
                    return;
                }
                int errorCode = json.optInt("error_code", 0);
                // Error code 100 shows the offline view with a retry button; any other error just
                // re-renders the current list.
                if (errorCode == ErrorCode.ErrorCode_100) {
                    showNetworkError();
                } else {
                    showResult();
                }
            }

            @Override
            public void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("match");
                if (!Common.empty(data) && data.length() > 0) {
                    // A refresh replaces the list, and curStartIndex is reset to 0 so that
                    // showResult does a full refresh instead of a ranged insert.
                    if (refresh) {
                        resultList.clear();
                        curStartIndex = 0;
                    }
                    Iterator<String> keys= data.keys();
                    int i = 0;
                    while (keys.hasNext()) {
                        People people = People.fromJSON(data.optJSONObject(keys.next()));
                        // The ad is placed before the seventh person of this response (i == 6),
                        // and never on the nearby tab. On a refresh it therefore lands at list
                        // index 6; responses with six or fewer people get no ad.
                        if (i == 6 && isAd && !isNearby()) {
                            resultList.add(new AdsFadePeople(page));
                        }
                        // People already in the list are skipped, so overlapping pages do not
                        // create duplicate rows or duplicate stable ids.
                        if (!resultList.contains(people)) {
                            resultList.add(people);
                        }
                        i++;
                    }
                }
                if (refreshLayout != null) {
                    // showResult must run before curStartIndex is updated. For example, with 40
                    // rows already present plus 19 new ones, it notifies an insert of 19 at index
                    // 40, and curStartIndex then becomes 59.
                    showResult();
                }
                curStartIndex = resultList.size();
                finishRefreshOrLoad(refresh);
                // A missing or empty "match" object rolls the page back, so the next load-more
                // asks for the same page again.
                if (Common.empty(data)) {
                    if (page > 1) page--;
                }
            }
        }, false);
    }

    private void finishRefreshOrLoad(boolean refresh) {
        // Returns early after the view is destroyed, which leaves the tabs disabled and the
        // spinner untouched.
        if (refreshLayout == null) {
            return;
        }
        enableTypeTabs(true);
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    // Swallows touches on the tabs while disabled
    private void enableTypeTabs(boolean enabled) {
        // Takes the TabLayout's first child to be the LinearLayout holding the tab views.
        LinearLayout tabStrip = (LinearLayout) typeTabs.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Returning true consumes the touch, so taps are ignored while disabled and passed on
            // normally when enabled.
            tabStrip.getChildAt(i).setOnTouchListener((v, event) -> !enabled);
        }
    }

    private void showResult() {
        if (curStartIndex == 0) {
            mAdapter.notifyDataSetChanged();
        } else {
            if (resultList.size() > curStartIndex) {
                mAdapter.notifyItemRangeInserted(curStartIndex, resultList.size() - curStartIndex);
            }
        }
        // The verify upsell appears over results only on the locked nearby tab.
        verifyTipView.setVisibility(isLock() && mAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        showIfNoDataError();
    }

    private boolean isLock() {
        // The nearby tab is locked for users who are neither VIP nor trans.
        return isNearby() && !UserInfoHolder.isVip() && !UserInfoHolder.isTrans();
    }

    private void showIfNoDataError() {
        // Sets only the icon and texts for the empty-results state; the button's click listener is
        // left as it is.
        noDataView.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        noDataIcon.setImageResource(R.drawable.no_people);
        noDataTip.setText(R.string.no_people_tip);
        noDataButton.setText(R.string.filter_settings);
    }

    private void showNetworkError() {
        // The offline view only appears when the list is empty; existing rows stay visible
        // instead.
        noDataView.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        noDataIcon.setImageResource(R.drawable.no_net);
        noDataTip.setText(R.string.no_net_connection);
        noDataButton.setText(R.string.refresh);
        noDataButton.setOnClickListener(view -> refreshResult());
    }

    private void showLocationError() {
        // Shown regardless of current rows, with a button that opens this app's system settings
        // page under REQ_LOCATION.
        noDataView.setVisibility(View.VISIBLE);
        noDataIcon.setImageResource(R.drawable.pic_location);
        noDataTip.setText(R.string.no_location_tip);
        noDataButton.setText(R.string.go_settings);
        noDataButton.setOnClickListener(view ->
           Common.goSystemSetting(getActivity(), Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Globals.REQ_LOCATION));
    }

    private void refreshResult() {
        // Clearing the list first makes the next showResult a full refresh and keeps stale rows
        // off screen during the reload.
        curStartIndex = 0;
        resultList.clear();
        mAdapter.notifyDataSetChanged();
        noDataView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        SafeGridLayoutManager layoutManager = (SafeGridLayoutManager) recyclerView.getLayoutManager();
        // The span count must match calcWidth's divisor: one column for nearby, otherwise two.
        if (layoutManager != null) layoutManager.setSpanCount(isNearby() ? 1 : 2);
        // autoRefresh is only triggered immediately when the layout is idle; otherwise it is
        // retried after 400 ms, once the current refresh or load-more has had time to finish.
        if (refreshLayout.getState() == RefreshState.None) {
            refreshLayout.autoRefresh();
        } else {
            refreshLayout.postDelayed(() -> { if (refreshLayout != null) refreshLayout.autoRefresh(); }, 400);
        }
    }

    private boolean isNearby() {
        return searchTypes[3].equals(searchType);
    }

    private class SearchResultAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ItemViewFactory.createItemView(getActivity(), viewType);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Example: a 1080 px screen with 12 dp = 36 px gives (1080 − 36) / 2 = 522 px per card
            // in two columns, and a height of 522 × 1.3, truncated to 678 px.
            int width = calcWidth();
            People item = resultList.get(position);
            holder.cardView.setLayoutParams(new ViewGroup.LayoutParams(width, (int) (width * 1.3)));
            // The third argument is true only for positions after the tenth on the nearby tab.
            holder.cardView.setData(item, width, (position > 9 && isNearby()));
        }

        @Override
        public int getItemCount() {
            return resultList.size();
        }

        @Override
        public long getItemId(int position) {
            People item = resultList.get(position);
            // Falls back to the position when the item is null or has an empty id; otherwise the
            // id string is parsed as a long.
            return item == null ? position : Common.empty(item.id) ? position : Long.parseLong(item.id);
        }

        @Override
        public int getItemViewType(int position) {
            // Ads report their own type, which ItemViewFactory uses to build a matching view;
            // every person uses type 0.
            People item = resultList.get(position);
            if (item instanceof AdsFadePeople) {
                return ((AdsFadePeople) item).type;
            }
            return 0;
        }

        private int calcWidth() {
            return (UiViewHelper.getScreenWidth(getActivity()) - Common.dip2px(12)) / (isNearby() ? 1 : 2);
        }

    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        BaseItem cardView;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast requires every view built by ItemViewFactory to be a BaseItem.
            cardView = (BaseItem) itemView;
        }
    }
}
