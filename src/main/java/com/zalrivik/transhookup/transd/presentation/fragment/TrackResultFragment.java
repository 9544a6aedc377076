/*
 * Shows a pull-to-refresh, paged list of people fetched from a server endpoint. The endpoint name,
 * request type, paging key, and empty-state icon and text all come from the fragment arguments.
 * onCreateView reads those arguments, sets up the list and the refresh handlers, then starts an
 * automatic refresh. Both refresh and load more go to loadData, which requests 20 items and merges
 * the JSON reply into trackList. showResult compares the list size with lastCount and turns the
 * difference into adapter notifications. While the view exists, a BlockUserEvent from EventBus
 * removes that user from the list.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.event.BlockUserEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.message.MessageUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class TrackResultFragment extends Fragment {

    /**
     * Argument keys read in onCreateView; 'type' and 'badge_type' are read by their literal keys
     * instead.
     */
    public static final String SERVICE = "service";
    public static final String NO_DATA_ICON = "no_data_icon";
    public static final String NO_DATA_TIP = "no_data_tip";
    public static final String INDEX_KEY = "index_key";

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

    /**
     * Returned by ButterKnife.bind and used in onDestroyView to null the bound views, which is why
     * the network callbacks check recordListView for null.
     */
    private Unbinder unbinder;

    private String service;
    private String type;
    /**
     * Paging cursor sent on load more: the id or the add_time string of the last item added,
     * depending on indexKey.
     */
    private String lastIndex;
    /**
     * List size as of the last successful load, used to tell appended rows apart from a full
     * rebuild.
     */
    private int lastCount;

    private int noDataIcon;
    private int noDataTipText;
    /**
     * Request parameter name for the paging cursor; the value "index" also makes people ids the
     * cursor instead of add_time.
     */
    private String indexKey;

    private TrackItemAdapter mAdapter;

    /**
     * Backing list for the adapter; every change to it is followed by an adapter notification.
     */
    private List<People> trackList = new ArrayList<>();

    /**
     * The bundle is expected to use the keys above; without a SERVICE entry the requests have no
     * service name, and the icon and tip fall back to defaults.
     */
    public static TrackResultFragment newInstance(Bundle bundle){
        TrackResultFragment fragment = new TrackResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_list, container, false);

        // The check matters because EventBus throws when a subscriber that is already registered
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        unbinder = ButterKnife.bind(this, view);

        if(getArguments() != null) {
            service = getArguments().getString(SERVICE);
            noDataIcon = getArguments().getInt(NO_DATA_ICON, R.drawable.pic_liked_me);
            noDataTipText = getArguments().getInt(NO_DATA_TIP, R.string.no_like_me_tip);
            indexKey = getArguments().getString(INDEX_KEY, "index");
            type = getArguments().getString("type");
            // getInt returns 0 when badge_type is absent, so the badge is reset only for a
            // positive type.
            if (getArguments().getInt("badge_type") > 0) BusiLogic.resetBadge(getActivity(), getArguments().getInt("badge_type"));
        }

        initRecycleView();
        initPullRefresh();
        initNoDataView(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockUser(BlockUserEvent blockUserEvent) {
        // The row is found through People equality with an instance built from the blocked id.
        // Example: removing row 3 of 10 leaves 9 rows, so rows 3 to 8 (9 - 3 = 6 items) are
        // rebound with their new positions.
        int position = trackList.indexOf(new People(blockUserEvent.userId));
        if(position >= 0){
            trackList.remove(position);
            mAdapter.notifyItemRemoved(position);
            mAdapter.notifyItemRangeChanged(position, trackList.size() - position);

            // Keeps lastCount equal to the list size, so the next showResult counts only genuinely
            // new rows as inserted.
            if(lastCount > 0){
                lastCount -= 1;
            }
        }
    }

    private void initRecycleView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recordListView.setLayoutManager(layoutManager);

        mAdapter = new TrackItemAdapter();
        recordListView.setAdapter(mAdapter);
    }

    private void initPullRefresh(){
        // The lambda parameter shadows the field. Both handlers call loadData, with true for
        // refresh and false for load more.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData(true);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadData(false);
        });

        // The null check covers the view being unbound before the 150 ms delay ends, since unbind
        // nulls this field.
        refreshLayout.postDelayed(() -> { if (refreshLayout != null) refreshLayout.autoRefresh(); }, 150);
    }

    /**
     * Uses the resource ids taken from the arguments, or the defaults set in onCreateView.
     */
    private void initNoDataView(View view){
        noDataIconView.setImageResource(noDataIcon);
        noDataTipView.setText(noDataTipText);
    }

    private void loadData(final boolean isUpdating){
        Map<String, String> params = new HashMap<>();
        params.put("num", "20");
        if(!Common.empty(type)) {
            params.put("type", type);
        }

        // Refresh sends no cursor and starts the list over; load more passes lastIndex under
        // indexKey.
        if(!isUpdating){
            params.put(indexKey, lastIndex);
        }

        NetworkService.getInstance().submitRequest(getActivity(), service, params, new NetworkService.OnResponseCallBack() {

            @Override
            public void onSuccess(JSONObject resJO) {
                JSONArray items = resJO.optJSONArray("items");
                // An empty or missing items array leaves the list unchanged, even on a refresh.
                if(!Common.empty(items)){
                    // Refresh empties the list only once new items have arrived, and zeroing
                    // lastCount makes showResult do a full rebuild.
                    if(isUpdating){
                        trackList.clear();
                        lastCount = 0;
                    }

                    for(int i = 0; i < items.length(); i++){
                        JSONObject item = items.optJSONObject(i);
                        if(!Common.empty(item)){
                            People people = People.fromJSON(item);
                            people.addTime = item.optLong("add_time");

                            // Items already in the list are skipped, and only added items move
                            // lastIndex, so the cursor ends at the last new item of the page.
                            if(!trackList.contains(people)) {
                                trackList.add(people);

                                if(indexKey.equals("index")) {
                                    lastIndex = people.id;
                                }else{
                                    lastIndex = item.optString("add_time");
                                }
                            }
                        }
                    }
                }

                // The reply can arrive after onDestroyView has nulled the views; in that case
                // nothing is shown.
                if(recordListView == null){
                    return;
                }

                // showResult must run before lastCount is updated, because it compares the old
                // count with the new size. Example: with 20 rows and 20 more loaded, it calls
                // notifyItemRangeInserted(20, 20), and then lastCount becomes 40.
                showResult();
                lastCount = trackList.size();
                // noData is true when the reply held no items, which ends further loading.
                stopRefreshState(true, items == null || items.length() == 0);
            }

            // Loading more is closed for non-VIP users
            private void stopRefreshState(boolean success, boolean noData){
                if(isUpdating){
                    refreshLayout.finishRefresh(success);
                }else{
                    // After a 100 ms delay, the third argument tells the layout there is no more
                    // data to load.
                    refreshLayout.finishLoadMore(100, success, noData || !UserInfoHolder.getInstance().getProfile().isVip());
                }
            }

            @Override
            public void onFail(JSONObject resJO) {

                if(recordListView == null){
                    return;
                }

                // On failure the list is kept as it was; showResult still updates the empty view.
                stopRefreshState(false, false);
                showResult();
            }
        }, false);
    }

    private void showResult(){
        // A count of 0 or 1 triggers a full rebuild, as after a refresh. Otherwise only the
        // appended rows are announced, and an unchanged or smaller size notifies nothing.
        if(lastCount <= 1){
            mAdapter.notifyDataSetChanged();
        }else if(trackList.size() > lastCount){
            mAdapter.notifyItemRangeInserted(lastCount, trackList.size() - lastCount);
        }

        // The empty view is visible only when the list has no rows.
        noDataView.setVisibility(trackList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private class TrackItemAdapter extends RecyclerView.Adapter<ItemViewHolder>{

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.layout_track_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            People people = trackList.get(position);

            Glide.with(getActivity()).load(MediaUtils.getMediaUrl(people.headImage, MediaUtils.AVATAR, people.id)).circleCrop().placeholder(R.drawable.empty_avatar).into(holder.avatarView);
            holder.nickAgeView.setText(getString(R.string.nick_age, people.nickname, ProfileHelper.getAge(people)));
            holder.locationView.setText(ProfileHelper.getLocationText(people));
            holder.timeView.setText(TimeTool.getContactTime(people.addTime));

            // Listeners are set on every bind so a recycled holder acts on the person now at this
            // position. The chat contact needs people.id to parse as a long.
            holder.chatButton.setOnClickListener(v->{
                MessageUtils.showChatPage(((BaseActivity)getActivity()), new Contact(Long.parseLong(people.id),
                        people.nickname, people.headImage, people.gender, UserInfoHolder.isVip() ? 1 : 0));
            });

            holder.itemView.setOnClickListener(v -> {
                BusiLogic.openUserInfo(((BaseActivity)getActivity()), people, false);
            });
        }

        @Override
        public int getItemCount() {
            return trackList.size();
        }
    }

    /**
     * Looks up the row views once per holder, so binding does not search the item view each time.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView nickAgeView;
        TextView locationView;
        TextView timeView;
        View chatButton;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.track_item_avatar);
            nickAgeView = itemView.findViewById(R.id.track_item_nick_age);
            locationView = itemView.findViewById(R.id.track_item_location);
            timeView = itemView.findViewById(R.id.track_item_time);
            chatButton = itemView.findViewById(R.id.track_item_chat_btn);
        }
    }
}
