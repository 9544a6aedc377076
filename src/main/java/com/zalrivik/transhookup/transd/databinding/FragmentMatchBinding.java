/*
 * Binds the view tree of R.layout.fragment_match and exposes its RelativeLayout root and seven
 * required children, including a Material TabLayout, as final fields. The inflate overloads build
 * the tree and delegate to bind. Only bind looks views up, so a tree inflated elsewhere can be
 * wrapped too. Lookups run in a fixed order, and the first miss ends binding with a
 * NullPointerException naming that id.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;

public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView matchFilterBtn;

  @NonNull
  public final ImageView matchLikedBtn;

  @NonNull
  public final RelativeLayout matchTop;

  @NonNull
  public final TextView matchTopLikeNum;

  @NonNull
  public final TextView matchTopLikeTip;

  @NonNull
  public final TabLayout matchTopTabs;

  @NonNull
  public final FrameLayout quickMatchMainFrame;

  /**
   * Only bind calls this, after each argument has been found non-null, so every public field is
   * set once and never null.
   */
  private FragmentMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView matchFilterBtn, @NonNull ImageView matchLikedBtn,
      @NonNull RelativeLayout matchTop, @NonNull TextView matchTopLikeNum,
      @NonNull TextView matchTopLikeTip, @NonNull TabLayout matchTopTabs,
      @NonNull FrameLayout quickMatchMainFrame) {
    this.rootView = rootView;
    this.matchFilterBtn = matchFilterBtn;
    this.matchLikedBtn = matchLikedBtn;
    this.matchTop = matchTop;
    this.matchTopLikeNum = matchTopLikeNum;
    this.matchTopLikeTip = matchTopLikeTip;
    this.matchTopTabs = matchTopTabs;
    this.quickMatchMainFrame = quickMatchMainFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root rather than the
    // parent. When attachToParent is true the root is added by hand below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from anywhere in this block skips the success return and falls through to the error
    // path, with id still holding the failed lookup. For example, if match_top and match_top_tabs
    // are both absent, the third lookup breaks, id is R.id.match_top, and match_top_tabs is never
    // searched.
    missingId: {
      id = R.id.match_filter_btn;
      ImageView matchFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (matchFilterBtn == null) {
        break missingId;
      }

      id = R.id.match_liked_btn;
      ImageView matchLikedBtn = ViewBindings.findChildViewById(rootView, id);
      if (matchLikedBtn == null) {
        break missingId;
      }

      id = R.id.match_top;
      RelativeLayout matchTop = ViewBindings.findChildViewById(rootView, id);
      if (matchTop == null) {
        break missingId;
      }

      id = R.id.match_top_like_num;
      TextView matchTopLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (matchTopLikeNum == null) {
        break missingId;
      }

      id = R.id.match_top_like_tip;
      TextView matchTopLikeTip = ViewBindings.findChildViewById(rootView, id);
      if (matchTopLikeTip == null) {
        break missingId;
      }

      id = R.id.match_top_tabs;
      TabLayout matchTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (matchTopTabs == null) {
        break missingId;
      }

      id = R.id.quick_match_main_frame;
      FrameLayout quickMatchMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (quickMatchMainFrame == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new FragmentMatchBinding((RelativeLayout) rootView, matchFilterBtn, matchLikedBtn,
          matchTop, matchTopLikeNum, matchTopLikeTip, matchTopTabs, quickMatchMainFrame);
    }
    // getResourceName gives package:type/entry, e.g.
    // com.zalrivik.transhookup.transd:id/match_top for an absent match_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
