/*
 * Binds the top tab item layout: a LinearLayout root with an indicator view and a title text view.
 * inflate loads layout_top_tab_item and passes its root to bind. bind finds the indicator and then
 * the title, and builds the binding only if both exist, so both public fields are non-null. A
 * missing child stops bind with a NullPointerException naming its ID.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutTopTabItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class with this ID is accepted.
     */
    @NonNull
    public final View toolbarTabItemIndicator;

    @NonNull
    public final TextView toolbarTabItemTitle;

    /**
     * Private; only bind constructs instances, once both children are found.
     */
    private LayoutTopTabItemBinding(@NonNull LinearLayout rootView,
                                    @NonNull View toolbarTabItemIndicator, @NonNull TextView toolbarTabItemTitle) {
        this.rootView = rootView;
        this.toolbarTabItemIndicator = toolbarTabItemIndicator;
        this.toolbarTabItemTitle = toolbarTabItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller is responsible for adding getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopTabItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation, so the layout root rather than the parent
        // reaches bind; attaching follows below if requested.
        View root = inflater.inflate(R.layout.layout_top_tab_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, since this branch runs only with attachToParent true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopTabItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.toolbar_tab_item_indicator;
            View toolbarTabItemIndicator = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTabItemIndicator == null) {
                break missingId;
            }

            id = R.id.toolbar_tab_item_title;
            TextView toolbarTabItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTabItemTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new LayoutTopTabItemBinding((LinearLayout) rootView, toolbarTabItemIndicator,
                    toolbarTabItemTitle);
        }
        // If the indicator exists but the title is absent, id is R.id.toolbar_tab_item_title here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
