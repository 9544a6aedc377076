/*
 * Binds the layout_moment_input tree to typed fields. inflate creates the views and passes the
 * root to bind, which finds four image buttons and a KeyboardFuncLayout panel by id. bind stores
 * them with the LinearLayout root in an immutable holder. Binding fails with an exception naming
 * the first view id that cannot be found, so callers either get every field set or get no holder.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.KeyboardFuncLayout;

public final class LayoutMomentInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView faceBtn;

    @NonNull
    public final ImageView galleryBtn;

    @NonNull
    public final KeyboardFuncLayout momentFunc;

    @NonNull
    public final ImageView photoBtn;

    @NonNull
    public final ImageView videoBtn;

    private LayoutMomentInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView faceBtn,
            @NonNull ImageView galleryBtn, @NonNull KeyboardFuncLayout momentFunc,
            @NonNull ImageView photoBtn, @NonNull ImageView videoBtn) {
        this.rootView = rootView;
        this.faceBtn = faceBtn;
        this.galleryBtn = galleryBtn;
        this.momentFunc = momentFunc;
        this.photoBtn = photoBtn;
        this.videoBtn = videoBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout params, because false is always passed. Attaching is
        // done by addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_moment_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentInputBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Five lookups run in order: face, gallery, moment_func, photo, video. If photo_btn is
        // missing, the first three succeed, id becomes R.id.photo_btn, the block exits, and
        // video_btn is never looked up.
        missingId: {
            id = R.id.face_btn;
            ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
            if (faceBtn == null) {
                break missingId;
            }

            id = R.id.gallery_btn;
            ImageView galleryBtn = ViewBindings.findChildViewById(rootView, id);
            if (galleryBtn == null) {
                break missingId;
            }

            id = R.id.moment_func;
            // The lookup returns the type the declaration asks for. A moment_func view that is not
            // a KeyboardFuncLayout therefore throws ClassCastException at this assignment instead
            // of counting as missing.
            KeyboardFuncLayout momentFunc = ViewBindings.findChildViewById(rootView, id);
            if (momentFunc == null) {
                break missingId;
            }

            id = R.id.photo_btn;
            ImageView photoBtn = ViewBindings.findChildViewById(rootView, id);
            if (photoBtn == null) {
                break missingId;
            }

            id = R.id.video_btn;
            ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoBtn == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LayoutMomentInputBinding((LinearLayout) rootView, faceBtn, galleryBtn,
                    momentFunc, photoBtn, videoBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
