/*
 * Binds the fragment_blocked_list layout to typed fields, all under a RelativeLayout root: a back
 * image, a top bar, a RecyclerView, and a ConstraintLayout with its own icon. inflate builds the
 * tree and hands it to bind, which returns an object only when all five views are found and
 * otherwise throws.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class FragmentBlockedListBinding implements ViewBinding {
  /**
   * Private root, read through getRoot; the child views are public final fields set once.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockListBack;

  @NonNull
  public final ImageView blockListNoDataIcon;

  @NonNull
  public final RelativeLayout blockListTop;

  @NonNull
  public final RecyclerView blockListView;

  @NonNull
  public final ConstraintLayout blockNoData;

  private FragmentBlockedListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockListBack, @NonNull ImageView blockListNoDataIcon,
      @NonNull RelativeLayout blockListTop, @NonNull RecyclerView blockListView,
      @NonNull ConstraintLayout blockNoData) {
    this.rootView = rootView;
    this.blockListBack = blockListBack;
    this.blockListNoDataIcon = blockListNoDataIcon;
    this.blockListTop = blockListTop;
    this.blockListView = blockListView;
    this.blockNoData = blockNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params at this point; the root joins it only
    // through the addView below.
    View root = inflater.inflate(R.layout.fragment_blocked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so a break out of this block leaves id at the view that came
    // back null, and the views after it are not looked up.
    missingId: {
      id = R.id.block_list_back;
      ImageView blockListBack = ViewBindings.findChildViewById(rootView, id);
      if (blockListBack == null) {
        break missingId;
      }

      id = R.id.block_list_no_data_icon;
      ImageView blockListNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockListNoDataIcon == null) {
        break missingId;
      }

      id = R.id.block_list_top;
      RelativeLayout blockListTop = ViewBindings.findChildViewById(rootView, id);
      if (blockListTop == null) {
        break missingId;
      }

      id = R.id.block_list_view;
      // The generic lookup casts to RecyclerView on assignment; a view of another class with this
      // id throws ClassCastException.
      RecyclerView blockListView = ViewBindings.findChildViewById(rootView, id);
      if (blockListView == null) {
        break missingId;
      }

      id = R.id.block_no_data;
      ConstraintLayout blockNoData = ViewBindings.findChildViewById(rootView, id);
      if (blockNoData == null) {
        break missingId;
      }

      return new FragmentBlockedListBinding((RelativeLayout) rootView, blockListBack,
          blockListNoDataIcon, blockListTop, blockListView, blockNoData);
    }
    // Example: with block_no_data absent, four lookups succeed and the fifth breaks. The thrown
    // NullPointerException message then ends with the resource name of block_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
