/*
 * Binds layout_top_tab_item_w: a LinearLayout root holding an indicator view and a title text
 * view. Its structure and ID names match the top tab item binding; only the inflated layout
 * resource differs, and the two classes share no type beyond ViewBinding. inflate loads the layout
 * and passes its root to bind. bind returns a binding only when both children are present, so
 * neither field is ever null.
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

public final class LayoutTopTabItemWBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Plain View type, so any view class registered under this ID passes the lookup.
     */
    @NonNull
    public final View toolbarTabItemIndicator;

    @NonNull
    public final TextView toolbarTabItemTitle;

    /**
     * Private; only bind creates instances, after both lookups succeed.
     */
    private LayoutTopTabItemWBinding(@NonNull LinearLayout rootView,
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
    public static LayoutTopTabItemWBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the root gets container layout params only when
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopTabItemWBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is this layout's root, which bind searches and
        // casts.
        View root = inflater.inflate(R.layout.layout_top_tab_item_w, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopTabItemWBinding bind(@NonNull View rootView) {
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

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new LayoutTopTabItemWBinding((LinearLayout) rootView, toolbarTabItemIndicator,
                    toolbarTabItemTitle);
        }
        // For example, a missing indicator leaves id as R.id.toolbar_tab_item_indicator, and the
        // title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
