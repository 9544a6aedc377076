/*
 * Binds the layout_message_voice_owner tree to typed fields. inflate builds it and hands the root
 * to bind, which finds the voice icon and length text by id and keeps them with the RelativeLayout
 * root in an immutable holder. bind fails with an exception naming the first view id it cannot
 * find.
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

public final class LayoutMessageVoiceOwnerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView voiceMessageIcon;

    @NonNull
    public final TextView voiceMessageLength;

    private LayoutMessageVoiceOwnerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView voiceMessageIcon, @NonNull TextView voiceMessageLength) {
        this.rootView = rootView;
        this.voiceMessageIcon = voiceMessageIcon;
        this.voiceMessageLength = voiceMessageLength;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMessageVoiceOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params apply and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMessageVoiceOwnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout params come from the parent, because false is always passed here. When
        // attachToParent is true, the addView below attaches the root and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.layout_message_voice_owner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageVoiceOwnerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The icon is checked before the length. If the icon is missing, id stays
        // R.id.voice_message_icon, the length is never looked up, and the exception names the
        // icon.
        missingId: {
            id = R.id.voice_message_icon;
            ImageView voiceMessageIcon = ViewBindings.findChildViewById(rootView, id);
            if (voiceMessageIcon == null) {
                break missingId;
            }

            id = R.id.voice_message_length;
            TextView voiceMessageLength = ViewBindings.findChildViewById(rootView, id);
            if (voiceMessageLength == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout, otherwise the cast throws
            // ClassCastException.
            return new LayoutMessageVoiceOwnerBinding((RelativeLayout) rootView, voiceMessageIcon,
                    voiceMessageLength);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
