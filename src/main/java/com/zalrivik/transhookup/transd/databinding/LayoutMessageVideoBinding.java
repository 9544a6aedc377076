/*
 * Binds the layout_message_video tree to typed fields: inflate builds the views and hands the root
 * to bind. bind finds the duration text and thumbnail image by id and keeps them with the
 * FrameLayout root in an immutable holder. Callers read the public final fields after either entry
 * point.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutMessageVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView vMsgDuration;

    @NonNull
    public final ImageView vMsgThumbnail;

    private LayoutMessageVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView vMsgDuration,
            @NonNull ImageView vMsgThumbnail) {
        this.rootView = rootView;
        this.vMsgDuration = vMsgDuration;
        this.vMsgThumbnail = vMsgThumbnail;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMessageVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMessageVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves the root's layout params, since false is always passed here.
        // Attaching is done by addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_message_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageVideoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The lookups stop at the first missing view. If the duration is found but the thumbnail
        // is absent, id is R.id.v_msg_thumbnail when the block exits, and that resource name goes
        // into the exception.
        missingId: {
            id = R.id.v_msg_duration;
            TextView vMsgDuration = ViewBindings.findChildViewById(rootView, id);
            if (vMsgDuration == null) {
                break missingId;
            }

            id = R.id.v_msg_thumbnail;
            ImageView vMsgThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (vMsgThumbnail == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new LayoutMessageVideoBinding((FrameLayout) rootView, vMsgDuration,
                    vMsgThumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
