/*
 * Builds the album list for a media picker: loadAlbums starts a CursorLoader on the activity's
 * LoaderManager, which queries MediaStore files of the chosen type newest first and folds them
 * into one row per bucket. The finished cursor goes to the AlbumCallbacks. onCreate must run
 * before loadAlbums. The selected album index is only stored here and carried through the instance
 * state bundle.
 */
package com.zalrivik.transhookup.transd.presentation.album.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.proto.Album;
import com.zalrivik.transhookup.transd.proto.AlbumItem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the MediaStore albums of one media type ("image", "video" or "all") with a loader of the
 * activity. The cursor starts with the "all" album, then one row per bucket, newest first.
 */
public class AlbumCollection implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 1;
    private static final String STATE_CURRENT_SELECTION = "state_current_selection";
    private static final String ARGS_TYPE = "args_type";

    private Context mContext;
    private LoaderManager mLoaderManager;
    private AlbumCallbacks mCallbacks;
    /**
     * Index of the album the caller chose; it starts at 0 and is only set from outside.
     */
    private int mCurrentSelection;

    public void onCreate(FragmentActivity activity, AlbumCallbacks callbacks) {
        // The loader is given the application context, not the activity.
        mContext = activity.getApplicationContext();
        mLoaderManager = LoaderManager.getInstance(activity);
        mCallbacks = callbacks;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Null on a first start, which leaves the selection at 0.
        if (savedInstanceState != null) {
            mCurrentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTION, mCurrentSelection);
    }

    public void loadAlbums(String type) {
        Bundle args = new Bundle();
        args.putString(ARGS_TYPE, type);
        // initLoader reuses an existing loader with id 1, so args and their type apply only when
        // the loader is first created.
        mLoaderManager.initLoader(LOADER_ID, args, this);
    }

    public int getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setStateCurrentSelection(int currentSelection) {
        mCurrentSelection = currentSelection;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new AlbumLoader(mContext, args.getString(ARGS_TYPE));
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        mCallbacks.onAlbumLoad(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        mCallbacks.onAlbumReset();
    }

    /** MediaStore files query for one type: "image", "video", anything else both. */
    static String selectionFor(String type) {
        String image = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        String video = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if ("image".equals(type)) return image;
        if ("video".equals(type)) return video;
        // Any other type, null included, selects both images and videos.
        return "(" + image + " OR " + video + ")";
    }

    private static class AlbumLoader extends CursorLoader {
        /**
         * Column order matters: loadInBackground reads the id, bucket id, bucket name and MIME
         * type by index 0 to 3.
         */
        private static final String[] PROJECTION = {MediaStore.MediaColumns._ID, Album.COLUMN_ID,
                Album.COLUMN_NAME, MediaStore.MediaColumns.MIME_TYPE};
        private final String type;

        AlbumLoader(Context context, String type) {
            super(context, MediaStore.Files.getContentUri("external"), PROJECTION, selectionFor(type),
                    null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            this.type = type;
        }

        @Override
        public Cursor loadInBackground() {
            Cursor c = super.loadInBackground();
            Map<String, Object[]> buckets = new LinkedHashMap<>();
            String allCover = null;
            int total = 0;
            // A null cursor gives only the "all" row, with a null cover and a count of 0.
            if (c != null) {
                try {
                    while (c.moveToNext()) {
                        // Rows arrive newest first, so the first row seen in a bucket supplies its
                        // cover, and the first row overall supplies the "all" cover.
                        String cover = AlbumItem.contentUri(c.getLong(0), c.getString(3)).toString();
                        String bucket = c.getString(1);
                        Object[] row = buckets.get(bucket);
                        if (row == null) {
                            // New buckets get row _ID 1, 2, ... in order of first appearance with
                            // a count starting at 1, and the LinkedHashMap keeps that order; rows
                            // in buckets A, B, A give A with count 2 and _ID 1, B with count 1 and
                            // _ID 2, and "all" with total 3.
                            buckets.put(bucket, new Object[]{bucket, c.getString(2), cover, 1, buckets.size() + 1});
                        } else {
                            row[3] = (Integer) row[3] + 1;
                        }
                        if (allCover == null) allCover = cover;
                        total++;
                    }
                } finally {
                    // The source cursor is closed here because only the MatrixCursor is returned.
                    c.close();
                }
            }
            MatrixCursor albums = new MatrixCursor(new String[]{Album.COLUMN_ID, Album.COLUMN_NAME,
                    Album.COLUMN_URI, Album.COLUMN_COUNT, MediaStore.MediaColumns._ID});
            // The "all" row always comes first with _ID 0; it has a name only for the "image"
            // type, and its name is null otherwise.
            albums.addRow(new Object[]{Album.ALBUM_ID_ALL,
                    "image".equals(type) ? getContext().getString(R.string.photos) : null, allCover, total, 0});
            for (Object[] row : buckets.values()) {
                albums.addRow(row);
            }
            return albums;
        }
    }

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }
}
