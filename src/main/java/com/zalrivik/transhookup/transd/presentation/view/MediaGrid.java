/*
 * Inflates its cell layout into itself and keeps the cell square. bind sets each overlay's
 * visibility for the item and loads its thumbnail with Glide.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.databinding.LayoutMediaGridBinding;
import com.zalrivik.transhookup.transd.proto.AlbumItem;

/**
 * A square gallery cell: the item's thumbnail, a GIF mark, a video's length and the check mark.
 */
public class MediaGrid extends FrameLayout {
    private final LayoutMediaGridBinding binding;

    public MediaGrid(Context context) {
        this(context, null);
    }

    public MediaGrid(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutMediaGridBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for the height makes the cell exactly as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void bind(AlbumItem item, boolean checked, int thumbnailSize) {
        binding.gif.setVisibility(item.isGif() ? View.VISIBLE : View.GONE);
        if (item.isVideo()) {
            binding.videoDuration.setVisibility(View.VISIBLE);
            // duration is in ms; dividing by 1000 gives seconds, so 125000 ms shows as 02:05.
            binding.videoDuration.setText(DateUtils.formatElapsedTime(item.duration / 1000));
        } else {
            binding.videoDuration.setVisibility(View.GONE);
        }
        binding.checkView.setVisibility(checked ? View.VISIBLE : View.GONE);
        // The placeholder shows while loading; centerCrop fills the square and trims the overflow.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.empty_image).centerCrop();
        // With a size of zero or below, Glide sizes the image to the view.
        if (thumbnailSize > 0) {
            options = options.override(thumbnailSize, thumbnailSize);
        }
        // asBitmap decodes a still image, so a GIF shows its first frame.
        Glide.with(getContext()).asBitmap().load(item.getContentUri()).apply(options)
                .into(binding.mediaThumbnail);
    }
}
