/*
 * Draws one dot per page of a ViewPager and keeps the dot at mCurrentPosition highlighted.
 * setViewPager builds the dots from the adapter's count, listens for page selection to move the
 * highlight, and watches the adapter so that notifyDataSetChanged rebuilds the row. Dots default
 * to 6 dp with 3 dp margins, and layout attributes can override both.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrivik.transhookup.transd.R;

/**
 * Centred row of round dots, one per ViewPager page, marking the selected page. Each dot is a
 * square of the indicator height.
 */
public class CircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private int mIndicatorSize;
    private int mIndicatorMargin;
    /**
     * Index of the highlighted dot; onPageSelected uses it to find the dot to reset before the
     * highlight moves.
     */
    private int mCurrentPosition = 0;
    private int mIndicatorBackground = R.drawable.circle_main;
    private int mIndicatorUnselectedBackground = R.drawable.circle_gray_a;

    private ViewPager mViewpager;
    private PagerAdapter mObservedAdapter;

    /**
     * When the adapter's data changes, every dot is rebuilt and the highlight is taken from the
     * pager's current item.
     */
    private final DataSetObserver mAdapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mViewpager != null) {
                mCurrentPosition = mViewpager.getCurrentItem();
                createIndicators(mViewpager);
            }
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3.0 the defaults are 18 px dots and 9 px margins.
        mIndicatorSize = Math.round(6 * density);
        mIndicatorMargin = Math.round(3 * density);

        if (attrs != null) {
            // Styleable indices: 0 selected drawable, 1 unselected drawable, 2 height, 3 margin.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
            mIndicatorBackground = array.getResourceId(0, mIndicatorBackground);
            mIndicatorUnselectedBackground = array.getResourceId(1, mIndicatorUnselectedBackground);
            mIndicatorSize = array.getDimensionPixelSize(2, mIndicatorSize);
            mIndicatorMargin = array.getDimensionPixelSize(3, mIndicatorMargin);
            // The TypedArray is recycled once it has been read, as obtained styled attributes must
            // be.
            array.recycle();
        }
    }

    /**
     * Binds the dots to the pager's adapter, which must be set first. Binding again (a rebuilt
     * pager or adapter) replaces the old binding.
     */
    public void setViewPager(ViewPager viewPager) {
        // The previous pager and adapter are detached first, so they can no longer move or rebuild
        // the dots after rebinding.
        if (mViewpager != null) {
            mViewpager.removeOnPageChangeListener(this);
        }
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterDataSetObserver(mAdapterObserver);
            mObservedAdapter = null;
        }
        mViewpager = viewPager;
        mCurrentPosition = viewPager.getCurrentItem();
        createIndicators(viewPager);
        viewPager.addOnPageChangeListener(this);
        // With no adapter the row stays empty and no observer is registered, so an adapter set
        // later adds no dots until setViewPager is called again.
        mObservedAdapter = viewPager.getAdapter();
        if (mObservedAdapter != null) {
            mObservedAdapter.registerDataSetObserver(mAdapterObserver);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // getChildAt returns null for an index past the last dot, so both lookups are checked.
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
    }

    private void createIndicators(ViewPager viewPager) {
        // Rebuilding starts from an empty row. Each dot is a mIndicatorSize square with the margin
        // on both sides, so at the defaults one dot takes 6 + 2 × 3 = 12 dp of width.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View indicator = new View(getContext());
            indicator.setBackgroundResource(i == mCurrentPosition ? mIndicatorBackground : mIndicatorUnselectedBackground);
            LayoutParams params = new LayoutParams(mIndicatorSize, mIndicatorSize);
            params.leftMargin = mIndicatorMargin;
            params.rightMargin = mIndicatorMargin;
            addView(indicator, params);
        }
    }
}
