/*
 * Draws one small view per ViewPager page in a horizontal row and highlights the view for the
 * current page. setViewPager builds the row from the adapter's count, registers this as a page
 * change listener and selects the pager's current item. Each page callback is also passed on to an
 * optional outer listener.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zalrivik.transhookup.transd.R;

public class CubeIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private int mIndicatorHeight;
    private int mIndicatorMargin;
    /**
     * Index of the highlighted child; onPageSelected swaps backgrounds between it and the new
     * position.
     */
    private int mCurrentPosition = 0;
    private int mIndicatorBackground = R.drawable.circle_main;
    private int mIndicatorUnselectedBackground = R.drawable.circle_gray_a;

    private ViewPager mViewpager;
    private ViewPager.OnPageChangeListener mViewPagerOnPageChangeListener;

    public CubeIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public CubeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mViewPagerOnPageChangeListener != null) {
            mViewPagerOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mViewPagerOnPageChangeListener != null) {
            mViewPagerOnPageChangeListener.onPageSelected(position);
        }
        // getChildAt returns null for a position with no indicator, for example after
        // createIndicators found no pages, so both steps are skipped then.
        View unselectedItem = getChildAt(mCurrentPosition);
        if (unselectedItem != null) {
            unselectedItem.setBackgroundResource(mIndicatorUnselectedBackground);
        }
        View item = getChildAt(position);
        if (item != null) {
            item.setBackgroundResource(mIndicatorBackground);
        }
        mCurrentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mViewPagerOnPageChangeListener != null) {
            mViewPagerOnPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
            // Styleable entries are read by index: 0 and 1 are the selected and unselected
            // drawables, 2 is the height, defaulting to -1, which is MATCH_PARENT, and 3 is the
            // side margin, defaulting to 15 pixels.
            mIndicatorHeight = array.getDimensionPixelSize(2, -1);
            mIndicatorMargin = array.getDimensionPixelSize(3, 15);
            mIndicatorBackground = array.getResourceId(0, R.drawable.bg_indicator_sel);
            mIndicatorUnselectedBackground = array.getResourceId(1, R.drawable.bg_indicator);
            array.recycle();
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerOnPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        mViewpager = viewPager;
        // Reset to 0 because createIndicators highlights the first child; with the pager on item
        // 2, onPageSelected then unhighlights child 0 and highlights child 2.
        mCurrentPosition = 0;
        createIndicators(viewPager);
        mViewpager.addOnPageChangeListener(this);
        onPageSelected(viewPager.getCurrentItem());
    }

    private void createIndicators(ViewPager viewPager) {
        removeAllViews();

        // The pager must already have an adapter; a count of zero leaves the row empty.
        int count = viewPager.getAdapter().getCount();
        if (count <= 0) {
            return;
        }

        addIndicator(mIndicatorBackground);
        for (int i = 1; i < count; ++i) {
            addIndicator(mIndicatorUnselectedBackground);
        }
    }

    private void addIndicator(int backgroundDrawableId) {
        View indicator = new View(getContext());
        indicator.setBackgroundResource(backgroundDrawableId);
        // Zero width with weight 1 splits the row's width equally, so three pages give three
        // indicators of a third each, less their margins.
        addView(indicator, 0, mIndicatorHeight);

        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.leftMargin = mIndicatorMargin;
        params.rightMargin = mIndicatorMargin;
        params.weight = 1;
        indicator.setLayoutParams(params);
    }
}
