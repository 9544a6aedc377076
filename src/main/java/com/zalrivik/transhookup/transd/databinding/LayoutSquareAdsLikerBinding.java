/*
 * Binds the square ads liker layout, exposing its list image and its tip and title text views as
 * public final fields under a private RelativeLayout root reached through getRoot. Instances come
 * only from bind, which inflate calls after loading layout_square_ads_liker. bind looks up the
 * three children in the order they are declared. It builds the object only when all of them exist,
 * so a caller never sees a null field.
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

public final class LayoutSquareAdsLikerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView adsLikerList;

    @NonNull
    public final TextView adsLikerTip;

    @NonNull
    public final TextView adsLikerTitle;

    /**
     * Private so that bind is the sole creator, which is what keeps the non-null guarantee on all
     * three fields.
     */
    private LayoutSquareAdsLikerBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView adsLikerList, @NonNull TextView adsLikerTip,
                                        @NonNull TextView adsLikerTitle) {
        this.rootView = rootView;
        this.adsLikerList = adsLikerList;
        this.adsLikerTip = adsLikerTip;
        this.adsLikerTitle = adsLikerTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSquareAdsLikerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container until the caller adds getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSquareAdsLikerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, and bind depends on
        // that to find the children and cast the root.
        View root = inflater.inflate(R.layout.layout_square_ads_liker, parent, false);
        if (attachToParent) {
            // This branch runs only when attachToParent is true, which requires a non-null parent;
            // the root is added with the params computed during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSquareAdsLikerBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.ads_liker_list;
            ImageView adsLikerList = ViewBindings.findChildViewById(rootView, id);
            if (adsLikerList == null) {
                break missingId;
            }

            id = R.id.ads_liker_tip;
            TextView adsLikerTip = ViewBindings.findChildViewById(rootView, id);
            if (adsLikerTip == null) {
                break missingId;
            }

            id = R.id.ads_liker_title;
            TextView adsLikerTitle = ViewBindings.findChildViewById(rootView, id);
            if (adsLikerTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; the cast is checked only after all three lookups
            // have passed.
            return new LayoutSquareAdsLikerBinding((RelativeLayout) rootView, adsLikerList, adsLikerTip,
                    adsLikerTitle);
        }
        // If the tip lookup fails, id is R.id.ads_liker_tip and the message ends with that ID's
        // resource name; the title is never searched in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
