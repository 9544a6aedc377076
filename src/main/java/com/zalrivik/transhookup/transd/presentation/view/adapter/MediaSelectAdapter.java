/*
 * Turns a media cursor into grid cells of MediaGrid views, reading each row as an AlbumItem by
 * moving the one shared cursor to the requested position. Each cell is bound with its selected
 * state from the shared SelectedItemCollection and a size taken from the RecyclerView's width. A
 * tap adds the item to that collection, rebinds every cell and calls the listener.
 */
package com.zalrivik.transhookup.transd.presentation.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.album.model.SelectedItemCollection;
import com.zalrivik.transhookup.transd.presentation.view.MediaGrid;
import com.zalrivik.transhookup.transd.proto.Album;
import com.zalrivik.transhookup.transd.proto.AlbumItem;

/**
 * The cells of one album's media cursor. A tap selects the item and reports it to the listener
 * (with no album: the fragment knows its own).
 */
public class MediaSelectAdapter extends RecyclerView.Adapter<MediaSelectAdapter.MediaViewHolder> {
    private final LayoutInflater mInflater;
    private final SelectedItemCollection mSelectedCollection;
    /**
     * Read only for its width and span count, to size the thumbnails.
     */
    private final RecyclerView mRecyclerView;
    private Cursor mCursor;
    private OnMediaClickListener mOnMediaClickListener;

    public MediaSelectAdapter(Context context, SelectedItemCollection selectedCollection, RecyclerView recyclerView) {
        mInflater = LayoutInflater.from(context);
        mSelectedCollection = selectedCollection;
        mRecyclerView = recyclerView;
        // Ids come from each item's id, so RecyclerView can match holders to items across
        // notifyDataSetChanged.
        setHasStableIds(true);
    }

    public void registerOnMediaClickListener(OnMediaClickListener listener) {
        mOnMediaClickListener = listener;
    }

    public void swapCursor(Cursor cursor) {
        // Passing the same cursor again does nothing; the previous cursor is not closed here.
        if (cursor == mCursor) return;
        mCursor = cursor;
        notifyDataSetChanged();
    }

    private AlbumItem getItem(int position) {
        // Repositions the shared cursor before reading, so position must lie in 0..count-1.
        mCursor.moveToPosition(position);
        return AlbumItem.valueOf(mCursor);
    }

    @Override
    public int getItemCount() {
        // A null or closed cursor shows as an empty grid.
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).id;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder((MediaGrid) mInflater.inflate(R.layout.layout_media_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        AlbumItem item = getItem(position);
        holder.grid.bind(item, mSelectedCollection.isSelected(item), thumbnailSize());
        holder.grid.setOnClickListener(v -> {
            // The position is looked up at tap time, since rows may have moved after binding;
            // NO_POSITION means the holder is no longer in the list.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            AlbumItem clicked = getItem(pos);
            mSelectedCollection.add(clicked);
            // Redraws every cell so the selection marks follow the collection.
            notifyDataSetChanged();
            if (mOnMediaClickListener != null) {
                mOnMediaClickListener.onMediaClick(null, clicked, pos);
            }
        });
    }

    private int thumbnailSize() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        // A 1080px-wide grid of 4 spans gives 270; before layout the width is 0, and a non-grid
        // manager gives the full width.
        return mRecyclerView.getWidth() / spanCount;
    }

    static class MediaViewHolder extends RecyclerView.ViewHolder {
        final MediaGrid grid;

        MediaViewHolder(MediaGrid grid) {
            super(grid);
            this.grid = grid;
        }
    }

    public interface OnMediaClickListener {
        void onMediaClick(Album album, AlbumItem item, int adapterPosition);
    }
}
