/*
 * Shows one album's media in a three-column grid and reports taps back to the host activity.
 * newInstance stores the album and a media type in the arguments. onAttach requires the host to
 * supply the shared selection, onViewCreated reads the type, and onActivityCreated builds the
 * adapter and starts AlbumMediaCollection loading. Load and reset callbacks swap cursors into the
 * adapter, and onDestroyView stops the collection.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.album.model.AlbumMediaCollection;
import com.zalrivik.transhookup.transd.presentation.album.model.SelectedItemCollection;
import com.zalrivik.transhookup.transd.presentation.view.MediaGridInset;
import com.zalrivik.transhookup.transd.presentation.view.adapter.MediaSelectAdapter;
import com.zalrivik.transhookup.transd.proto.Album;
import com.zalrivik.transhookup.transd.proto.AlbumItem;

public class MediaSelectFragment extends Fragment implements AlbumMediaCollection.AlbumMediaCallbacks,
        MediaSelectAdapter.OnMediaClickListener {

    public static final String EXTRA_ALBUM = "extra_album";

    /**
     * The type string goes straight to AlbumMediaCollection.load as the media type.
     */
    public static MediaSelectFragment newInstance(Album album, String type) {
        MediaSelectFragment fragment = new MediaSelectFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_ALBUM, album);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private final AlbumMediaCollection mAlbumMediaCollection = new AlbumMediaCollection();
    private RecyclerView mRecyclerView;
    private MediaSelectAdapter mAdapter;
    private SelectionProvider mSelectionProvider;
    private MediaSelectAdapter.OnMediaClickListener mOnMediaClickListener;

    private String mediaType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time stops a later crash when onActivityCreated asks the host for the
        // selection.
        if (!(context instanceof SelectionProvider)) {
            throw new IllegalStateException("Context must implement SelectionProvider.");
        }
        mSelectionProvider = (SelectionProvider) context;

        // Optional; if the host is not a click listener, onMediaClick does nothing.
        if (context instanceof MediaSelectAdapter.OnMediaClickListener) {
            mOnMediaClickListener = (MediaSelectAdapter.OnMediaClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recyclerview);

        // Read here because onViewCreated runs before onActivityCreated, which passes mediaType to
        // load.
        mediaType = getArguments().getString("type");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Album album = getArguments().getParcelable(EXTRA_ALBUM);
        // The adapter uses the host's SelectedItemCollection, so selections made in this grid are
        // kept by the host.
        mAdapter = new MediaSelectAdapter(getContext(), mSelectionProvider.provideSelectedItemCollection(),
                mRecyclerView);
        mAdapter.registerOnMediaClickListener(this);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        final int spacing = getResources().getDimensionPixelSize(R.dimen.media_grid_spacing);
        // Three matches the GridLayoutManager span count; the two must change together.
        mRecyclerView.addItemDecoration(new MediaGridInset(3, spacing, false));

        mRecyclerView.setAdapter(mAdapter);

        // The collection must be created before load is called.
        mAlbumMediaCollection.onCreate(getActivity(), this);
        Log.i("MediaSelect", "init loader");
        mAlbumMediaCollection.load(album, mediaType, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Loading is tied to the view's lifetime, so a new view starts a fresh load in the next
        // onActivityCreated.
        mAlbumMediaCollection.onDestroy();
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        mAdapter.swapCursor(cursor);
    }

    @Override
    public void onAlbumMediaReset() {
        // Passing null releases the previous cursor from the adapter.
        mAdapter.swapCursor(null);
    }

    @Override
    public void onMediaClick(Album album, AlbumItem albumItem, int adapterPosition) {
        if (mOnMediaClickListener != null) {
            // Uses the album from the arguments, not the album passed in by the adapter.
            mOnMediaClickListener.onMediaClick(
                    (Album) getArguments().getParcelable(EXTRA_ALBUM),
                    albumItem,
                    adapterPosition);
        }
    }

    public interface SelectionProvider {
        SelectedItemCollection provideSelectedItemCollection();
    }

}
