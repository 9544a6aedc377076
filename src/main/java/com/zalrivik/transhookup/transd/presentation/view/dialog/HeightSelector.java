/*
 * Shows a bottom dialog with two pickers for a height in feet (4 to 6) and inches (0 to 11), and
 * reports the picked pair to a ResultHandler when the select view is tapped. The constructor
 * builds the dialog and wires the two buttons once. Each show call then loads the option lists,
 * preselects the given values and attaches listeners that keep the foot and inch fields in step
 * with the pickers. Cancelling dismisses the dialog without calling the handler.
 */
package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.PickerView;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;

import java.util.ArrayList;

public class HeightSelector {

    private DialogPlus selectorDialog;
    private Context context;
    private ResultHandler handler;

    private PickerView foot_pv;
    private PickerView inch_pv;
    private TextView tv_cancel, tv_select;

    private ArrayList<String> footList;
    private ArrayList<String> inchList;

    /**
     * The current choice, which select reports. It starts at the values passed to show and changes
     * only when a picker fires.
     */
    private int foot;
    private int inch;

    public HeightSelector(Context context, ResultHandler handler) {
        this.context = context;
        this.handler = handler;

        initDialog();
        initView();
    }

    private void initDialog() {
        if (selectorDialog == null) {
            selectorDialog = new DialogPlus.Builder(context).setCancelable(false)
                    .setContentHolder(new ViewHolder(R.layout.popmenu_height_selector))
                    .setGravity(DialogPlus.Gravity.BOTTOM)
                    .create();
        }
    }

    /**
     * Must run after initDialog, because every view is looked up in the dialog's holder view.
     */
    private void initView() {
        foot_pv = selectorDialog.getHolderView().findViewById(R.id.foot_pv);
        inch_pv = selectorDialog.getHolderView().findViewById(R.id.inch_pv);
        tv_cancel = selectorDialog.getHolderView().findViewById(R.id.tv_cancle);
        tv_select = selectorDialog.getHolderView().findViewById(R.id.tv_select);

        tv_cancel.setOnClickListener(view -> selectorDialog.dismiss());

        tv_select.setOnClickListener(view -> {
            handler.handle(foot, inch);
            selectorDialog.dismiss();
        });
    }

    public void show(int foot, int inch) {
        initArrayList();

        this.foot = foot;
        foot_pv.setData(footList);
        foot_pv.setCanScroll(true);
        // Options are labels, so a number is matched by its label: show(5, 7) selects index 1 of
        // the foot list and index 7 of the inch list. A value outside the list, such as 7 feet,
        // leaves the picker where it is while the field keeps the passed value.
        int index = footList.indexOf(this.foot+"'");
        if (index >= 0)
            foot_pv.setSelected(index);

        // Reads only the first character, which is enough because every foot label is one digit
        // plus a quote: 6' gives 6.
        foot_pv.setOnSelectListener(text -> HeightSelector.this.foot = Integer.parseInt(text.substring(0, 1)));

        this.inch = inch;
        inch_pv.setData(inchList);
        inch_pv.setCanScroll(true);
        index = inchList.indexOf(this.inch+"\"");
        if (index >= 0)
            inch_pv.setSelected(index);

        // Strips the trailing quote so that two-digit labels also parse: 11" gives 11.
        inch_pv.setOnSelectListener(text -> HeightSelector.this.inch = Integer.parseInt(text.substring(0, text.length()-1)));
        
        selectorDialog.show();
    }

    /**
     * Builds each list only once, and later show calls reuse it.
     */
    private void initArrayList() {
        if (footList == null || footList.size() == 0) {
            footList = new ArrayList<>();
            for (int i=4; i<=6; ++i)
                footList.add(i+"'");
        }

        if (inchList == null || inchList.size() == 0) {
            inchList = new ArrayList<>();
            for (int i=0; i<12; ++i)
                inchList.add(i+"\"");
        }
    }

    public interface ResultHandler {
        void handle(int selectedFoot, int selectedInch);
    }
}
