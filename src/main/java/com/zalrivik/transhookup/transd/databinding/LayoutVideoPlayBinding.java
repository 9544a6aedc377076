/*
 * Binds the video play layout: a play button image and a CenterCropVideoView inside a
 * ConstraintLayout root. inflate loads layout_video_play and forwards the root to bind. bind finds
 * the button and then the video view before building the object, so both fields are non-null on
 * success.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.CenterCropVideoView;

public final class LayoutVideoPlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView videoPlayBtn;

    /**
     * Typed as CenterCropVideoView, so the layout must use that class, or a subclass, for this ID;
     * any other view type fails the cast in bind.
     */
    @NonNull
    public final CenterCropVideoView videoView;

    /**
     * Private; only bind calls it, once both children are found.
     */
    private LayoutVideoPlayBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView videoPlayBtn, @NonNull CenterCropVideoView videoView) {
        this.rootView = rootView;
        this.videoPlayBtn = videoPlayBtn;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the ConstraintLayout root, which bind searches
        // and casts.
        View root = inflater.inflate(R.layout.layout_video_play, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoPlayBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.video_play_btn;
            ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayBtn == null) {
                break missingId;
            }

            id = R.id.video_view;
            // The generic lookup is cast to CenterCropVideoView at assignment, so a view of the
            // wrong type throws ClassCastException instead of breaking out.
            CenterCropVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
            return new LayoutVideoPlayBinding((ConstraintLayout) rootView, videoPlayBtn, videoView);
        }
        // For example, if the play button exists but the video view does not, id is
        // R.id.video_view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
