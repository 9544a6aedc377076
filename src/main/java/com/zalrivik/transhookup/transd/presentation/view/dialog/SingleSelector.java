package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.PickerView;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;
import com.zalrivik.transhookup.transd.tool.Common;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Bottom picker over a list of strings. Ids taken by show and given to the handler are 1-based.
 */
public class SingleSelector {

    protected ArrayList<String> valueList = new ArrayList<>();
    protected int selectedIndex = -1;
    protected ResultHandler handler;
    protected Context mContext;
    protected String title;

    private TextView titleView;
    private TextView saveButton;
    private PickerView selectListView;
    private DialogPlus selectorDialog;

    public SingleSelector(Context context, String title, String[] valueArray, ResultHandler handler) {
        this.mContext = context;
        this.handler = handler;
        this.title = title;

        initValues(valueArray);
        initDialog();
        initView();
    }

    public void show(int selected) {
        setSelectedIndex(selected);
        selectorDialog.show();

        // Posted so the picker has been measured before its height is checked.
        selectListView.post(this::fixListViewHeight);
    }

    public void dismiss() {
        if (selectorDialog != null) {
            selectorDialog.dismiss();
        }
    }

    public void setSelectedIndex(int id) {
        // Converts a 1-based id to an index. Id 3 selects index 2, and 0 or any negative id
        // selects index 0.
        selectedIndex = id > 0 ? (id - 1) : 0;
        selectListView.setSelected(selectedIndex);
    }

    protected void initValues(String[] values) {
        valueList.addAll(Arrays.asList(values));
    }

    private void initDialog() {
        if (selectorDialog == null) {
            selectorDialog = new DialogPlus.Builder(mContext)
                    .setCancelable(true)
                    .setContentHolder(new ViewHolder(R.layout.popmenu_single_selector))
                    .setGravity(DialogPlus.Gravity.BOTTOM)
                    .create();
        }
    }

    private void initView() {
        titleView = selectorDialog.getHolderView().findViewById(R.id.title_view);
        saveButton = selectorDialog.getHolderView().findViewById(R.id.btn_save);
        selectListView = selectorDialog.getHolderView().findViewById(R.id.select_list);

        titleView.setText(title);

        saveButton.setOnClickListener(view -> {
            handleResult();
            // Save reports the selection and then closes. Cancel below closes without reporting.
            dismiss();
        });

        selectorDialog.getHolderView().findViewById(R.id.btn_cancel).setOnClickListener(view -> selectorDialog.dismiss());

        initValueListView();
    }

    protected void initValueListView() {
        selectListView.setIsLoop(false);
        selectListView.setData(valueList);
        // indexOf returns the first match, so duplicate strings always resolve to their first
        // position.
        selectListView.setOnSelectListener(value -> selectedIndex = valueList.indexOf(value));
    }

    private void fixListViewHeight() {
        int maxHeight = Common.dip2px(280);
        // Caps the picker at 280dp. Shorter lists keep their own height.
        if (selectListView.getMeasuredHeight() > maxHeight) {
            ViewGroup.LayoutParams layoutParams = selectListView.getLayoutParams();
            layoutParams.height = maxHeight;
            selectListView.setLayoutParams(layoutParams);
        }
    }

    protected void handleResult() {
        // Index 0 is reported as id 1.
        handler.handle(selectedIndex + 1);
    }

    public View getView() {
        return this.selectorDialog.getHolderView();
    }
}
