/*
 * Binds the fragment_gift_list layout to its RelativeLayout root and five children: a
 * SmartRefreshLayout, a RecyclerView, a ConstraintLayout, an ImageView and a TextView. As in the
 * sibling bindings here, both inflate overloads end in bind. bind resolves each id in order and
 * either constructs the binding or throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;

public final class FragmentGiftListBinding implements ViewBinding {
  
  /**
   * The view bind received, cast to RelativeLayout and returned by getRoot.
   */
  private final RelativeLayout rootView;

  
  /**
   * giftLayout and giftList are looked up separately from the root; bind does not check that the
   * list sits inside the refresh layout.
   */
  public final SmartRefreshLayout giftLayout ;

  
  public final RecyclerView giftList ;

  
  public final ConstraintLayout noDataFr ;

  
  public final ImageView noDataIcon ;

  
  public final TextView noDataTip ;

  /**
   * Called only from bind once all five lookups have succeeded, so every field is non-null.
   */
  private FragmentGiftListBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout giftLayout, @NonNull RecyclerView giftList,
      @NonNull ConstraintLayout noDataFr, @NonNull ImageView noDataIcon,
      @NonNull TextView noDataTip) {
    this.rootView = rootView;
    this.giftLayout = giftLayout;
    this.giftList = giftList;
    this.noDataFr = noDataFr;
    this.noDataIcon = noDataIcon;
    this.noDataTip = noDataTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back; parent only lends layout
    // parameters before the manual attach below.
    View root = inflater.inflate(R.layout.fragment_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the failing id in place for the error
    // message.
    missingId: {
      id = R.id.gift_layout;
      SmartRefreshLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.no_data_fr;
      ConstraintLayout noDataFr = ViewBindings.findChildViewById(rootView, id);
      if (noDataFr == null) {
        break missingId;
      }

      id = R.id.no_data_icon;
      ImageView noDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.no_data_tip;
      TextView noDataTip = ViewBindings.findChildViewById(rootView, id);
      if (noDataTip == null) {
        break missingId;
      }

      // Reached only when every view was found; the cast throws ClassCastException for a root that
      // is not a RelativeLayout.
      return new FragmentGiftListBinding((RelativeLayout) rootView, giftLayout, giftList, noDataFr,
          noDataIcon, noDataTip);
    }
    // For example, a root missing only no_data_tip passes four checks and breaks at the fifth, so
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
