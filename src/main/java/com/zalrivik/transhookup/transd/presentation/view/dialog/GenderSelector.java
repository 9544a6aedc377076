/*
 * Wraps a bottom DialogPlus holding a grid of labels from R.array.gender_option and reports the
 * choice through one of two callback types picked by the constructor: single mode returns one
 * value, multi mode a list. Callers pass and receive 1-based gender codes while the grid works on
 * 0-based positions, so show subtracts 1 on the way in and the save button adds 1 on the way out.
 * Item clicks only change selection state and redraw the grid; nothing is reported until save,
 * which reports and then dismisses.
 */
package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;
import com.zalrivik.transhookup.transd.tool.Common;

import java.util.ArrayList;
import java.util.List;

public class GenderSelector {
    private boolean isMultiMode;
    private GridView genderListView;
    private GenderAdapter mAdapter;

    /**
     * 0-based position of the choice in single mode.
     */
    private int selectedGender;
    /**
     * 0-based positions in multi mode, kept across shows unless show(String) gets a non-empty
     * list.
     */
    private List<Integer> selectedGenderList = new ArrayList<>();

    private String[] genderLabels;

    protected Context mContext;
    private DialogPlus selectorDialog;
    private int titleRes;
    private ResultHandler handler;
    private ListResultHandler listHandler;

    /**
     * Single-select mode; the dialog and grid are built once here and reused by every show call.
     */
    public GenderSelector(Context context, int titleRes, ResultHandler handler) {
        isMultiMode = false;
        mContext = context;
        this.titleRes = titleRes;
        this.handler = handler;

        genderLabels = context.getResources().getStringArray(R.array.gender_option);

        initDialog();
        initView();
    }

    /**
     * Multi-select mode, reported through the list handler.
     */
    public GenderSelector(Context context, int titleRes, ListResultHandler handler) {
        isMultiMode = true;
        mContext = context;
        this.titleRes = titleRes;
        this.listHandler = handler;

        genderLabels = context.getResources().getStringArray(R.array.gender_option);

        initDialog();
        initView();
    }

    /**
     * Parses comma-separated 1-based codes, e.g. "1,3" becomes positions [0, 2]; an empty string
     * keeps the previous selection, and Integer.parseInt throws on any non-numeric part such as a
     * space after a comma.
     */
    public void show(String genders) {
        if (!Common.empty(genders)) {
            String[] g = genders.split(",");
            selectedGenderList.clear();
            for (String gen: g) {
                selectedGenderList.add(Integer.parseInt(gen) - 1);
            }

            mAdapter.notifyDataSetChanged();
        }

        selectorDialog.show();
    }

    public void show(int gender) {
        // Codes of 0 or less select the first position; e.g. 0 gives 0 and 3 gives 2.
        selectedGender = gender > 0 ? gender - 1 : 0;
        mAdapter.notifyDataSetChanged();

        selectorDialog.show();
    }

    private void initDialog() {
        // Guarded so the dialog is created only once per selector.
        if (selectorDialog == null) {
            selectorDialog = new DialogPlus.Builder(mContext)
                    .setCancelable(true)
                    .setContentHolder(new ViewHolder(R.layout.popmenu_gender_selector))
                    .setGravity(DialogPlus.Gravity.BOTTOM)
                    .create();
        }
    }

    private void initView() {
        selectorDialog.getHolderView().findViewById(R.id.btn_save).setOnClickListener(view -> {
            // Converts positions back to codes in the order they were toggled on, e.g. [2, 0]
            // gives [3, 1].
            if (isMultiMode && listHandler != null) {
                List<Integer> list = new ArrayList<>();
                for (Integer g: selectedGenderList) {
                    list.add(g + 1);
                }
                listHandler.handle(list);
            } else if (handler != null) {
                handler.handle(selectedGender + 1);
            }

            dismiss();
        });

        genderListView = selectorDialog.getHolderView().findViewById(R.id.list_view);
        mAdapter = new GenderAdapter();
        genderListView.setAdapter(mAdapter);

        genderListView.setOnItemClickListener((adapterView, view, pos, l) -> {
            if (isMultiMode) {
                if (selectedGenderList.contains(pos)) {
                    // The Integer cast makes remove drop the matching value rather than the
                    // element at index pos.
                    selectedGenderList.remove((Integer)pos);
                } else {
                    selectedGenderList.add(pos);
                }
            } else {
                selectedGender = pos;
            }

            // Redraws every cell so getView restyles selected and unselected items.
            mAdapter.notifyDataSetChanged();
        });
    }

    public void dismiss() {
        if (selectorDialog != null) {
            selectorDialog.dismiss();
        }
    }

    private class GenderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return genderLabels.length;
        }

        @Override
        public Object getItem(int i) {
            return genderLabels[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Creates a new 40dp TextView on each call; a selected item gets white bold text on
            // the main background, any other black regular text on gray.
            TextView textView = new TextView(mContext);
            boolean isSelected = (isMultiMode && selectedGenderList.contains(i)) || (!isMultiMode && selectedGender == i);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.dip2px(40)));
            textView.setGravity(Gravity.CENTER);
            textView.setText(genderLabels[i]);
            textView.setTextSize(14);
            textView.setTextColor(mContext.getColor(isSelected ? R.color.white : R.color.black));
            textView.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textView.setBackgroundResource(isSelected ? R.drawable.layout_bg_main_sc10 : R.drawable.layout_bg_gray_sc10);

            return textView;
        }
    }
}
