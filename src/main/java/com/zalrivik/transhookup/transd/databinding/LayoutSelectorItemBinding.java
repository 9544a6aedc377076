/*
 * Wraps the selector item layout so callers can reach its label text and selection icon directly.
 * A binding is only created by bind. Callers reach bind either with a view they already hold or
 * through inflate, which loads layout_selector_item first and then passes its root to bind. bind
 * checks that both children exist before building the object, so every public field of a returned
 * binding is non-null.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutSelectorItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemLabel;

    @NonNull
    public final ImageView itemSelIcon;

    /**
     * Private, so bind is the only place an instance is made, and it calls this only after both
     * lookups have succeeded.
     */
    private LayoutSelectorItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemLabel,
                                      @NonNull ImageView itemSelIcon) {
        this.rootView = rootView;
        this.itemLabel = itemLabel;
        this.itemSelIcon = itemSelIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but attach is
        // forced to false so the returned view is the item root rather than the parent; bind needs
        // that root for its lookups and cast.
        View root = inflater.inflate(R.layout.layout_selector_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectorItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.item_label;
            TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemLabel == null) {
                break missingId;
            }

            id = R.id.item_sel_icon;
            ImageView itemSelIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemSelIcon == null) {
                break missingId;
            }

            // The cast runs only after both children are found, and it requires the layout root to
            // be a RelativeLayout; any other root type throws ClassCastException here.
            return new LayoutSelectorItemBinding((RelativeLayout) rootView, itemLabel, itemSelIcon);
        }
        // id still holds the lookup that failed; for example, if the label is found but the icon
        // is not, it is R.id.item_sel_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
