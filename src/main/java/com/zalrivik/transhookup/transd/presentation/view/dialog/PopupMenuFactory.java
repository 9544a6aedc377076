package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.CallBack;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.database.entity.City;
import com.zalrivik.transhookup.transd.database.entity.Country;
import com.zalrivik.transhookup.transd.database.entity.District;
import com.zalrivik.transhookup.transd.presentation.image.ImageSelectCallback;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.OnClickListener;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;

/**
 * Static builders for bottom sheets and pickers. Selection ids passed in and out are 1-based.
 */
public class PopupMenuFactory {

    /**
     * selected is a 1-based id; SingleSelector subtracts 1, and 0 or less picks the first item.
     */
    public static SingleSelector createSingleSelectPopupMenu(Context context, String title, String[] values, int selected, ResultHandler handler) {
        SingleSelector selector = new SingleSelector(context, title, values, handler);
        selector.show(selected);
        return selector;
    }

    public static MultiSelector createMultiSelectPopupMenu(Context context, String title, String[] values, String selected, ListResultHandler handler) {
        MultiSelector selector = new MultiSelector(context, title, values, handler);
        selector.show(selected);
        return selector;
    }

    public static GenderSelector createGenderSelectPopupMenu(Context context, int gender, final ResultHandler handler) {
        GenderSelector selector = new GenderSelector(context, R.string.gender, handler);
        selector.show(gender);
        return selector;
    }

    public static DateSelector createDateSelector(Context context, String value, DateSelector.DateHandler handler) {
        DateSelector selector = new DateSelector(context, R.string.birthday, handler,
                TimeTool.getYearDate(99, true), TimeTool.getYearDate(18, true));
        // Dates containing "/" are converted from TimeTool.sdf to TimeTool.stdSdf. Other values,
        // including null, are passed through unchanged.
        if (value != null && value.contains("/")) {
            value = TimeTool.timeFormat(value, TimeTool.sdf, TimeTool.stdSdf);
        }
        selector.show(value);
        return selector;
    }

    public static LocationSelector createLocationSelector(Context context, Country country, District state, City city,
                                                          boolean filterMode, LocationSelector.LocationHandler handler) {
        LocationSelector selector = new LocationSelector(context, filterMode, handler);
        selector.show(country, state, city);
        return selector;
    }

    public static void showHeightSelector(Context context, int height, HeightSelector.ResultHandler handler) {
        HeightSelector selector = new HeightSelector(context, handler);
        // Height arrives in centimetres and is split into feet and inches for the picker.
        selector.show(Common.cm2foot(height), Common.cm2inch(height));
    }

    public static void showAlertMenu(Context context, String message, int okResId, CallBack okCallBack, CallBack cancelCallBack) {
        // Each button runs its callback, if it is not null, and then dismisses.
        DialogPlus dialog = createPopupMenu(context, R.layout.popmenu_alert, (dialogPlus, view) -> {
            switch (view.getId()) {
                case R.id.alert_ok: {
                    if (okCallBack != null) {
                        okCallBack.process(null);
                    }
                    dialogPlus.dismiss();
                    break;
                }
                case R.id.alert_cancel: {
                    if (cancelCallBack != null) {
                        cancelCallBack.process(null);
                    }
                    dialogPlus.dismiss();
                    break;
                }
            }
        }, true);
        TextView contentView = dialog.getHolderView().findViewById(R.id.alert_message);
        contentView.setText(message);
        TextView okView = dialog.getHolderView().findViewById(R.id.alert_ok);
        // okResId is a string resource id, not text.
        okView.setText(okResId);
        dialog.show();
    }

    public static void createPhotoSelectMenu(Context context, boolean forAvatar, ImageSelectCallback imageResultCallback) {
        PopupMenuFactory.createPopupMenu(context, forAvatar ? R.layout.popmenu_avatar_options : R.layout.popmenu_album_options, (dialog, view) -> {
                    // Any click inside the menu closes it first, even a click outside the two
                    // options.
                    dialog.dismiss();
                    switch (view.getId()) {
                        case R.id.photo_options_take: {
                            if (imageResultCallback != null) {
                                imageResultCallback.takePhoto();
                            }
                            break;
                        }
                        case R.id.photo_options_choose: {
                            if (imageResultCallback != null) {
                                imageResultCallback.pickFromGallery();
                            }
                            break;
                        }
                    }
                }, true).show();
    }

    /**
     * The caller must call show() on the result. Bottom gravity with slide-up and slide-down
     * animations.
     */
    public static DialogPlus createPopupMenu(Context context, int layout, OnClickListener onClickListener, boolean cancelable) {
        return new DialogPlus.Builder(context)
                .setCancelable(cancelable)
                .setContentHolder(new ViewHolder(layout))
                .setOnClickListener(onClickListener)
                .setGravity(DialogPlus.Gravity.BOTTOM)
                .setInAnimation(R.anim.popmenu_up)
                .setOutAnimation(R.anim.popmenu_down)
                .create();
    }
}
