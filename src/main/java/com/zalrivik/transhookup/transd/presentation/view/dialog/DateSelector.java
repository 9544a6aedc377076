/*
 * Builds one DialogPlus with its three wheels at construction and then reuses them. show sets the
 * wheels to a date and opens the dialog, and the save button passes the wheels' date string to the
 * handler. Closing by a background tap or the back key reports nothing.
 */
package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.DatePicker;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;

/**
 * Bottom dialog with year, month and day wheels between two dates ("yyyy-MM-dd", inclusive).
 * Save reports the picked date in the same form and closes.
 */
public class DateSelector {

    public interface DateHandler {
        void handle(String date);
    }

    private final Context context;
    private final DateHandler handler;
    private final int titleRes;
    /**
     * Created once in initDialog and kept for every later show.
     */
    private DialogPlus selectorDialog;
    /**
     * Holds the range and the current choice; getDateString reads it on save.
     */
    private DatePicker.Wheels wheels;

    public DateSelector(Context context, int titleRes, DateHandler handler, String minDate, String maxDate) {
        this.context = context;
        this.titleRes = titleRes;
        this.handler = handler;

        // The dialog must exist first, because initView looks up its views in the holder's layout.
        initDialog();
        initView(minDate, maxDate);
    }

    private void initDialog() {
        if (selectorDialog == null) {
            selectorDialog = new DialogPlus.Builder(context)
                    .setCancelable(true)
                    .setContentHolder(new ViewHolder(R.layout.popmenu_date_selector))
                    .setGravity(DialogPlus.Gravity.BOTTOM)
                    .create();
        }
    }

    private void initView(String minDate, String maxDate) {
        TextView titleView = selectorDialog.getHolderView().findViewById(R.id.title_view);
        titleView.setText(titleRes);
        wheels = new DatePicker.Wheels(selectorDialog.getHolderView().findViewById(R.id.year_list),
                selectorDialog.getHolderView().findViewById(R.id.month_list),
                selectorDialog.getHolderView().findViewById(R.id.day_list), minDate, maxDate);

        // The handler runs before dismiss, while the dialog is still showing.
        selectorDialog.getHolderView().findViewById(R.id.btn_save).setOnClickListener(view -> {
            handler.handle(wheels.getDateString());
            selectorDialog.dismiss();
        });
    }

    /**
     * date is "yyyy-MM-dd"; null or empty starts on a default date within the range.
     */
    public void show(String date) {
        // The wheels are set before the dialog appears, so it opens on that date.
        wheels.setDate(date);
        selectorDialog.show();
    }
}
