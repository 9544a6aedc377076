package com.zalrivik.transhookup.transd.presentation.album.model;

import android.content.Context;
import android.os.Bundle;

import com.zalrivik.transhookup.transd.proto.AlbumItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The gallery items the user picked, at most maxSelection of them; past the limit the oldest pick
 * gives way. Kept across a recreation through the saved state.
 */
public class SelectedItemCollection {
    private static final String STATE_SELECTION = "state_selection";
    private static final String STATE_MAX = "state_max_selection";

    private LinkedHashSet<AlbumItem> mItems = new LinkedHashSet<>();
    private int mMaxSelection = 1;

    /** The context is not kept; the collection holds only the picks. */
    public SelectedItemCollection(Context context) {
    }

    public void onCreate(Bundle bundle, int maxSelection) {
        mMaxSelection = Math.max(1, maxSelection);
        if (bundle != null) {
            List<AlbumItem> saved = bundle.getParcelableArrayList(STATE_SELECTION);
            if (saved != null) {
                mItems = new LinkedHashSet<>(saved);
            }
            mMaxSelection = bundle.getInt(STATE_MAX, mMaxSelection);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(mItems));
        outState.putInt(STATE_MAX, mMaxSelection);
    }

    public void add(AlbumItem item) {
        mItems.remove(item);
        while (mItems.size() >= mMaxSelection) {
            mItems.remove(mItems.iterator().next());
        }
        mItems.add(item);
    }

    public boolean isSelected(AlbumItem item) {
        return mItems.contains(item);
    }
}
