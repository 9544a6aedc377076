/*
 * Holds typed references into the square ads visitor layout: an image view, plus tip and title
 * text views, under a RelativeLayout root. An instance is always created through bind, either
 * directly or via inflate, which loads layout_square_ads_visitor first. bind searches for each
 * child in turn and stops at the first one it cannot find. Otherwise every field is set and
 * non-null.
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

public final class LayoutSquareAdsVisitorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView adsVisitorPic;

    @NonNull
    public final TextView adsVisitorTip;

    @NonNull
    public final TextView adsVisitorTitle;

    /**
     * Private and reached only from bind, after every lookup has succeeded.
     */
    private LayoutSquareAdsVisitorBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView adsVisitorPic, @NonNull TextView adsVisitorTip,
                                          @NonNull TextView adsVisitorTitle) {
        this.rootView = rootView;
        this.adsVisitorPic = adsVisitorPic;
        this.adsVisitorTip = adsVisitorTip;
        this.adsVisitorTitle = adsVisitorTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSquareAdsVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach; the root has no container until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSquareAdsVisitorBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root rather
        // than the parent; bind needs that root to find the children and to cast it.
        View root = inflater.inflate(R.layout.layout_square_ads_visitor, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, because this branch runs only when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSquareAdsVisitorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.ads_visitor_pic;
            // The generic lookup result is cast to ImageView at assignment, so a view of another
            // type with this ID throws ClassCastException instead of taking the break.
            ImageView adsVisitorPic = ViewBindings.findChildViewById(rootView, id);
            if (adsVisitorPic == null) {
                break missingId;
            }

            id = R.id.ads_visitor_tip;
            TextView adsVisitorTip = ViewBindings.findChildViewById(rootView, id);
            if (adsVisitorTip == null) {
                break missingId;
            }

            id = R.id.ads_visitor_title;
            TextView adsVisitorTitle = ViewBindings.findChildViewById(rootView, id);
            if (adsVisitorTitle == null) {
                break missingId;
            }

            // The cast succeeds only when the layout root is a RelativeLayout, and it is checked
            // only after all three lookups.
            return new LayoutSquareAdsVisitorBinding((RelativeLayout) rootView, adsVisitorPic, adsVisitorTip,
                    adsVisitorTitle);
        }
        // For example, a layout lacking only the title leaves id as R.id.ads_visitor_title here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
