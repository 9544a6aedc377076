/*
 * Wraps a layout_message_video_item tree whose root is itself a VideoMessageView, exposing that
 * one object as both getRoot and messageListItem. inflate builds the tree and passes it to bind,
 * which does no child lookups, only a null check and a cast.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.message.VideoMessageView;

public final class LayoutMessageVideoItemBinding implements ViewBinding {
    @NonNull
    private final VideoMessageView rootView;

    @NonNull
    public final VideoMessageView messageListItem;

    private LayoutMessageVideoItemBinding(@NonNull VideoMessageView rootView,
            @NonNull VideoMessageView messageListItem) {
        this.rootView = rootView;
        this.messageListItem = messageListItem;
    }

    @Override
    @NonNull
    public VideoMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMessageVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMessageVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. attachToParent true adds the root by hand
        // and so needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_message_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageVideoItemBinding bind(@NonNull View rootView) {
        // An explicit check, so a null view fails with a message naming the argument rather than
        // deeper in the method.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a VideoMessageView throws ClassCastException; both fields then hold
        // this same object.
        VideoMessageView messageListItem = (VideoMessageView) rootView;

        return new LayoutMessageVideoItemBinding((VideoMessageView) rootView, messageListItem);
    }
}
