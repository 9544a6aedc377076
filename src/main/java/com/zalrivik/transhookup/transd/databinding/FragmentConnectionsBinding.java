/*
 * Binds the fragment_connections layout to typed fields: a top RelativeLayout, a Material
 * TabLayout and a FrameLayout, under a RelativeLayout root. inflate builds the tree and passes its
 * root to bind, which returns an object only when all three views are found.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalrivik.transhookup.transd.R;

public final class FragmentConnectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout connectionTop;

  @NonNull
  public final TabLayout connectionTopTabs;

  @NonNull
  public final FrameLayout quickMatchMainFrame;

  private FragmentConnectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout connectionTop, @NonNull TabLayout connectionTopTabs,
      @NonNull FrameLayout quickMatchMainFrame) {
    this.rootView = rootView;
    this.connectionTop = connectionTop;
    this.connectionTopTabs = connectionTopTabs;
    this.quickMatchMainFrame = quickMatchMainFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, when given, only supplies layout params, and addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.fragment_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break out of this block leaves it at the view that
    // was not found.
    missingId: {
      id = R.id.connection_top;
      RelativeLayout connectionTop = ViewBindings.findChildViewById(rootView, id);
      if (connectionTop == null) {
        break missingId;
      }

      id = R.id.connection_top_tabs;
      // The generic lookup casts to TabLayout on assignment, so a view of a different class here
      // throws ClassCastException.
      TabLayout connectionTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (connectionTopTabs == null) {
        break missingId;
      }

      id = R.id.quick_match_main_frame;
      FrameLayout quickMatchMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (quickMatchMainFrame == null) {
        break missingId;
      }

      return new FragmentConnectionsBinding((RelativeLayout) rootView, connectionTop,
          connectionTopTabs, quickMatchMainFrame);
    }
    // Example: if quick_match_main_frame is absent, the first two lookups pass and the message
    // ends with the resource name of quick_match_main_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
