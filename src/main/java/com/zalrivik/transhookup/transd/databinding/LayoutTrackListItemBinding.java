/*
 * Binds a track list item layout: an avatar image and four text views for the chat button,
 * location, nickname with age, and time, all under a RelativeLayout root. inflate loads
 * layout_track_list_item and hands the root to bind; bind can also be called directly on a view
 * that was already inflated. bind checks the five children in order and returns a binding only
 * when all of them are present. The first gap ends the search and raises a NullPointerException
 * naming that ID.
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

public final class LayoutTrackListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView trackItemAvatar;

    /**
     * The chat button is bound as a TextView, so the view with this ID must be a TextView or a
     * subclass; any other type fails with ClassCastException in bind.
     */
    @NonNull
    public final TextView trackItemChatBtn;

    @NonNull
    public final TextView trackItemLocation;

    @NonNull
    public final TextView trackItemNickAge;

    @NonNull
    public final TextView trackItemTime;

    /**
     * Private; only bind builds instances, and only after every lookup has succeeded.
     */
    private LayoutTrackListItemBinding(@NonNull RelativeLayout rootView,
                                       @NonNull ImageView trackItemAvatar, @NonNull TextView trackItemChatBtn,
                                       @NonNull TextView trackItemLocation, @NonNull TextView trackItemNickAge,
                                       @NonNull TextView trackItemTime) {
        this.rootView = rootView;
        this.trackItemAvatar = trackItemAvatar;
        this.trackItemChatBtn = trackItemChatBtn;
        this.trackItemLocation = trackItemLocation;
        this.trackItemNickAge = trackItemNickAge;
        this.trackItemTime = trackItemTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrackListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root has no container yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTrackListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the returned view is the item root rather than the parent,
        // which bind's lookups and cast rely on.
        View root = inflater.inflate(R.layout.layout_track_list_item, parent, false);
        if (attachToParent) {
            // Only runs with attachToParent true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTrackListItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.track_item_avatar;
            ImageView trackItemAvatar = ViewBindings.findChildViewById(rootView, id);
            if (trackItemAvatar == null) {
                break missingId;
            }

            id = R.id.track_item_chat_btn;
            TextView trackItemChatBtn = ViewBindings.findChildViewById(rootView, id);
            if (trackItemChatBtn == null) {
                break missingId;
            }

            id = R.id.track_item_location;
            TextView trackItemLocation = ViewBindings.findChildViewById(rootView, id);
            if (trackItemLocation == null) {
                break missingId;
            }

            id = R.id.track_item_nick_age;
            TextView trackItemNickAge = ViewBindings.findChildViewById(rootView, id);
            if (trackItemNickAge == null) {
                break missingId;
            }

            id = R.id.track_item_time;
            TextView trackItemTime = ViewBindings.findChildViewById(rootView, id);
            if (trackItemTime == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; the cast is reached only after all five children are
            // found.
            return new LayoutTrackListItemBinding((RelativeLayout) rootView, trackItemAvatar,
                    trackItemChatBtn, trackItemLocation, trackItemNickAge, trackItemTime);
        }
        // For example, a missing location view leaves id at R.id.track_item_location, and the
        // nickname-with-age and time lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
