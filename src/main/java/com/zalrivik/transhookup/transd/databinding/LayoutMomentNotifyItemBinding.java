/*
 * Binds the layout_moment_notify_item tree to typed fields. inflate builds the views and calls
 * bind, which finds the avatar, content text, image, nick-age text and time text by id. bind keeps
 * them with the RelativeLayout root in an immutable holder. If any view is absent, binding stops
 * with an exception carrying that view's resource name, so every returned holder has all five
 * fields set.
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

public final class LayoutMomentNotifyItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemAvatar;

    @NonNull
    public final TextView itemContent;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemNickAge;

    @NonNull
    public final TextView itemTime;

    private LayoutMomentNotifyItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemAvatar, @NonNull TextView itemContent,
            @NonNull ImageView itemImage, @NonNull TextView itemNickAge,
            @NonNull TextView itemTime) {
        this.rootView = rootView;
        this.itemAvatar = itemAvatar;
        this.itemContent = itemContent;
        this.itemImage = itemImage;
        this.itemNickAge = itemNickAge;
        this.itemTime = itemTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params apply and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout params come from the parent, since false is always passed here. The addView
        // below attaches the root when attachToParent is true and needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_moment_notify_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentNotifyItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Five lookups run in field order. For example, if item_nick_age is missing, the avatar,
        // content and image succeed, id is R.id.item_nick_age when the block exits, item_time is
        // never checked, and the exception names item_nick_age.
        missingId: {
            id = R.id.item_avatar;
            ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
            if (itemAvatar == null) {
                break missingId;
            }

            id = R.id.item_content;
            TextView itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.item_image;
            // As with every lookup here, a view found under item_image that is not an ImageView
            // throws ClassCastException at this assignment rather than being treated as missing.
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_nick_age;
            TextView itemNickAge = ViewBindings.findChildViewById(rootView, id);
            if (itemNickAge == null) {
                break missingId;
            }

            id = R.id.item_time;
            TextView itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException.
            return new LayoutMomentNotifyItemBinding((RelativeLayout) rootView, itemAvatar,
                    itemContent, itemImage, itemNickAge, itemTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
