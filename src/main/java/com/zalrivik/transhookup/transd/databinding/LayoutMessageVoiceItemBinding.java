/*
 * Wraps a layout_message_voice_item tree whose root is itself a VoiceMessageView, exposing that
 * one object as both getRoot and messageListItem. inflate builds the tree and forwards it to bind,
 * which only null-checks and casts the root.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.message.VoiceMessageView;

public final class LayoutMessageVoiceItemBinding implements ViewBinding {
    @NonNull
    private final VoiceMessageView rootView;

    @NonNull
    public final VoiceMessageView messageListItem;

    private LayoutMessageVoiceItemBinding(@NonNull VoiceMessageView rootView,
            @NonNull VoiceMessageView messageListItem) {
        this.rootView = rootView;
        this.messageListItem = messageListItem;
    }

    @Override
    @NonNull
    public VoiceMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMessageVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMessageVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and uses the parent only for layout params. The manual
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_message_voice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageVoiceItemBinding bind(@NonNull View rootView) {
        // A null view fails here with a message naming the argument, before any cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any other root type throws ClassCastException; rootView and messageListItem are the same
        // instance.
        VoiceMessageView messageListItem = (VoiceMessageView) rootView;

        return new LayoutMessageVoiceItemBinding((VoiceMessageView) rootView, messageListItem);
    }
}
