/*
 * Binds the view tree of R.layout.fragment_moment_list: a RelativeLayout root and five required
 * descendants, namely a SmartRefreshLayout, a RecyclerView, a ConstraintLayout, an ImageView and a
 * TextView. The inflate overloads create the tree and call bind. bind looks each view up by id in
 * a fixed order and builds the immutable binding only if all five are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentMomentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout momentLayout;

  @NonNull
  public final RecyclerView momentList;

  @NonNull
  public final ConstraintLayout noMomentFr;

  @NonNull
  public final ImageView noMomentIcon;

  @NonNull
  public final TextView noMomentTip;

  /**
   * Reached only from bind, with all five views already confirmed non-null, so callers can use
   * every public field without null checks.
   */
  private FragmentMomentListBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout momentLayout, @NonNull RecyclerView momentList,
      @NonNull ConstraintLayout noMomentFr, @NonNull ImageView noMomentIcon,
      @NonNull TextView noMomentTip) {
    this.rootView = rootView;
    this.momentLayout = momentLayout;
    this.momentList = momentList;
    this.noMomentFr = noMomentFr;
    this.noMomentIcon = noMomentIcon;
    this.noMomentTip = noMomentTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which bind
    // needs. Attaching, when asked for, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for the error. If no_moment_fr and no_moment_tip are both absent, the
    // third lookup breaks with id set to R.id.no_moment_fr, and that is the id reported.
    missingId: {
      id = R.id.moment_layout;
      SmartRefreshLayout momentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentLayout == null) {
        break missingId;
      }

      id = R.id.moment_list;
      RecyclerView momentList = ViewBindings.findChildViewById(rootView, id);
      if (momentList == null) {
        break missingId;
      }

      id = R.id.no_moment_fr;
      ConstraintLayout noMomentFr = ViewBindings.findChildViewById(rootView, id);
      if (noMomentFr == null) {
        break missingId;
      }

      id = R.id.no_moment_icon;
      ImageView noMomentIcon = ViewBindings.findChildViewById(rootView, id);
      if (noMomentIcon == null) {
        break missingId;
      }

      id = R.id.no_moment_tip;
      TextView noMomentTip = ViewBindings.findChildViewById(rootView, id);
      if (noMomentTip == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here.
      return new FragmentMomentListBinding((RelativeLayout) rootView, momentLayout, momentList,
          noMomentFr, noMomentIcon, noMomentTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
