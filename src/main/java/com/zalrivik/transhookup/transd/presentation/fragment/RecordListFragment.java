/*
 * Shows a paged two-column grid of People records loaded from a server service named in the
 * fragment arguments, with pull-to-refresh and load-more from SmartRefreshLayout. onCreateView
 * reads the arguments, registers with EventBus, binds views, and initPullRefresh schedules an
 * autoRefresh that runs loadData(true). loadData sends page, per_page, type and, for later pages,
 * a cursor; its callback appends new People to recordList, then showResult notifies the adapter
 * and switches the VIP banner and empty view. recordList, page, lastIndex and lastCount are shared
 * by the request callback, the EventBus handlers and the adapter. On membership lists, users who
 * are neither VIP nor trans see blurred avatars, hidden names and locations, and cannot load more
 * pages.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.BlockUserEvent;
import com.zalrivik.transhookup.transd.event.UnlockProfileEvent;
import com.zalrivik.transhookup.transd.event.VipStatusChangeEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.ProfileEditActivity;
import com.zalrivik.transhookup.transd.presentation.image.BlurTransformation;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class RecordListFragment extends Fragment {
    /**
     * Argument keys read in onCreateView; the unlock text key's value is "unblock_text", so
     * callers must use this constant rather than a literal.
     */
    public static final String SERVICE = "service";
    public static final String NEED_MEMBERSHIP = "need_membership";
    public static final String NO_DATA_ICON = "no_data_icon";
    public static final String NO_DATA_TIP = "no_data_tip";
    public static final String VIP_TIP = "vip_tip";
    public static final String UNLOCK_BUTTON_TEXT = "unblock_text";
    public static final String PARAMS = "params";
    public static final String INDEX_KEY = "index_key";

    /**
     * Sent as the per_page request parameter; kept as a string because the params map holds
     * strings.
     */
    private static final String NUMBER_PER_PAGE = "20";

    @BindView(R.id.record_list_vip_tip)
    TextView vipTipView;
    @BindView(R.id.record_list_vip_button)
    TextView vipButtonView;
    @BindView(R.id.record_list_vip_fr)
    View vipTipFrame;
    @BindView(R.id.record_list_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.record_list_view)
    RecyclerView recordListView;
    @BindView(R.id.record_list_no_data)
    View noDataView;
    @BindView(R.id.record_no_data_icon)
    ImageView noDataIconView;
    @BindView(R.id.record_no_data_text)
    TextView noDataTipView;
    @BindView(R.id.record_no_data_button)
    View noDataButton;

    private RecordAdapter mAdapter;
    /**
     * Page last requested: set to 1 on pull-down, incremented on load-more, and rolled back when a
     * request fails or returns nothing.
     */
    private int page;
    private String service;
    private String type;
    private ArrayList<People> recordList = new ArrayList<>();
    private boolean isNeedMembership = false;
    private int noDataIcon;
    private int noDataTipText;
    private int unlockButtonText;
    private int vipTipText;
    /**
     * Name of the cursor parameter. When it is "index" the cursor is the last person's id;
     * otherwise it is that item's add_time.
     */
    private String indexKey;
    private String lastIndex;
    /**
     * Number of items the adapter has already been told about; showResult uses it to choose
     * between a full refresh and a range insert.
     */
    private int lastCount;
    /**
     * When true, the badge reset is skipped on the first resume only.
     */
    private boolean lazyBadge = false;
    /**
     * Read with a default of 0, which disables the badge reset.
     */
    private int badgeType;

    private Unbinder unbinder;

    public static RecordListFragment newInstance(Bundle params) {
        RecordListFragment fragment = new RecordListFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_record_list, container, false);
        // The isRegistered check keeps a recreated view from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            service = getArguments().getString(SERVICE);
            isNeedMembership = getArguments().getBoolean(NEED_MEMBERSHIP, false);
            // Only the icon, tip, button and banner texts have defaults; badge_type falls back to
            // 0, lazy to false, and type and the index key to null.
            noDataIcon = getArguments().getInt(NO_DATA_ICON, R.drawable.pic_liked_me);
            noDataTipText = getArguments().getInt(NO_DATA_TIP, R.string.no_like_me_tip);
            unlockButtonText = getArguments().getInt(UNLOCK_BUTTON_TEXT, R.string.unlock_view_all);
            vipTipText = getArguments().getInt(VIP_TIP, R.string.not_miss_any_chance);
            badgeType = getArguments().getInt("badge_type");
            indexKey = getArguments().getString(INDEX_KEY);
            type = getArguments().getString("type");
            lazyBadge = getArguments().getBoolean("lazy");
        }
        // Runs after binding, because each init step writes to bound views.
        initVipTipView();
        initRecycleView();
        initPullRefresh();
        initNoDataView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With lazy set, the first resume only clears the flag, and every later resume resets the
        // badge.
        if (!lazyBadge) {
            resetUserBadge();
        } else {
            lazyBadge = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the view, because every handler touches views or the adapter, which are
        // gone after unbind.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusChange(VipStatusChangeEvent event) {
        initVipTipView();
        refreshPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUser(BlockUserEvent message) {
        // The lookup relies on People.equals with a probe People built from only the id.
        int idx = recordList.indexOf(new People(message.userId));
        if (idx >= 0) {
            recordList.remove(idx);
            mAdapter.notifyItemRemoved(idx);
            // Rebinds the rows after the removed one so they match their new positions.
            mAdapter.notifyItemRangeChanged(idx, recordList.size() - idx);
            // Keeps lastCount equal to the rows shown. For example, with 20 shown, blocking one
            // leaves 19, so a next page of 20 is inserted at 19.
            if (lastCount > 0) {
                lastCount--;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockProfile(UnlockProfileEvent event) {
        // Rebinding the row recomputes shouldMask, so a profile unlocked under the stored unlock
        // id is shown unmasked.
        int idx = recordList.indexOf(new People(event.uid));
        if (idx >= 0) {
            mAdapter.notifyItemChanged(idx);
        }
    }

    @OnClick(R.id.record_list_vip_button)
    void onVipClick() {
        BusiLogic.openVipUpgrade((BaseActivity) getActivity());
    }

    @OnClick(R.id.record_no_data_button)
    void onCompleteProfile() {
        ((BaseActivity) getActivity()).startNextActivity(getActivity(), ProfileEditActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    private void initVipTipView() {
        vipTipView.setText(vipTipText);
        vipButtonView.setText(unlockButtonText);
    }

    private void initRecycleView() {
        // Two columns; calcWidth in the adapter sizes each cell to half the screen to match.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recordListView.setLayoutManager(layoutManager);
        mAdapter = new RecordAdapter();
        recordListView.setAdapter(mAdapter);
    }

    private void initPullRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> loadData(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // For non-VIP users on membership lists, load-more just stops the spinner without a
            // request, so only page 1 is ever shown.
            if (!isNeedMembership || UserInfoHolder.isVip()) {
                loadData(false);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        // The autoRefresh fires the refresh listener above, which is what makes the first
        // loadData(true) call.
        refreshLayout.postDelayed(() -> {
            refreshLayout.autoRefresh();
        }, 150);
    }

    private void initNoDataView(View rootView) {
        noDataIconView.setImageResource(noDataIcon);
        noDataTipView.setText(noDataTipText);
        noDataButton.setVisibility(this.isNeedMembership ? View.VISIBLE : View.GONE);
    }

    private void refreshPage() {
        // Resetting lastCount to 0 makes the next showResult do a full notifyDataSetChanged
        // instead of a range insert.
        lastCount = 0;
        noDataView.setVisibility(View.GONE);
        recordList.clear();
        mAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    private void loadData(final boolean isPullDown) {
        // For example, a load-more after page 3 requests page 4, while any pull-down requests page
        // 1.
        page = isPullDown ? 1 : page + 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", Integer.valueOf(page).toString());
        params.put("per_page", NUMBER_PER_PAGE);
        params.put("type", type);
        // The first page has no cursor; later pages send lastIndex under the parameter named by
        // indexKey.
        if (!isPullDown) params.put(indexKey, lastIndex);
        NetworkService.getInstance().submitRequest(getActivity(), service, params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject response) {
                // Unbind nulls the bound fields, so a null list view means the view was destroyed
                // before the response came back.
                if (recordListView == null) return;
                stopRefreshState(false, false);
                if (page > 1) {
                    // Undoes the increment from loadData, so the next load-more asks for the same
                    // page again; page 1 stays 1.
                    page--;
                }
                showResult();
            }

            @Override
            public void onSuccess(JSONObject response) {
                JSONArray items = response.optJSONArray("items");
                // The list is cleared only when the response has items, so a pull-down that
                // returns nothing keeps the old rows.
                if (!Common.empty(items)) {
                    if (isPullDown) {
                        recordList.clear();
                        lastCount = 0;
                    }
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (!Common.empty(item)) {
                            People people = People.fromJSON(item);
                            // Skips people already listed, so overlapping pages add no duplicates,
                            // and the cursor only advances on newly added people.
                            if (!recordList.contains(people)) {
                                recordList.add(people);
                                //lastIndex
                                if (indexKey.equals("index")) {
                                    lastIndex = people.id;
                                } else {
                                    lastIndex = item.optString("add_time");
                                }
                            }
                        }
                    }
                }
                // recordList has already been updated at this point even if the view is gone; only
                // the UI work is skipped.
                if (recordListView == null) return;
                // showResult runs before lastCount is updated, so it compares the old count with
                // the new size. For example, 20 shown and 40 now listed inserts 20 rows at
                // position 20.
                showResult();
                lastCount = recordList.size();
                // An empty page marks the end and rolls page back, though never below 1.
                boolean allLoaded = items == null || items.length() == 0;
                if (allLoaded && page > 1) {
                    page--;
                }
                // noMoreData is true only for an empty page, and it matters only for load-more.
                stopRefreshState(true, allLoaded);
            }

            private void stopRefreshState(boolean success, boolean noMoreData) {
                // The flag captured from loadData decides which of the two spinners to stop;
                // load-more finishes after a 100 ms delay.
                if (isPullDown) {
                    refreshLayout.finishRefresh(success);
                } else {
                    refreshLayout.finishLoadMore(100, success, noMoreData);
                }
            }
        }, false);
    }

    private void showResult() {
        // Zero or one known item, such as after a first load, pull-down or refreshPage, triggers a
        // full refresh. Otherwise only rows beyond lastCount are inserted, and a page of
        // duplicates inserts nothing.
        if (lastCount <= 1) {
            mAdapter.notifyDataSetChanged();
        } else {
            if (recordList.size() > lastCount) {
                mAdapter.notifyItemRangeInserted(lastCount, recordList.size() - lastCount);
            }
        }
        // The upgrade banner appears only for non-VIP users on a membership list that has at least
        // one row.
        boolean showVipTip = !UserInfoHolder.isVip() && isNeedMembership && recordList.size() > 0;
        vipTipFrame.setVisibility(showVipTip ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(recordList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void resetUserBadge() {
        // Skipped when there is no badge type, or when the fragment is not resumed or is hidden.
        if (badgeType <= 0 || !isResumed() || isHidden()) return;
        BusiLogic.resetBadge(getActivity(), badgeType);
    }

    /**
     * Looks up the grid cell's child views once, so binding does not repeat findViewById.
     */
    private static class RecordViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nickView;
        TextView locationView;
        View albumView;
        TextView albumCountView;
        View nickMaskView;
        View locationMaskView;
        ImageView videoIcon;

        public RecordViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.record_item_avatar);
            nickView = itemView.findViewById(R.id.record_item_nick);
            locationView = itemView.findViewById(R.id.record_item_location);
            albumView = itemView.findViewById(R.id.record_item_album_fr);
            albumCountView = itemView.findViewById(R.id.record_item_album_num);
            nickMaskView = itemView.findViewById(R.id.record_item_nick_mask);
            locationMaskView = itemView.findViewById(R.id.record_item_location_mask);
            videoIcon = itemView.findViewById(R.id.record_item_video);
        }
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {

        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            // Inflated without a parent, so the layout's root size is not applied;
            // onBindViewHolder sets the size instead.
            View view = layoutInflater.inflate(R.layout.layout_record_grid_item, null);
            return new RecordViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecordViewHolder holder, int position) {
            // If dip2px(12f) is 36 on a 1080 px screen, the width is (1080 - 36) / 2 = 522 and the
            // height is (int) 626.4 = 626.
            int width = this.calcWidth();
            int height = (int) (width * 1.2);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
            People people = recordList.get(position);
            // Masking needs a membership list and a user who is neither VIP nor trans, and it is
            // lifted for the single profile id stored under unlock_profile.
            boolean shouldMask = isNeedMembership && !UserInfoHolder.isVip() && !UserInfoHolder.isTrans()
                    && !people.id.equals(SharedPrefTool.getStringData("sp_flag", "unlock_profile"));
            // Masked avatars are blurred (40, 4) and then rounded; unmasked ones are only rounded.
            // Both skip the memory cache.
            Glide.with(getActivity()).load(MediaUtils.getMediaUrl(people.headImage, MediaUtils.AVATAR, people.id))
                    .apply(new RequestOptions().skipMemoryCache(true).priority(Priority.HIGH)
                            .apply(RequestOptions.bitmapTransform(shouldMask ?
                                    new MultiTransformation<>(new BlurTransformation(getContext(), 40, 4), new GlideRoundTransform(5f))
                                    : new GlideRoundTransform(5f)))).into(holder.avatarView);
            holder.nickView.setText(shouldMask ? "" : people.nickname);
            holder.nickMaskView.setVisibility(shouldMask ? View.VISIBLE : View.GONE);
            // A distance strictly between 0 and 200 is shown as formatted kilometres; anything
            // else, including 0, falls back to ProfileHelper's location text.
            String location = shouldMask ? "" : people.distance > 0 && people.distance < 200 ? Common.formatKMDistance(people.distance)
                    : ProfileHelper.getLocationText(people);
            holder.locationView.setText(location);
            holder.locationMaskView.setVisibility(shouldMask ? View.VISIBLE : View.GONE);
            Glide.with(getActivity()).load(R.drawable.video).into(holder.videoIcon);
            // The video icon shows only when the person has a non-empty video value.
            holder.videoIcon.setVisibility(Common.empty(people.video) ? View.GONE : View.VISIBLE);
            // The listener captures shouldMask as it was at bind time, so an unlock changes tap
            // behaviour only after the row is rebound.
            holder.itemView.setOnClickListener(v -> {
                if (shouldMask) {
                    long now = System.currentTimeMillis();
                    long ratingTime = SharedPrefTool.getLongData("sp_flag", "show_rating");
                    // the unlock dialog is offered only when nothing is unlocked yet and more than 48 hours have passed
                    if (!Common.empty(SharedPrefTool.getStringData("sp_flag", "unlock_profile"))
                            || now - ratingTime <= 172800000L) {
                        BusiLogic.openVipUpgrade((BaseActivity) getActivity());
                    } else {
                        DialogFactory.showUnlockProfileDialog(getActivity(), people.id);
                    }
                } else {
                    BusiLogic.openUserInfo((BaseActivity) getActivity(), people, false);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the fragment's shared recordList directly, so every change to it must be
            // followed by a notify call.
            return recordList.size();
        }

        private int calcWidth() {
            int screenWidth = UiViewHelper.getScreenWidth(getActivity());
            // 12 dp is taken from the screen width before halving for the two columns.
            return (screenWidth - Common.dip2px(12f)) / 2;
        }
    }
}
