package com.zalrivik.transhookup.transd.presentation.view.dialog.plus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrivik.transhookup.transd.R;

/**
 * Content of a DialogPlus: a layout inflated into the body of dialog_view. The header and footer
 * slots of dialog_view stay empty.
 */
public class ViewHolder {

    private final int layoutId;
    private View contentView;

    public ViewHolder(int layoutId) {
        this.layoutId = layoutId;
    }

    View getView(LayoutInflater inflater, ViewGroup parent) {
        ViewGroup frame = (ViewGroup) inflater.inflate(R.layout.dialog_view, parent, false);
        ViewGroup body = frame.findViewById(R.id.view_container);
        frame.findViewById(R.id.header_container).setVisibility(View.GONE);
        frame.findViewById(R.id.footer_container).setVisibility(View.GONE);
        contentView = inflater.inflate(layoutId, body, false);
        body.addView(contentView);
        return frame;
    }

    View getInflatedView() {
        return contentView;
    }
}
