/*
 * Holds typed references into the activity_home layout: a RelativeLayout, a NoScrollViewPager, a
 * plain View and a material TabLayout, all under a RelativeLayout root. inflate builds the tree
 * and passes its root to bind. bind resolves the four ids in order and throws a
 * NullPointerException naming the first one missing. An instance therefore exists only when all
 * four views were found.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.NoScrollViewPager;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout homeFr;

  /**
   * Typed as NoScrollViewPager, so the layout must put a view of that class or a subclass under
   * home_main_pv; any other view there makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager homeMainPv;

  /**
   * Declared as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View homeTopBg;

  @NonNull
  public final TabLayout homeTopNav;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout homeFr,
      @NonNull NoScrollViewPager homeMainPv, @NonNull View homeTopBg,
      @NonNull TabLayout homeTopNav) {
    this.rootView = rootView;
    this.homeFr = homeFr;
    this.homeMainPv = homeMainPv;
    this.homeTopBg = homeTopBg;
    this.homeTopNav = homeTopNav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; addView below attaches,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with home_main_pv and home_top_nav both absent, only
      // home_main_pv is named, because the block ends at the first miss.
      id = R.id.home_fr;
      RelativeLayout homeFr = ViewBindings.findChildViewById(rootView, id);
      if (homeFr == null) {
        break missingId;
      }

      id = R.id.home_main_pv;
      NoScrollViewPager homeMainPv = ViewBindings.findChildViewById(rootView, id);
      if (homeMainPv == null) {
        break missingId;
      }

      id = R.id.home_top_bg;
      View homeTopBg = ViewBindings.findChildViewById(rootView, id);
      if (homeTopBg == null) {
        break missingId;
      }

      id = R.id.home_top_nav;
      TabLayout homeTopNav = ViewBindings.findChildViewById(rootView, id);
      if (homeTopNav == null) {
        break missingId;
      }

      // Casting the root happens only after all four lookups have succeeded, so a
      // non-RelativeLayout root is reported as a ClassCastException, not as a missing view.
      return new ActivityHomeBinding((RelativeLayout) rootView, homeFr, homeMainPv, homeTopBg,
          homeTopNav);
    }
    // id holds the value set just before the failing check, so the resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
