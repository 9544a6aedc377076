/*
 * Shows a grid of labels taken from either a String array or a SpannableStringBuilder array, with
 * the strings used whenever they are non-empty. Each click first tells the listener, then updates
 * selectedList (toggle in multi-choice, replace in single choice), then refreshes the adapter.
 * getView inflates either the selected or the unselected item layout for each position. Static
 * labels switch clicks off and draw every item with the selected layout.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;

import java.util.ArrayList;

/**
 * 标签流
 */

public class GridLabelLayout extends GridView {

    private String[] mLabels = {};
    /**
     * Both arrays start empty, so the adapter shows zero items until labels are set.
     */
    private SpannableStringBuilder[] mSpanBuilders = {};

    private GridLabelAdapter mAdapter;

    private GridItemSelectListener itemSelectListener;
    /**
     * Holds selected positions as Integers, in click order for multi-choice; getSelectedList
     * returns this live list, not a copy.
     */
    private ArrayList<Integer> selectedList = new ArrayList<>();

    private int unselectLayoutRes = R.layout.layout_button_grid_item;
    private int selectedLayoutRes = R.layout.layout_button_grid_selected_item;
    private boolean isMultiChoice = false;
    private boolean isStatic = false;

    public GridLabelLayout(Context context) {
        this(context, null);
    }

    public GridLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public interface GridItemSelectListener{
        boolean onItemSelect(int selectItem);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure spec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest
        // usable size; AT_MOST with it makes the grid measure all rows at full height rather than
        // scroll.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /* ############################################################
     *  private methods
     * ############################################################ */

    private void initView(AttributeSet attrs){
        if(attrs != null){
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GridLabelLayout, 0, 0);
            // 按 styleable 下标读取：0 多选，2 未选中布局，1 选中布局
            isMultiChoice = a.getBoolean(0, false);
            unselectLayoutRes = a.getResourceId(2, R.layout.layout_button_grid_item);
            selectedLayoutRes = a.getResourceId(1, R.layout.layout_button_grid_selected_item);
            a.recycle();
        }

        setAdapter(mAdapter = new GridLabelAdapter());
        setOnItemClickListener((view, v, position, id) -> {

            if (itemSelectListener != null) {
                // The listener sees the clicked position before the selection changes, and its
                // boolean result is ignored.
                itemSelectListener.onItemSelect(position);
            }

            if(isMultiChoice){
                if(!selectedList.contains(position)){
                    selectedList.add(position);
                }else {
                    // The cast picks remove(Object): with list [5] and position 5, remove(5) by
                    // index would throw, while the boxed value removes the element 5.
                    selectedList.remove((Integer) position);
                }
            }else {
                // In single choice, clicking the already selected item leaves it selected.
                selectedList.clear();
                selectedList.add(position);
            }

            mAdapter.notifyDataSetChanged();
        });
    }

    /* ############################################################
     *  public methods
     * ############################################################ */

    public ArrayList<Integer> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(ArrayList<Integer> selectedList) {
        // Elements are copied into the field's own list; nothing is redrawn here, so the new
        // selection shows at the next adapter refresh.
        this.selectedList.clear();
        this.selectedList.addAll(selectedList);
    }

    public void setItemSelectListener(GridItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setLabels(String[] labels){
        // If both arrays are non-empty, these strings take precedence over spannable labels.
        mLabels = labels;
        mAdapter.notifyDataSetChanged();
    }

    public void setLabels(SpannableStringBuilder[] builders){
        mSpanBuilders = builders;
        mAdapter.notifyDataSetChanged();
    }

    public void setStaticLabels(String[] labels){
        // isStatic is set before setLabels, so the refresh it triggers draws every item with
        // selectedLayoutRes and no check mark.
        isStatic = true;
        setOnItemClickListener(null);
        setLabels(labels);
    }

    /* ############################################################
     *  inner classes
     * ############################################################ */

    private class GridLabelAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // For example, with mLabels empty and three builders the count is 3.
            return mLabels.length > 0? mLabels.length : mSpanBuilders.length;
        }

        @Override
        public Object getItem(int position) {
            // Falls back to an empty string only when both arrays are empty.
            return mLabels.length > 0?
                    mLabels[position] : (mSpanBuilders.length > 0? mSpanBuilders[position] : "");
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is not reused; static items,
            // and selected ones, use the selected layout.
            View v = LayoutInflater.from(getContext()).inflate(
                    !isStatic && !selectedList.contains(position)? unselectLayoutRes : selectedLayoutRes, null);
            View check = v.findViewById(R.id.wrap_labels_item_sel);
            if(check != null){
                // The check mark is optional in the item layout and is shown only for selected
                // positions in non-static multi-choice mode.
                check.setVisibility(selectedList.contains(position) && !isStatic && isMultiChoice? View.VISIBLE : View.GONE);
            }
            TextView text = v.findViewById(R.id.wrap_labels_item_text);
            if(mLabels.length > 0){
                text.setText(mLabels[position]);
            }else if(mSpanBuilders.length > 0){
                text.setText(mSpanBuilders[position]);
            }
            return v;
        }
    }
}
