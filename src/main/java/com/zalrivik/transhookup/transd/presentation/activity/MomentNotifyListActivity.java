/*
 * Lists the notifications about likes on the user's moments, fetched from the moment message-list
 * API, and lets a row open the liker's profile. onCreate sets up the RecyclerView, starts one
 * request and clears the moment badge. The request callback fills notifyList, which the adapter
 * reads directly, and showData switches between the list and the empty view. binding is nulled in
 * onDestroy, and both request callbacks check it before touching views.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.databinding.ActivityMomentNotifyListBinding;
import com.zalrivik.transhookup.transd.databinding.LayoutMomentNotifyItemBinding;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.proto.Badge;
import com.zalrivik.transhookup.transd.proto.MomentNotify;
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

/**
 * Likes on the user's moments (moment/msglist), opened from the moment tab's bell. Opening it
 * resets the moment badge.
 */
public class MomentNotifyListActivity extends BaseActivity {

    /**
     * Null after onDestroy, so a response that arrives later must not use it.
     */
    private ActivityMomentNotifyListBinding binding;
    /**
     * Shared by the loader and the adapter; it is changed only in the success callback, and
     * showData's notifyDataSetChanged follows.
     */
    private final List<MomentNotify> notifyList = new ArrayList<>();
    private NotifyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        binding = ActivityMomentNotifyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.momentNotifyBack.setOnClickListener(v -> onBackPressed());
        binding.momentNotifyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new NotifyAdapter();
        binding.momentNotifyList.setAdapter(mAdapter);
        loadData();
        // The badge is reset on opening, without waiting for the request or depending on its
        // result.
        BusiLogic.resetBadge(this, Badge.TYPE_MOMENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    private void loadData() {
        NetworkService.getInstance().submitRequest(this, Globals.API_MOMENT_MSGLIST, new HashMap<>(), new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (binding == null) return;
                // The list is cleared before refilling, so a repeated load replaces the rows
                // rather than appending to them.
                notifyList.clear();
                JSONArray items = response.optJSONArray("items");
                if (!Common.empty(items)) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        // Entries that Common.empty rejects are skipped, which leaves a shorter
                        // list.
                        if (!Common.empty(item)) notifyList.add(MomentNotify.fromJSON(item));
                    }
                }
                showData();
            }

            @Override
            public void onFail(JSONObject response) {
                // A failed request still refreshes the view from the current list, which on the
                // first load is empty and so shows the no-data view.
                if (binding != null) showData();
            }
        }, true);
    }

    private void showData() {
        mAdapter.notifyDataSetChanged();
        // Exactly one of the list and the empty placeholder is visible: the list when notifyList
        // has rows, the placeholder otherwise.
        binding.momentNotifyList.setVisibility(notifyList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.momentNotifyNoData.setVisibility(notifyList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static class NotifyViewHolder extends RecyclerView.ViewHolder {
        final LayoutMomentNotifyItemBinding item;

        NotifyViewHolder(LayoutMomentNotifyItemBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

    private class NotifyAdapter extends RecyclerView.Adapter<NotifyViewHolder> {

        @NonNull
        @Override
        public NotifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against the parent without being attached, because the
            // RecyclerView adds the row itself.
            return new NotifyViewHolder(LayoutMomentNotifyItemBinding.inflate(LayoutInflater.from(MomentNotifyListActivity.this), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NotifyViewHolder holder, int position) {
            MomentNotify notify = notifyList.get(position);
            Glide.with(MomentNotifyListActivity.this).load(MediaUtils.getMediaUrl(notify.userAvatar, MediaUtils.AVATAR, notify.userId))
                    .circleCrop()
                    .placeholder(R.drawable.empty_avatar)
                    .into(holder.item.itemAvatar);
            // Age is shown only when positive: a nickname with age 27 reads "nickname, 27", while
            // age 0 or less shows the nickname alone.
            holder.item.itemNickAge.setText(notify.age > 0 ? notify.nickname + ", " + notify.age : notify.nickname);
            // Every row shows the same liked text; the item has no other kind of action here.
            holder.item.itemContent.setText(R.string.momentnotify_liked);
            holder.item.itemTime.setText(TimeTool.getRelativeTime(MomentNotifyListActivity.this, notify.timestamp));
            // The liked moment is one of the user's own, so its photo is under the user's id.
            holder.item.itemImage.setVisibility(Common.empty(notify.momentImage) ? View.GONE : View.VISIBLE);
            Glide.with(MomentNotifyListActivity.this).load(MediaUtils.getMediaUrl(notify.momentImage, MediaUtils.MOMENT, UserInfoHolder.getMyProfile().id, true))
                    .transform(new GlideRoundTransform(5))
                    .placeholder(R.drawable.empty_image_c5)
                    .into(holder.item.itemImage);
            // A tap opens the profile of the user who liked the moment, built from the
            // notification's own fields rather than from a fresh lookup.
            holder.itemView.setOnClickListener(v -> BusiLogic.openUserInfo(MomentNotifyListActivity.this,
                    new People(notify.userId, notify.nickname, notify.userAvatar, notify.age, 0), false));
        }

        @Override
        public int getItemCount() {
            // Reads the shared list directly; after onSuccess changes the list, showData's
            // notifyDataSetChanged makes the RecyclerView read this count again.
            return notifyList.size();
        }
    }
}
