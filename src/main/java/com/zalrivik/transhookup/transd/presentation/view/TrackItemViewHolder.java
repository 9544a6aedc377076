/*
 * Holds one list row for a user track and looks up its avatar, nickname-and-age, location, time
 * and chat button views once, so binding can reuse them.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivik.transhookup.transd.R;

/**
 * View holder for a user track item
 */
public class TrackItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView avatarView;
    public TextView nickAgeView;
    public TextView locationView;
    public TextView timeView;
    public View chatButton;

    /**
     * Each lookup runs once per holder. An id missing from the row layout leaves its field null.
     */
    public TrackItemViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.track_item_avatar);
        nickAgeView = itemView.findViewById(R.id.track_item_nick_age);
        locationView = itemView.findViewById(R.id.track_item_location);
        timeView = itemView.findViewById(R.id.track_item_time);
        chatButton = itemView.findViewById(R.id.track_item_chat_btn);
    }
}
