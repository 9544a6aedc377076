/*
 * Keeps frame descriptions in arrival order and shows each one as a fixed-width ImageView whose
 * image Glide loads from the frame's path.
 */
package com.zalrivik.transhookup.transd.presentation.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.video.VideoEditInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame strip of the video trim screen: one thumbnail of a fixed width per extracted frame,
 * added as the frames arrive.
 */
public class TrimVideoAdapter extends RecyclerView.Adapter<TrimVideoAdapter.ThumbViewHolder> {
    private final Context context;
    /**
     * Width in px of every thumbnail; the height follows the strip.
     */
    private final int itemWidth;
    private final List<VideoEditInfo> lists = new ArrayList<>();

    public TrimVideoAdapter(Context context, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
    }

    public void addItemVideoInfo(VideoEditInfo info) {
        lists.add(info);
        // Only the new last position is announced, so earlier thumbnails aren't rebound: the third
        // frame inserts at position 2.
        notifyItemInserted(lists.size() - 1);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @NonNull
    @Override
    public ThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view is built in code; CENTER_CROP fills the fixed cell whatever the frame's aspect.
        view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ThumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbViewHolder holder, int position) {
        // Glide drops any earlier request on a recycled view before loading this one.
        Glide.with(context).load(lists.get(position).path).into(holder.thumb);
    }

    static class ThumbViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;

        ThumbViewHolder(ImageView view) {
            super(view);
            thumb = view;
        }
    }
}
