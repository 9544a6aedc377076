/*
 * BaseAdapter that shows a list of photo URLs as ImageViews, each itemWidth wide and 1.1 times as
 * tall, loaded through Glide with GlideRoundTransform(5.0F) and a placeholder image. It also
 * tracks a current photo index that setCurrentIndex, next and prev move. Each change calls
 * notifyDataSetChanged so the attached view redraws its items.
 */
package com.zalrivik.transhookup.transd.presentation.view.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;

import java.util.List;

public class PlayCardAlbumAdapter extends BaseAdapter {

    Context mContext;
    List<String> photoList;
    private int count;
    private int itemWidth;

    public PlayCardAlbumAdapter(Context context, List<String> photos, int count, int itemWidth) {
        mContext = context;
        photoList = photos;
        this.count = count;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public Object getItem(int position) {
        return photoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse the ImageView kept in the holder tag, while new rows get fixed
        // layout params; for example, an itemWidth of 300 gives 300 x 330.
        View rowView = convertView;
        AlbumViewHolder holder;
        if (null == rowView) {
            holder = new AlbumViewHolder();
            rowView = new ImageView(mContext);
            rowView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, (int) (itemWidth * 1.1)));

            holder.photoView = (ImageView) rowView;
            rowView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) rowView.getTag();
        }
        Glide.with(mContext)
                .load(photoList.get(position))
                .apply(new RequestOptions().transform(new GlideRoundTransform(5.0F)))
                .placeholder(R.drawable.empty_image_c5)
                .into(holder.photoView);
        return rowView;
    }

    static private class AlbumViewHolder {
        ImageView photoView;
    }

    private int curIndex;

    /**
     * Stores idx as given, with no range check.
     */
    public void setCurrentIndex(int idx) {
        curIndex = idx;
        notifyDataSetChanged();
    }

    public int getCurrentIndex() {
        return curIndex;
    }

    /**
     * Stops at the last photo: with three photos, next moves from 0 to 1 to 2, then returns false
     * and leaves the index at 2.
     */
    public boolean next() {
        if (curIndex < photoList.size()-1) {
            ++curIndex;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Returns false at index 0 without changing anything.
     */
    public boolean prev() {
        if (curIndex > 0) {
            --curIndex;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
