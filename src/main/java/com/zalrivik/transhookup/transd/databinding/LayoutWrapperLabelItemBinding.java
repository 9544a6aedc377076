/*
 * Binds the wrapper label item layout, a RelativeLayout root with a single text view. inflate
 * loads layout_wrapper_label_item and passes the root to bind. bind checks for the text view and
 * builds the binding only if it exists, so wrapLabelsItemText is never null on a returned object.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutWrapperLabelItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view at this ID must be a TextView or a subclass, because bind casts the lookup result
     * to TextView.
     */
    @NonNull
    public final TextView wrapLabelsItemText;

    /**
     * Private; bind is the only caller, after the text view has been found.
     */
    private LayoutWrapperLabelItemBinding(@NonNull RelativeLayout rootView,
                                          @NonNull TextView wrapLabelsItemText) {
        this.rootView = rootView;
        this.wrapLabelsItemText = wrapLabelsItemText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWrapperLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must place getRoot in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWrapperLabelItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.layout_wrapper_label_item, parent, false);
        if (attachToParent) {
            // addView runs only with attachToParent true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWrapperLabelItemBinding bind(@NonNull View rootView) {
        // The required child is looked up; if missing, it is reported by resource name.
        int id;
        missingId: {
            id = R.id.wrap_labels_item_text;
            TextView wrapLabelsItemText = ViewBindings.findChildViewById(rootView, id);
            if (wrapLabelsItemText == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; any other root type throws ClassCastException.
            return new LayoutWrapperLabelItemBinding((RelativeLayout) rootView, wrapLabelsItemText);
        }
        // With only one lookup, id can only be R.id.wrap_labels_item_text when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
