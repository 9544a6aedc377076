/*
 * Shows a pull-to-refresh list of gift records for one direction, chosen by the type argument.
 * Each refresh or load-more calls loadData, which requests one page of 20, parses the items into
 * giftList and notifies the adapter. page holds the last page requested. The adapter reads
 * giftList directly, so every change to the list is followed by notifyDataSetChanged. After each
 * response, the no-data view shows whenever giftList is empty.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.databinding.FragmentGiftListBinding;
import com.zalrivik.transhookup.transd.databinding.LayoutGiftListItemBinding;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.proto.Gift;
import com.zalrivik.transhookup.transd.proto.GiftItem;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gifts the user sent (type 1) or received (type 2), loaded page by page from user/gift_list.
 * Each item holds the other user under "user", the gift type under "type" and "add_time" in
 * seconds.
 */
public class GiftListFragment extends Fragment {

    /**
     * Kept as a string because every request parameter is a string.
     */
    private static final String NUMBER_PER_PAGE = "20";

    private FragmentGiftListBinding binding;
    /**
     * A fragment field, so it survives view recreation; the next auto refresh replaces its
     * contents.
     */
    private final List<GiftItem> giftList = new ArrayList<>();
    private GiftAdapter mAdapter;
    private int type;
    /**
     * The last page requested; set to 1 on each refresh.
     */
    private int page;

    public static GiftListFragment newInstance(int type) {
        GiftListFragment fragment = new GiftListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGiftListBinding.inflate(inflater, container, false);
        // A missing argument or key defaults to 1. Any value other than 1 gets the received text.
        type = getArguments() != null ? getArguments().getInt("type", 1) : 1;
        binding.noDataTip.setText(type == 1 ? R.string.giftlist_no_sent : R.string.giftlist_no_received);
        binding.giftList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAdapter = new GiftAdapter();
        binding.giftList.setAdapter(mAdapter);
        binding.giftLayout.setOnRefreshListener(refreshLayout -> loadData(true));
        binding.giftLayout.setOnLoadMoreListener(refreshLayout -> loadData(false));
        // The first load goes through autoRefresh, which fires the refresh listener.
        binding.giftLayout.postDelayed(() -> {
            // Fires 150 ms later, and only if the view still exists.
            if (binding != null) binding.giftLayout.autoRefresh();
        }, 150);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void loadData(final boolean isPullDown) {
        // A failed or empty page rolls the number back, so the next load-more asks for it again.
        page = isPullDown ? 1 : page + 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("type", Integer.valueOf(type).toString());
        params.put("page", Integer.valueOf(page).toString());
        params.put("per_page", NUMBER_PER_PAGE);
        NetworkService.getInstance().submitRequest(getActivity(), Globals.API_GIFT_LIST, params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (binding == null) return;
                JSONArray items = response.optJSONArray("items");
                // noMore comes from Common.empty on the array; when it is true, nothing is added.
                boolean noMore = Common.empty(items);
                // A refresh clears the old list only when its response arrives, so a failed
                // refresh keeps the rows already shown.
                if (isPullDown) giftList.clear();
                if (!noMore) {
                    for (int i = 0; i < items.length(); i++) {
                        GiftItem item = parseItem(items.optJSONObject(i));
                        if (item != null) giftList.add(item);
                    }
                } else if (page > 1) {
                    // If load-more asks for page 3 and gets nothing, page returns to 2, so the
                    // next load-more asks for 3 again. Page 1 is never rolled back.
                    page--;
                }
                mAdapter.notifyDataSetChanged();
                // noMore only matters for load-more; a refresh ignores it.
                stopRefreshState(isPullDown, true, noMore);
                showNoData();
            }

            @Override
            public void onFail(JSONObject response) {
                if (binding == null) return;
                if (page > 1) page--;
                stopRefreshState(isPullDown, false, false);
                showNoData();
            }
        }, false);
    }

    private GiftItem parseItem(JSONObject item) {
        // Items without a user object are dropped, since the row needs the other user.
        if (Common.empty(item) || Common.empty(item.optJSONObject("user"))) return null;
        int giftType = item.optInt("type");
        // Types outside the known gifts are skipped, as Gift.fromType takes 1 to 4 only.
        if (giftType < 1 || giftType > Gift.ICONS.length) return null;
        return new GiftItem(People.fromJSON(item.optJSONObject("user")), Gift.fromType(giftType),
                item.optLong("add_time") * 1000);
    }

    private void stopRefreshState(boolean isPullDown, boolean success, boolean noMoreData) {
        if (isPullDown) {
            binding.giftLayout.finishRefresh(success);
        } else {
            binding.giftLayout.finishLoadMore(100, success, noMoreData);
        }
    }

    private void showNoData() {
        // Checked after success and failure alike, so an empty list after any load shows the tip.
        binding.noDataFr.setVisibility(giftList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static class GiftViewHolder extends RecyclerView.ViewHolder {
        final LayoutGiftListItemBinding item;

        GiftViewHolder(LayoutGiftListItemBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

    private class GiftAdapter extends RecyclerView.Adapter<GiftViewHolder> {

        @NonNull
        @Override
        public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GiftViewHolder(LayoutGiftListItemBinding.inflate(LayoutInflater.from(getActivity()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
            // position indexes giftList, the list whose size getItemCount reports.
            GiftItem gift = giftList.get(position);
            People user = gift.user;
            Glide.with(GiftListFragment.this).load(MediaUtils.getMediaUrl(user.headImage, MediaUtils.AVATAR, user.id))
                    .circleCrop()
                    .placeholder(R.drawable.empty_avatar)
                    .into(holder.item.giftItemAvatar);
            holder.item.giftItemNick.setText(user.nickname);
            holder.item.giftItemProfile.setText(ProfileHelper.getSimpleProfile(user));
            holder.item.giftItemTime.setText(TimeTool.getContactTime(gift.sendTime));
            holder.item.giftItemImg.setImageResource(gift.gift.iconRes);
            // The cast requires the host activity to extend BaseActivity.
            holder.itemView.setOnClickListener(v -> BusiLogic.openUserInfo((BaseActivity) getActivity(), user, false));
        }

        @Override
        public int getItemCount() {
            return giftList.size();
        }
    }
}
