/*
 * Lists the users the current user has blocked, fifteen per page, with an unblock button on each
 * row. onCreateView binds views, sets up the RecyclerView and loads page 1; scrolling to the end
 * loads the next page, and every response merges into blockList, which the adapter reads directly.
 * The page counter is advanced before each request and stepped back when a request fails or brings
 * nothing, and unblocking removes the row locally once BusiLogic calls back.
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
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 已屏蔽的人
public class BlockedUserFragment extends Fragment {

    @BindView(R.id.block_list_view)
    RecyclerView blockListView;

    @BindView(R.id.block_no_data)
    View noDataView;

    private Unbinder unbinder;
    /**
     * Last page requested; 1-based, and reset to 1 on every refresh.
     */
    private int page;
    /**
     * Backing data for the adapter, which keeps no copy of its own, so every change here needs a
     * matching notify call.
     */
    private List<People> blockList = new ArrayList<>();
    private BlockItemAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blocked_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initBlockListView();
        loadData(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.block_list_back)
    void onBack(View view) {
        Navigation.findNavController(view).popBackStack();
    }

    private void initBlockListView(){
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        blockListView.setLayoutManager(manager);
        mAdapter = new BlockItemAdapter();
        blockListView.setAdapter(mAdapter);
        // The next page loads when a scroll stops at the end of the list.
        blockListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list can't move further down, so a page
                // is requested each time scrolling stops at the bottom, including repeat attempts
                // after an empty page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) loadData(false);
            }
        });
    }

    private void loadData(boolean isRefresh){
        // Example: after pages 1 and 2 have loaded, page is 2, so a scroll load asks for page 3
        // and a refresh asks for page 1 again.
        page = isRefresh ? 1 : (page + 1);
        Map<String, String> params = new HashMap<>();
        params.put("page", Integer.valueOf(page).toString());
        params.put("per_page", "15");
        NetworkService.getInstance().submitRequest(getActivity(), "user/block_list", params,
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onFail(JSONObject object) {
                        // blockListView is nulled by unbind in onDestroyView, so a response
                        // arriving after the view is gone returns before touching any view.
                        if (null == blockListView) {
                            return;
                        }
                        showResult();
                        // Steps back so the next scroll retries the same page; page 1 is never
                        // lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject obj) {
                        JSONArray items = obj.optJSONArray("items");
                        // Rows are merged only when items is present and non-empty; on a refresh
                        // the old rows are dropped first.
                        if(!Common.empty(items)){
                            if (isRefresh) {
                                blockList.clear();
                            }
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject itemObj = items.optJSONObject(i);
                                if(Common.empty(itemObj)){
                                    continue;
                                }
                                People people = People.fromJSON(itemObj);
                                // add_time is multiplied by 1000, e.g. 90 becomes 90000, before it
                                // reaches TimeTool.getContactTime in the row binding.
                                people.addTime = itemObj.optLong("add_time") * 1000;
                                blockList.add(people);
                            }
                        }

                        // The list is updated before this check, so data from a late response is
                        // kept even when the view is already destroyed.
                        if (null == blockListView) {
                            return;
                        }
                        showResult();
                        boolean isEmpty = (null == items || items.length() == 0);
                        // An empty page means nothing more came back: with page at 3 and no items,
                        // page goes back to 2, and the next scroll asks for 3 again.
                        if (isEmpty && page > 1) {
                            page--;
                        }
                    }
                }, true);
    }

    private void showResult(){
        if(blockList.size() > 0){
            // An empty list skips the notify and relies on noDataView being shown instead.
            mAdapter.notifyDataSetChanged();
        }
        noDataView.setVisibility(blockList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void unblock(People people){
        BusiLogic.unblockUser(getActivity(), people.id, view -> {
            // The index is computed when the callback runs rather than captured at click time,
            // since other rows may have been removed meanwhile; -1 leaves the list untouched.
            int index = blockList.indexOf(people);
            if(index != -1){
                blockList.remove(index);
                mAdapter.notifyItemRemoved(index);
                // Rebinds the rows that shifted up: with 5 rows and index 1 removed, size is 4 and
                // rows 1 to 3 are refreshed.
                mAdapter.notifyItemRangeChanged(index, blockList.size() - index);

                if(blockList.size() == 0){
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private class BlockItemAdapter extends RecyclerView.Adapter<BlockViewHolder>{

        @NonNull
        @Override
        public BlockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BlockViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.layout_block_list_item, null));
        }

        @Override
        public void onBindViewHolder(@NonNull BlockViewHolder holder, int position) {
            People people = blockList.get(position);

            Glide.with(getActivity()).load(MediaUtils.getMediaUrl(people.headImage, MediaUtils.AVATAR, people.id))
                    .circleCrop().placeholder(R.drawable.empty_avatar).into(holder.avatarView);

            holder.nickAgeView.setText(getString(R.string.nick_age,
                    people.nickname, ProfileHelper.getAge(people)));
            holder.locationView.setText(ProfileHelper.getLocationText(people));
            holder.timeView.setText(TimeTool.getContactTime(people.addTime));

            // The listener captures this row's People object, not its position, so a later shift
            // of rows does not change which user it unblocks.
            holder.unblockButton.setOnClickListener(view -> {
                unblock(people);
            });
        }

        @Override
        public int getItemCount() {
            return blockList.size();
        }
    }

    /**
     * Static, so holders keep no reference to the fragment; views are looked up once here and
     * reused on each bind.
     */
    private static class BlockViewHolder extends RecyclerView.ViewHolder{

        ImageView avatarView;
        TextView nickAgeView, locationView, timeView;
        View unblockButton;

        public BlockViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.block_item_avatar);
            nickAgeView = itemView.findViewById(R.id.block_item_nick_age);
            locationView = itemView.findViewById(R.id.block_item_location);
            timeView = itemView.findViewById(R.id.block_item_time);
            unblockButton = itemView.findViewById(R.id.block_item_unblock);
        }
    }
}
