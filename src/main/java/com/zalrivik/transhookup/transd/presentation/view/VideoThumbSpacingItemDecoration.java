package com.zalrivik.transhookup.transd.presentation.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivik.transhookup.transd.tool.Common;

/**
 * Spacing of the trim screen's frame strip: a 15dp blank before the first and after the last of
 * thumbnailsCount thumbnails, space (px) between the others.
 */
public class VideoThumbSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final int EDGE = Common.dip2px(15);
    private final int space;
    private final int thumbnailsCount;

    public VideoThumbSpacingItemDecoration(int space, int thumbnailsCount) {
        this.space = space;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? EDGE : space;
        outRect.right = position == thumbnailsCount - 1 ? EDGE : 0;
    }
}
