/*
 * Shows a bottom dialog that lists string options, lets the user mark any number of them, and
 * hands the marked positions to a ListResultHandler when save is tapped. Options are tracked by
 * 1-based position in selectedList, so the first option is 1, not 0. show takes the starting marks
 * as comma-separated positions. After the dialog appears, the list height is capped.
 */
package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;
import com.zalrivik.transhookup.transd.tool.Common;

import java.util.ArrayList;
import java.util.Arrays;

public class MultiSelector {

    protected Context mContext;
    protected String title;
    protected int selectedIndex = -1;
    protected ArrayList<String> valueList = new ArrayList<>();
    /**
     * Holds the 1-based positions of marked options. show only adds to it and taps toggle entries,
     * and it is never cleared in this class, so marks carry over between show calls.
     */
    private ArrayList<Integer> selectedList = new ArrayList<>();
    private MultipleAdapter mAdapter;

    private TextView titleView;
    private TextView saveButton;
    private ListView selectListView;

    private DialogPlus selectorDialog;
    protected ListResultHandler handler;

    /**
     * initValues is overridable and runs before the dialog exists. An override in a subclass
     * therefore runs before that subclass's own field initializers.
     */
    public MultiSelector(Context context, String valueTitle, String[] values, ListResultHandler handler) {
        mContext = context;
        this.handler = handler;
        this.title = valueTitle;
        initValues(values);

        initDialog();
        initView();
    }

    public void show(String selected) {
        setSelectedList(selected);

        selectorDialog.show();
        // The height cap is posted so that it runs after the list has been measured.
        selectListView.post(this::fixListViewHeight);
    }

    public void dismiss() {
        if (selectorDialog != null)
            selectorDialog.dismiss();
    }

    protected void initValues(String[] values) {
        valueList.addAll(Arrays.asList(values));
    }

    private void initDialog() {
        if (selectorDialog == null) {
            selectorDialog = new DialogPlus.Builder(mContext).setCancelable(true)
                    .setContentHolder(new ViewHolder(R.layout.popmenu_single_selector))
                    .setGravity(DialogPlus.Gravity.BOTTOM)
                    .create();
        }
    }

    private void initView() {
        titleView = selectorDialog.getHolderView().findViewById(R.id.title_view);
        saveButton = selectorDialog.getHolderView().findViewById(R.id.btn_save);
        selectListView = selectorDialog.getHolderView().findViewById(R.id.list_view);

        titleView.setText(title);
        saveButton.setOnClickListener(view -> {
            handleResult();
            dismiss();
        });

        initValueListView();
    }

    protected void initValueListView() {
        mAdapter = new MultipleAdapter();
        selectListView.setAdapter(mAdapter);
        selectListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Row i maps to position i+1. remove is given Integer.valueOf so the entry is removed
            // by value, because remove(int) would treat the number as an index.
            if (selectedList.contains(i+1))
                selectedList.remove(Integer.valueOf(i+1));
            else
                selectedList.add(i+1);
            mAdapter.notifyDataSetChanged();
        });
    }

    private void fixListViewHeight() {
        // When the measured list is taller than Common.dip2px(280.0F) pixels, its height is fixed
        // to that value, and shorter lists keep their own height.
        int maxHeight = Common.dip2px(280.0F);
        int curHeight = selectListView.getMeasuredHeight();
        if (curHeight > maxHeight) {
            ViewGroup.LayoutParams params = selectListView.getLayoutParams();
            params.height = maxHeight;
            selectListView.setLayoutParams(params);
        }
    }

    /**
     * Parses text such as 1,3 into positions 1 and 3 and skips any already present, so 2,2 adds 2
     * only once. Nothing is added when Common.empty reports the text as empty. A piece that is not
     * a plain integer, such as one with a leading space, makes parseInt throw
     * NumberFormatException.
     */
    private void setSelectedList(String selected) {
        if (Common.empty(selected)) return;

        String[] array = selected.split(",");
        for (String s : array) {
            int pos = Integer.parseInt(s);
            if (!selectedList.contains(pos))
                selectedList.add(pos);
        }
    }

    /**
     * Passes selectedList itself, not a copy.
     */
    private void handleResult() {
        handler.handle(selectedList);
    }

    private class MultipleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return valueList.size();
        }

        @Override
        public Object getItem(int i) {
            return valueList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Inflates a new row on every call and styles it from selectedList: a marked row gets
            // the main color, bold text and the selected icon.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_selector_item, null);
            TextView labelText = view.findViewById(R.id.item_label);
            labelText.setText(valueList.get(i));
            labelText.setTextColor(mContext.getColor(selectedList.contains(i+1) ? R.color.main_color : R.color.black));
            labelText.setTypeface(selectedList.contains(i+1) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            ImageView iconView = view.findViewById(R.id.item_sel_icon);
            iconView.setImageResource(selectedList.contains(i+1) ? R.drawable.ic_m_sel : R.drawable.ic_m_unsel);

            return view;
        }
    }
}
