/*
 * Binds the square ads profile layout, whose only required child is a tip text view. inflate loads
 * layout_square_ads_profile and passes the root to bind. bind confirms the child is present before
 * constructing the object, so adsProfileTip is never null on a returned binding.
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

public final class LayoutSquareAdsProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView adsProfileTip;

    /**
     * Private; it is called only by bind, once the tip view has been found.
     */
    private LayoutSquareAdsProfileBinding(@NonNull RelativeLayout rootView,
                                          @NonNull TextView adsProfileTip) {
        this.rootView = rootView;
        this.adsProfileTip = adsProfileTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSquareAdsProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSquareAdsProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can derive layout params. Attaching happens
        // through addView, so bind always receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.layout_square_ads_profile, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSquareAdsProfileBinding bind(@NonNull View rootView) {
        // The required child is looked up; if missing, it is reported by resource name.
        int id;
        missingId: {
            id = R.id.ads_profile_tip;
            TextView adsProfileTip = ViewBindings.findChildViewById(rootView, id);
            if (adsProfileTip == null) {
                break missingId;
            }

            // Requires the root itself to be a RelativeLayout; any other root type causes
            // ClassCastException.
            return new LayoutSquareAdsProfileBinding((RelativeLayout) rootView, adsProfileTip);
        }
        // With a single lookup, id can only be R.id.ads_profile_tip when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
