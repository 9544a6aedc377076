/*
 * CursorAdapter that shows one row per album in a cursor. Each bound row is converted with
 * Album.valueOf and filled with its name, a file-count text and a cover loaded through Glide. A
 * check mark is shown only when the row's cursor position equals the selected index. setSelected
 * moves that index and triggers a rebind of the rows.
 */
package com.zalrivik.transhookup.transd.presentation.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.proto.Album;

public class AlbumsAdapter extends CursorAdapter {

    /**
     * Cursor position of the marked album; 0 marks the first row until setSelected is called.
     */
    private int selected = 0;

    /**
     * @param context The context
     * @param c       The cursor from which to get the data.
     * @param flags   Flags used to determine the behavior of the adapter.
     */
    public AlbumsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    public AlbumsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false, because the list view itself adds the returned row.
        return LayoutInflater.from(context).inflate(R.layout.layout_album_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        //bind data to view
        Album album = Album.valueOf(cursor);
        final TextView nameTv = view.findViewById(R.id.album_name);
        nameTv.setText(album.getDisplayName(context));


        long mediaCount = album.getCount();
        String descriptionText;
        // Counts of 0 and 1 both use the singular text.
        if (mediaCount <= 1) {
            descriptionText = context.getString(R.string.one_file);
        } else {
            // The count is passed as the format argument of the more_files string.
            descriptionText = context.getString(R.string.more_files, album.getCount());
        }

        final TextView descriptionTv = view.findViewById(R.id.album_media_count);
        descriptionTv.setText(descriptionText);

        // The placeholder shows while the cover loads, and centerCrop fills the square without
        // distortion.
        Glide.with(context)
                .asBitmap()
                .load(album.getCoverUri())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.empty_image)
                        .centerCrop())
                .into((ImageView) view.findViewById(R.id.album_cover));

        int selectItem = cursor.getPosition();
        View selectionFlag = view.findViewById(R.id.album_media_select);
        // Visibility is set in both branches because rows are recycled, and a reused row may still
        // carry the mark from another position.
        if (selected == selectItem) {
            selectionFlag.setVisibility(View.VISIBLE);
        } else {
            selectionFlag.setVisibility(View.GONE);
        }
    }

    public void setSelected(int selected) {
        this.selected = selected;
        // Rebinding every row moves the mark from the old position to the new one.
        notifyDataSetChanged();
    }
}
