/*
 * Binds the four views of R.layout.layout_rank_item to typed fields on a RelativeLayout root: one
 * ImageView and three TextViews. The inflate overloads build the tree and pass its root to bind.
 * bind looks up rank_avatar, rank_count, rank_index and rank_nick in that order, then either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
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

public final class LayoutRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rankAvatar;

  @NonNull
  public final TextView rankCount;

  @NonNull
  public final TextView rankIndex;

  @NonNull
  public final TextView rankNick;

  /**
   * Private; bind calls it only after all four lookups returned non-null.
   */
  private LayoutRankItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rankAvatar,
      @NonNull TextView rankCount, @NonNull TextView rankIndex, @NonNull TextView rankNick) {
    this.rootView = rootView;
    this.rankAvatar = rankAvatar;
    this.rankCount = rankCount;
    this.rankIndex = rankIndex;
    this.rankNick = rankNick;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than ViewBinding's
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no LayoutParams from the layout until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the layout root that bind expects. Attaching,
    // when asked for, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutRankItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Lookup order sets the reported id. If rank_count and rank_nick are both absent, the
      // message names rank_count.
      id = R.id.rank_avatar;
      ImageView rankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rankAvatar == null) {
        break missingId;
      }

      id = R.id.rank_count;
      TextView rankCount = ViewBindings.findChildViewById(rootView, id);
      if (rankCount == null) {
        break missingId;
      }

      id = R.id.rank_index;
      TextView rankIndex = ViewBindings.findChildViewById(rootView, id);
      if (rankIndex == null) {
        break missingId;
      }

      id = R.id.rank_nick;
      TextView rankNick = ViewBindings.findChildViewById(rootView, id);
      if (rankNick == null) {
        break missingId;
      }

      return new LayoutRankItemBinding((RelativeLayout) rootView, rankAvatar, rankCount, rankIndex,
          rankNick);
    }
    // Builds the message from the full "package:type/entry" name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
