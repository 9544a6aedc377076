/*
 * Builds a MediaStore query over external files for one album and one media type, runs it through
 * the activity's LoaderManager and passes each resulting cursor to the registered callbacks.
 * Callers must call onCreate, then load, and onDestroy when done. The loader id fixed per instance
 * ties these three calls to the same loader.
 */
package com.zalrivik.transhookup.transd.presentation.album.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zalrivik.transhookup.transd.proto.Album;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads the images and/or videos of one album, newest first, with a loader of the activity. Each
 * collection takes its own loader id, so a fragment being replaced can't drop its successor's load.
 */
public class AlbumMediaCollection implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Ids start at 100 and rise by one for each new instance in the process. getAndIncrement keeps
     * ids distinct even when instances are created on different threads.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(100);
    private static final String ARGS_ALBUM = "args_album";
    private static final String ARGS_TYPE = "args_type";
    /**
     * DURATION is only meaningful for video rows.
     */
    private static final String[] PROJECTION = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.Video.VideoColumns.DURATION};

    private final int mLoaderId = NEXT_ID.getAndIncrement();
    private Context mContext;
    private LoaderManager mLoaderManager;
    private AlbumMediaCallbacks mCallbacks;

    public void onCreate(@NonNull FragmentActivity context, @NonNull AlbumMediaCallbacks callbacks) {
        // Keeps the application context rather than the activity, so the loader does not hold the
        // activity.
        mContext = context.getApplicationContext();
        mLoaderManager = LoaderManager.getInstance(context);
        mCallbacks = callbacks;
    }

    public void onDestroy() {
        if (mLoaderManager != null) {
            // The loader is destroyed before the callbacks are dropped, so a reset it reports can
            // still reach them.
            mLoaderManager.destroyLoader(mLoaderId);
        }
        mCallbacks = null;
    }

    /** No capture row is offered; enableCapture is accepted for the callers' signature only. */
    public void load(Album target, String type, boolean enableCapture) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_ALBUM, target);
        args.putString(ARGS_TYPE, type);
        // initLoader reuses a loader already started under this id, keeping its first arguments,
        // and delivers its last result to this callback.
        mLoaderManager.initLoader(mLoaderId, args, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Album album = args.getParcelable(ARGS_ALBUM);
        String selection = AlbumCollection.selectionFor(args.getString(ARGS_TYPE));
        String[] selectionArgs = null;
        // A null album or the all-media album keeps only the type filter. For album id "42" the
        // selection gets " AND <id column>=?" with args {"42"}.
        if (album != null && !album.isAll()) {
            selection += " AND " + Album.COLUMN_ID + "=?";
            selectionArgs = new String[]{album.getId()};
        }
        return new CursorLoader(mContext, MediaStore.Files.getContentUri("external"), PROJECTION,
                selection, selectionArgs, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (mCallbacks != null) {
            mCallbacks.onAlbumMediaLoad(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (mCallbacks != null) {
            mCallbacks.onAlbumMediaReset();
        }
    }

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}
