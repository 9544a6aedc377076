/*
 * Binds the layout_message_voice_user tree to typed fields. inflate creates the views and calls
 * bind, which looks up the voice icon and length text by id and stores them with the
 * RelativeLayout root. A view that cannot be found stops binding with an exception carrying its
 * resource name.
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

public final class LayoutMessageVoiceUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView voiceMessageIcon;

    @NonNull
    public final TextView voiceMessageLength;

    private LayoutMessageVoiceUserBinding(@NonNull RelativeLayout rootView,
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
    public static LayoutMessageVoiceUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, giving the root no container layout params and leaving it
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMessageVoiceUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout params, since false is always passed.
        // Attaching happens by addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_message_voice_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageVoiceUserBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The lookups run icon then length. For example, a tree with the icon but no length text
        // leaves id at R.id.voice_message_length, which the exception then reports by name.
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

            // A root of any type other than RelativeLayout throws ClassCastException at this cast.
            return new LayoutMessageVoiceUserBinding((RelativeLayout) rootView, voiceMessageIcon,
                    voiceMessageLength);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
