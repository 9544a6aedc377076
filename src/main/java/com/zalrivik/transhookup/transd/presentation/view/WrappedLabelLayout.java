/*
 * ViewGroup that places labels left to right and wraps to a new row when a label does not fit the
 * remaining width. There are two ways of measuring. In horizontalMode the view sizes itself
 * exactly, with a width estimated from the children's total width split over rowNum rows.
 * Otherwise the width comes from the parent and the height is computed by simulating the same
 * wrapping. setLabels inflates clickable labels whose indices are tracked in selectedList, in
 * single-choice or multi-choice mode, and forwards clicks to itemClickListener; the setStatic
 * variants inflate display-only labels.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.tool.Common;

import java.util.HashSet;
import java.util.List;

/**
 * 【自动换行&选择】Layout
 */
public class WrappedLabelLayout extends ViewGroup {

    //--------field--------------------//

    private AdapterView.OnItemClickListener itemClickListener;

    //选中列表
    private HashSet<Integer> selectedList;

    //单复选
    private boolean radioMode = true;

    //是否水平排列
    private boolean horizontalMode = false;

    //行数
    private int rowNum = 1;

    //----------method----------------//
    public WrappedLabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypeAttrs(attrs);
        // The set must exist before setLabels or setSelectedList run, since both read or write it.
        selectedList = new HashSet<>();
    }

    public WrappedLabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrappedLabelLayout(Context context) {
        this(context, null);
    }

    /**
     * 从attr中取属性
     */
    private void initTypeAttrs(AttributeSet attrs) {
        if (attrs != null) {
            //获取属性set
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WrappedLabelLayout, 0, 0);
            // Indices 0, 1 and 2 are positions inside R.styleable.WrappedLabelLayout, so they
            // depend on the order in which those attributes are declared there.
            horizontalMode = a.getBoolean(0, false);
            rowNum = a.getInt(2, 1);
            radioMode = a.getBoolean(1, true);
            a.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout always uses the wrapping placement, whatever horizontalMode says; horizontalMode
        // only changes how this view measures itself.
        layoutHorizontal();
    }

    /**
     * 实现水平布局
     */
    private void layoutHorizontal() {
        final int count = getChildCount();
        final int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int curWidth, curHeight, curLeft, curTop, maxHeight;

        final int childTop = getPaddingTop();
        final int childLeft = getPaddingLeft();

        //将剩余宽度放到一行
        int lineRemainWidth = width;
        maxHeight = 0;
        //第一块的顶点x,y坐标
        curTop = childTop;
        curLeft = childLeft;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // Gone children take no space and do not affect row height.
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }
            curWidth = child.getMeasuredWidth();
            curHeight = child.getMeasuredHeight();
            // Example: with width 300 and children 120, 120 and 100 wide, the first two fit and
            // leave 60, so the third wraps to a new row lowered by the tallest height of the row
            // before. A child wider than the whole row still gets a row of its own and overflows
            // it.
            if (lineRemainWidth < curWidth) {
                //剩余宽度放不下,另起一行
                curTop += maxHeight;
                curLeft = getPaddingLeft();
                lineRemainWidth = width;
                maxHeight = 0;
            }
            setChildFrame(child, curLeft, curTop, curWidth, curHeight);
            curLeft += curWidth;
            lineRemainWidth -= curWidth;
            maxHeight = Math.max(maxHeight, curHeight);
        }
    }

    /**
     * 设置布局的上下左右
     */
    private void setChildFrame(View child, int left, int top, int width, int height) {
        child.layout(left, top, left + width, top + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Children must be measured first, because every size computation below reads their
            // measured widths and heights.
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        if (horizontalMode) {
            // In horizontalMode the parent's constraints are replaced by an exact size computed
            // from the children.
            super.onMeasure(MeasureSpec.makeMeasureSpec(getHorizontalModeWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHorizontalModeHeight(), MeasureSpec.EXACTLY));
        } else {
            // For wrap_content or unspecified height the height is derived from the wrapping
            // simulation; an exact height is kept as given.
            if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
                int measuredHeight = getDesiredHeight(MeasureSpec.getSize(widthMeasureSpec));
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    private int getHorizontalModeHeight() {
        int height = getPaddingTop() + getPaddingBottom();
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // Every row is given the first child's height, so rows of differing heights are not
            // accounted for.
            height += rowNum * child.getMeasuredHeight();
        }
        return height;
    }

    private int getHorizontalModeWidth() {
        int averageWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            averageWidth += child.getMeasuredWidth();
        }
        // The total child width is split evenly over rowNum rows as a starting line width; a
        // rowNum of 0 throws ArithmeticException here.
        averageWidth = averageWidth / rowNum;
        int tempWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            tempWidth += childWidth;
            if (tempWidth > averageWidth) {
                // widen the line and restart counting from the current child
                averageWidth = Math.max(tempWidth - childWidth / 5, childWidth);
                // Stepping back makes the loop re-count from the child that overflowed. The new
                // width is at least that child's width, so the child alone cannot overflow again
                // and the loop always advances.
                i--;
                tempWidth = 0;
            }
        }
        return averageWidth + getPaddingLeft() + getPaddingRight();
    }

    /**
     * 返回实际高度
     */
    private int getDesiredHeight(int specWidth) {
        //得到容器的的可用宽度
        int width = specWidth - getPaddingLeft() - getPaddingRight();
        //剩余宽度
        int remainingWidth = width;

        // Vertical padding is counted up front; each finished row adds its tallest child when the
        // next child wraps.
        int usedHeight = getPaddingTop() + getPaddingBottom();
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            // Uses the same fit test as layoutHorizontal, so the measured height matches the rows
            // that layout produces.
            if (remainingWidth < childWidth) {
                usedHeight += maxHeight;
                remainingWidth = width;
                maxHeight = 0;
            }
            remainingWidth -= childWidth;
            maxHeight = Math.max(childHeight, maxHeight);
        }

        // The last row is added here because no wrap closes it; with no children only the padding
        // is returned.
        return usedHeight + maxHeight;
    }

    /**
     * 设置标签列表
     */
    public void setLabels(String[] list) {
        // When Common.empty reports the list as empty, the existing labels are left in place.
        if (!Common.empty(list)) {
            removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            for (int i = 0; i < list.length; i++) {
                final String text = list[i];
                // The index doubles as the child index, because all old views are removed and
                // items are added in order; the radio branch relies on this when it calls
                // getChildAt(selectedId).
                final int id = i;
                View item = layoutInflater.inflate(R.layout.layout_wrapper_label_item, null);
                final TextView labelView = item.findViewById(R.id.wrap_labels_item_text);
                labelView.setText(text);
                // Selections set before this call, for example through setSelectedList, are
                // applied to the new labels by index.
                if (selectedList.contains(i)) {
                    labelView.setSelected(true);
                    setLabelSelected(labelView);
                } else {
                    labelView.setSelected(false);
                    setLabelUnselected(labelView);
                }
                labelView.setOnClickListener(v -> {
                    if (radioMode) {
                        // The previous selection is looked up only when the set holds exactly one
                        // entry; with several entries selectedId stays -1, so none is recoloured,
                        // but the set is still cleared below.
                        int selectedId = -1;
                        if (selectedList.size() == 1) {
                            for (Integer selected : selectedList) {
                                selectedId = selected;
                            }
                        }
                        // Clicking the label that is already selected leaves the selection
                        // unchanged, yet the click listener is still notified.
                        if (selectedId != id) {
                            if (selectedId >= 0) {
                                TextView tv = getChildAt(selectedId).findViewById(R.id.wrap_labels_item_text);
                                setLabelUnselected(tv);
                            }
                            selectedList.clear();
                            selectedList.add(id);
                            setLabelSelected(labelView);
                        }
                    } else {
                        // In multi-choice mode the view's selected flag is toggled, and it drives
                        // both the colours and set membership.
                        labelView.setSelected(!labelView.isSelected());
                        if (labelView.isSelected()) {
                            setLabelSelected(labelView);
                            selectedList.add(id);
                        } else {
                            setLabelUnselected(labelView);
                            // id is boxed to an Integer, so remove deletes the index value rather
                            // than treating it as a position.
                            selectedList.remove(id);
                        }
                    }
                    if (itemClickListener != null) {
                        // The parent argument is null, position carries the label index and the id
                        // is always 0.
                        itemClickListener.onItemClick(null, labelView, id, 0L);
                    }
                });
                this.addView(item);
            }
        }
    }

    /**
     * 设置布局类型
     * 单复选
     */
    public void setRadioMode(boolean singleSelected) {
        // The click handlers read this field on every click, so a change applies to the next click
        // without clearing current selections.
        radioMode = singleSelected;
    }

    /**
     * 设置行数
     */
    public void setRowNum(int rowNum) {
        // Read in onMeasure only when horizontalMode is on, so it takes effect at the next measure
        // pass.
        this.rowNum = rowNum;
    }

    /**
     * 设置是否水平显示
     */
    public void setHorizontalMode(boolean horizontalMode) {
        this.horizontalMode = horizontalMode;
    }

    /**
     * 静态标签,只用来展现用
     */
    public void setStaticLabels(String[] list) {
        if (!Common.empty(list)) {
            removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            for (int i = 0; i < list.length; i++) {
                final String text = list[i];
                // Static labels get no click handler and are not tracked in selectedList.
                View item = layoutInflater.inflate(R.layout.layout_wrapper_label_selected_item, null);
                final TextView labelView = item.findViewById(R.id.wrap_labels_item_text);
                labelView.setText(text);
                this.addView(item);
            }
        }
    }

    /**
     * 静态标签,只用来展现
     */
    public void setStaticSpanLabels(List<SpannableStringBuilder> list, int labelLayoutId) {
        if (!Common.empty(list)) {
            removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            for (SpannableStringBuilder text : list) {
                // The caller's layout must contain a view with id wrap_labels_item_text, otherwise
                // the cast-and-set fails with a NullPointerException.
                View item = layoutInflater.inflate(labelLayoutId, null);
                ((TextView) item.findViewById(R.id.wrap_labels_item_text)).setText(text);
                this.addView(item);
            }
        }
    }

    //get and set
    public void setSelectedList(HashSet<Integer> selectedIdList) {
        // Copies the indices into the internal set; the colours reflect them only once setLabels
        // runs again.
        selectedList.clear();
        selectedList.addAll(selectedIdList);
    }

    public HashSet<Integer> getSelectedList() {
        // Returns the internal set itself, so changes made by the caller alter the tracked
        // selection directly.
        return selectedList;
    }

    private void setLabelSelected(TextView tv) {
        tv.setTextColor(getResources().getColor(android.R.color.white));
        tv.setBackgroundResource(R.drawable.bg_gra_main_c25);
    }

    private void setLabelUnselected(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.gray_999));
        tv.setBackgroundResource(R.drawable.layout_bg_gray_c25);
    }

}
