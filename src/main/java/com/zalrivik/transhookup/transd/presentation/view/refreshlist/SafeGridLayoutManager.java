package com.zalrivik.transhookup.transd.presentation.view.refreshlist;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid layout manager that survives RecyclerView's "Inconsistency detected" crash (the adapter's
 * data changed without a matching notify): the layout pass is dropped and the listener is told,
 * so the owner can reload its list.
 */
public class SafeGridLayoutManager extends GridLayoutManager {

    public interface OnLayoutExceptionListener {
        void onLayoutException(IndexOutOfBoundsException e);
    }

    private final OnLayoutExceptionListener listener;

    public SafeGridLayoutManager(Context context, int spanCount, OnLayoutExceptionListener listener) {
        super(context, spanCount);
        this.listener = listener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            if (listener != null) {
                listener.onLayoutException(e);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            if (listener != null) {
                listener.onLayoutException(e);
            }
            return 0;
        }
    }
}
