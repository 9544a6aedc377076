/*
 * Shows a paged, pull-to-refresh list of notification events fetched from the "notification/list"
 * endpoint, and clears the notification badge and unread state each time the screen opens.
 * onCreate binds the views, attaches the RecyclerView adapter and the refresh and load-more
 * listeners, and then the refresh layout starts a first refresh on its own. Each load sends page
 * and per_page, and its callback appends events that are not already present to notificationList.
 * showData then tells the adapter how many rows were inserted, starting at curStartIndex. The
 * adapter reads notificationList directly, so the list, curStartIndex and the adapter
 * notifications have to stay in step.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.DatabaseService;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.message.MessageUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.view.TrackItemViewHolder;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.proto.Badge;
import com.zalrivik.transhookup.transd.proto.Event;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationListActivity extends BaseActivity {

    /**
     * Page size sent as the per_page parameter; it is a string because request parameters travel
     * in a String-to-String map.
     */
    public final static String NUM_PER_PAGE = "15";
    private Unbinder unbinder;
    /**
     * Last page number requested: reset to 1 on refresh and incremented on load-more. It is rolled
     * back when a request fails or returns no items, so the next load-more asks for that same page
     * again.
     */
    private int page;
    private ItemAdapter mAdapter;
    /**
     * Adapter position where the next batch of inserted rows begins, which is the number of events
     * already announced to the adapter.
     */
    private int curStartIndex;
    private List<Event> notificationList = new ArrayList<>();

    @BindView(R.id.ntf_list_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ntf_list_view)
    RecyclerView notificationListView;
    @BindView(R.id.ntf_no_data)
    View noDataView;
    @BindView(R.id.ntf_clear_btn)
    View clearButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_notification_list);

        // Binding has to follow setContentView, because it looks views up in the inflated layout;
        // initView and initPullView then use the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        initPullView();
        resetBadge();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, which is what the null checks on refreshLayout in
        // the load callbacks rely on to ignore late responses.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        finish();
        // The transition is set after finish so that it applies to this activity closing.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @OnClick(R.id.ntf_top_back)
    void onBack(View view) {
        onBackPressed();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        notificationListView.setLayoutManager(layoutManager);
        mAdapter = new ItemAdapter();
        notificationListView.setAdapter(mAdapter);
    }

    private void initPullView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> load(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> load(false));
        // autoRefresh fires the refresh listener, so the first page, 150 ms after setup, goes
        // through the same load(true) path as a manual pull.
        refreshLayout.postDelayed(() -> refreshLayout.autoRefresh(), 150);
    }

    private void load(final boolean isUpdate) {
        // Example: with pages 1 and 2 loaded, a pull sets page to 1, while a load-more sets it to
        // 3.
        page = isUpdate ? 1 : page + 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", Integer.valueOf(page).toString());
        params.put("per_page", NUM_PER_PAGE);
        NetworkService.getInstance().submitRequest(this, "notification/list", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject result) {
                // A response can arrive after onDestroy has unbound the views; a null
                // refreshLayout means the screen is gone, so nothing is touched.
                if (refreshLayout == null) {
                    return;
                }
                stopRefreshState(false, false);
                // Undo the increment so the failed page is retried on the next load-more; page 1
                // is never taken below 1.
                if (page > 1)
                    page--;
                // Inserts no rows but still switches between the list and the empty view.
                showData(0);
            }

            @Override
            public void onSuccess(JSONObject result) {
                if (refreshLayout == null) {
                    return;
                }
                JSONArray listArray = result.optJSONArray("items");
                int added = 0;
                // A missing or empty "items" array leaves the current rows in place, even on a
                // refresh.
                if (!Common.empty(listArray)) {
                    if (isUpdate) {
                        // Old rows are dropped only once a non-empty page arrives. The adapter is
                        // told at once so that it never holds a stale count, and curStartIndex
                        // restarts at 0 so the new rows are inserted from the top.
                        notificationList.clear();
                        mAdapter.notifyDataSetChanged();
                        curStartIndex = 0;
                    }
                    for (int i = 0; i < listArray.length(); i++) {
                        JSONObject object = listArray.optJSONObject(i);
                        Event event = Event.fromJSON(object);
                        // Duplicates, judged by Event equality, are skipped and not counted.
                        // Example: 15 items of which 2 are already shown give added = 13.
                        if (!notificationList.contains(event)) {
                            notificationList.add(event);
                            added++;
                        }
                    }
                }
                showData(added);
                // An empty page marks load-more as having no more data; a refresh ignores that
                // flag.
                stopRefreshState(true, Common.empty(listArray));
                // An empty page beyond the first means the end has been reached, so page goes back
                // to the last page that had data.
                if (Common.empty(listArray) && page > 1) {
                    page--;
                }
            }

            // A refresh and a load-more end through different calls; load-more finishes after 100
            // ms and can switch to the no-more-data state.
            private void stopRefreshState(boolean success, boolean noMoreData) {
                if (isUpdate) {
                    refreshLayout.finishRefresh(success);
                } else {
                    refreshLayout.finishLoadMore(100, success, noMoreData);
                }
            }
        }, false);
    }

    /**
     * Rows are only ever appended, so curStartIndex equals the list size before this batch.
     * Example: with 15 rows shown and 13 added, this calls notifyItemRangeInserted(15, 13) and
     * moves curStartIndex to 28. An empty list hides the list and shows noDataView.
     */
    private void showData(int createCount) {
        mAdapter.notifyItemRangeInserted(curStartIndex, createCount);
        curStartIndex += createCount;
        refreshLayout.setVisibility(notificationList.size() > 0 ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(notificationList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs on every open: clears the notification badge type and marks every message stored under
     * the notification contact id as read.
     */
    private void resetBadge() {
        BusiLogic.resetBadge(this, Badge.TYPE_NOTIFICATION);
        DatabaseService.getInstance().markAllMessageRead(Long.valueOf(Globals.NOTIFICATION_CONTACT_ID).toString());
    }

    /**
     * Renders each Event with the track-item layout, mapping adapter positions straight onto
     * notificationList.
     */
    private class ItemAdapter extends RecyclerView.Adapter<TrackItemViewHolder> {
        @NonNull
        @Override
        public TrackItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TrackItemViewHolder(LayoutInflater.from(NotificationListActivity.this).inflate(R.layout.layout_track_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TrackItemViewHolder holder, int position) {
            Event event = notificationList.get(position);
            // Events from a support user get the app icon, no chat button and an avatar that
            // ignores taps.
            boolean isSupportUser = BusiLogic.isSupportUser(event.fromId, event.fromUsername);
            if (isSupportUser) {
                holder.avatarView.setImageResource(R.drawable.app_icon_c);
            } else {
                Glide.with(NotificationListActivity.this).load(MediaUtils.getMediaUrl(event.fromHeadImage, MediaUtils.AVATAR, event.fromId))
                        .circleCrop()
                        .placeholder(R.drawable.empty_avatar)
                        .into(holder.avatarView);
            }
            holder.nickAgeView.setText(event.fromUsername);
            holder.locationView.setText(event.content);
            holder.timeView.setText(TimeTool.getContactTime(event.time));

            holder.chatButton.setVisibility(isSupportUser ? View.GONE : View.VISIBLE);
            holder.chatButton.setOnClickListener(v -> {
                // fromId is parsed as a long only when the chat button is tapped; a non-numeric id
                // throws NumberFormatException at that point.
                Contact contact = new Contact(Long.parseLong(event.fromId), event.fromUsername, event.fromHeadImage, 0, UserInfoHolder.isVip() ? 1 : 0);
                MessageUtils.showChatPage(NotificationListActivity.this, contact);
            });
            holder.avatarView.setOnClickListener(view -> {
                if (!isSupportUser) {
                    // Users who are not VIP are sent to the upgrade page instead of the sender's
                    // profile.
                    if (!UserInfoHolder.isVip()) {
                        BusiLogic.openVipUpgrade(NotificationListActivity.this);
                    } else {
                        People people = new People(event.fromId, event.fromUsername, event.fromHeadImage, 0, 1);
                        BusiLogic.openUserInfo(NotificationListActivity.this, people, false);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return notificationList.size();
        }
    }
}
