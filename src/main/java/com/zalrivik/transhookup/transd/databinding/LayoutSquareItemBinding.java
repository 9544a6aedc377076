/*
 * Binds one square item layout under a RelativeLayout root. Its children are an avatar, nickname
 * and profile text, an album frame with its count, verified, video and VIP icons, and a VIP border
 * view. Callers get an instance from inflate, which loads layout_square_item and forwards the root
 * to bind, or by calling bind on a view they already hold. bind looks up the nine children in a
 * fixed order and leaves the block at the first one it cannot find. A binding is therefore built
 * only when every field can be non-null, and the first absent child is reported by resource name
 * in a NullPointerException.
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

public final class LayoutSquareItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested RelativeLayout rather than a leaf view; bind casts the lookup result to this type,
     * so the view with that ID must be a RelativeLayout or a subclass.
     */
    @NonNull
    public final RelativeLayout squareItemAlbumFr;

    @NonNull
    public final TextView squareItemAlbumNum;

    @NonNull
    public final ImageView squareItemAvatar;

    @NonNull
    public final TextView squareItemNick;

    @NonNull
    public final TextView squareItemProfile;

    @NonNull
    public final ImageView squareItemVerified;

    @NonNull
    public final ImageView squareItemVideo;

    @NonNull
    public final ImageView squareItemVip;

    /**
     * Typed as plain View, so any view class with this ID satisfies the lookup.
     */
    @NonNull
    public final View squareVipBorder;

    /**
     * Private; bind is the only caller, and it passes each child after all nine have been found.
     */
    private LayoutSquareItemBinding(@NonNull RelativeLayout rootView,
                                    @NonNull RelativeLayout squareItemAlbumFr, @NonNull TextView squareItemAlbumNum,
                                    @NonNull ImageView squareItemAvatar, @NonNull TextView squareItemNick,
                                    @NonNull TextView squareItemProfile, @NonNull ImageView squareItemVerified,
                                    @NonNull ImageView squareItemVideo, @NonNull ImageView squareItemVip,
                                    @NonNull View squareVipBorder) {
        this.rootView = rootView;
        this.squareItemAlbumFr = squareItemAlbumFr;
        this.squareItemAlbumNum = squareItemAlbumNum;
        this.squareItemAvatar = squareItemAvatar;
        this.squareItemNick = squareItemNick;
        this.squareItemProfile = squareItemProfile;
        this.squareItemVerified = squareItemVerified;
        this.squareItemVideo = squareItemVideo;
        this.squareItemVip = squareItemVip;
        this.squareVipBorder = squareVipBorder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSquareItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params come only from whatever container
        // the caller later adds it to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSquareItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the returned view is the item root, not the parent, which
        // bind requires for its lookups and its root cast.
        View root = inflater.inflate(R.layout.layout_square_item, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSquareItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.square_item_album_fr;
            // The generic result is cast to RelativeLayout at assignment, so a view of a different
            // type with this ID throws ClassCastException rather than breaking out to the
            // missing-view path.
            RelativeLayout squareItemAlbumFr = ViewBindings.findChildViewById(rootView, id);
            if (squareItemAlbumFr == null) {
                break missingId;
            }

            id = R.id.square_item_album_num;
            TextView squareItemAlbumNum = ViewBindings.findChildViewById(rootView, id);
            if (squareItemAlbumNum == null) {
                break missingId;
            }

            id = R.id.square_item_avatar;
            ImageView squareItemAvatar = ViewBindings.findChildViewById(rootView, id);
            if (squareItemAvatar == null) {
                break missingId;
            }

            id = R.id.square_item_nick;
            TextView squareItemNick = ViewBindings.findChildViewById(rootView, id);
            if (squareItemNick == null) {
                break missingId;
            }

            id = R.id.square_item_profile;
            TextView squareItemProfile = ViewBindings.findChildViewById(rootView, id);
            if (squareItemProfile == null) {
                break missingId;
            }

            id = R.id.square_item_verified;
            ImageView squareItemVerified = ViewBindings.findChildViewById(rootView, id);
            if (squareItemVerified == null) {
                break missingId;
            }

            id = R.id.square_item_video;
            ImageView squareItemVideo = ViewBindings.findChildViewById(rootView, id);
            if (squareItemVideo == null) {
                break missingId;
            }

            id = R.id.square_item_vip;
            ImageView squareItemVip = ViewBindings.findChildViewById(rootView, id);
            if (squareItemVip == null) {
                break missingId;
            }

            // This is the last lookup; if it fails, id remains R.id.square_vip_border and the
            // eight views already found are discarded.
            id = R.id.square_vip_border;
            View squareVipBorder = ViewBindings.findChildViewById(rootView, id);
            if (squareVipBorder == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout root and runs only once all nine children
            // are in hand.
            return new LayoutSquareItemBinding((RelativeLayout) rootView, squareItemAlbumFr,
                    squareItemAlbumNum, squareItemAvatar, squareItemNick, squareItemProfile,
                    squareItemVerified, squareItemVideo, squareItemVip, squareVipBorder);
        }
        // For example, an item that has every earlier child but lacks square_item_video reports
        // that ID, and the VIP icon and border lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
