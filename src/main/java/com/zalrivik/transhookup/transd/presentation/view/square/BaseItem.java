package com.zalrivik.transhookup.transd.presentation.view.square;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalrivik.transhookup.transd.proto.People;

/**
 * A tile of the square grid. Each subclass inflates its own layout into this frame and binds the
 * person it stands for.
 */
public abstract class BaseItem extends FrameLayout {

    public BaseItem(Context context) {
        this(context, null);
    }

    public BaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * itemWidth is the tile's width in px; needVipBlur asks for the photo to be hidden from
     * non-VIP users.
     */
    public abstract void setData(People people, int itemWidth, boolean needVipBlur);
}
