/*
 * Binds the view tree of R.layout.fragment_moment_tabs and exposes its RelativeLayout root and
 * seven required descendants as final fields, among them a Material TabLayout and two more
 * RelativeLayouts. The inflate overloads produce the tree and hand it to bind, the only place
 * views are looked up. bind checks them one by one in field order. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it misses.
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

public final class FragmentMomentTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout momentMainFrame;

  @NonNull
  public final ImageView momentNtfBtn;

  @NonNull
  public final TextView momentNtfNum;

  @NonNull
  public final TextView momentPicBtn;

  @NonNull
  public final RelativeLayout momentPicBtnFr;

  @NonNull
  public final RelativeLayout momentTop;

  @NonNull
  public final TabLayout momentTopTabs;

  /**
   * Private, so bind is the sole source of instances, and every field holds a view that was found
   * non-null.
   */
  private FragmentMomentTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout momentMainFrame, @NonNull ImageView momentNtfBtn,
      @NonNull TextView momentNtfNum, @NonNull TextView momentPicBtn,
      @NonNull RelativeLayout momentPicBtnFr, @NonNull RelativeLayout momentTop,
      @NonNull TabLayout momentTopTabs) {
    this.rootView = rootView;
    this.momentMainFrame = momentMainFrame;
    this.momentNtfBtn = momentNtfBtn;
    this.momentNtfNum = momentNtfNum;
    this.momentPicBtn = momentPicBtn;
    this.momentPicBtnFr = momentPicBtnFr;
    this.momentTop = momentTop;
    this.momentTopTabs = momentTopTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, typed as RelativeLayout rather than View.
    return rootView;
  }

  @NonNull
  public static FragmentMomentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params at this point. The root is added to it
    // below when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks straight to the error path, so later views are never searched. For
    // example, a layout lacking moment_ntf_num stops at the third lookup and reports that id, even
    // if moment_top is missing too.
    missingId: {
      id = R.id.moment_main_frame;
      FrameLayout momentMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (momentMainFrame == null) {
        break missingId;
      }

      id = R.id.moment_ntf_btn;
      ImageView momentNtfBtn = ViewBindings.findChildViewById(rootView, id);
      if (momentNtfBtn == null) {
        break missingId;
      }

      id = R.id.moment_ntf_num;
      TextView momentNtfNum = ViewBindings.findChildViewById(rootView, id);
      if (momentNtfNum == null) {
        break missingId;
      }

      id = R.id.moment_pic_btn;
      TextView momentPicBtn = ViewBindings.findChildViewById(rootView, id);
      if (momentPicBtn == null) {
        break missingId;
      }

      id = R.id.moment_pic_btn_fr;
      RelativeLayout momentPicBtnFr = ViewBindings.findChildViewById(rootView, id);
      if (momentPicBtnFr == null) {
        break missingId;
      }

      id = R.id.moment_top;
      RelativeLayout momentTop = ViewBindings.findChildViewById(rootView, id);
      if (momentTop == null) {
        break missingId;
      }

      id = R.id.moment_top_tabs;
      TabLayout momentTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (momentTopTabs == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMomentTabsBinding((RelativeLayout) rootView, momentMainFrame, momentNtfBtn,
          momentNtfNum, momentPicBtn, momentPicBtnFr, momentTop, momentTopTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
