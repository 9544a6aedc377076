/*
 * Binds the view tree of R.layout.fragment_match_list and holds its RelativeLayout root and three
 * required children in final fields. Inflation goes through inflate, which defers to bind for the
 * id lookups. bind stops at the first child it cannot find and throws a NullPointerException
 * naming that id, so a partial binding never exists.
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

import com.zalrivik.transhookup.transd.R;

public final class FragmentMatchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout matchMainFrame;

  @NonNull
  public final ImageView matchTopBack;

  @NonNull
  public final TextView matchTopTitle;

  private FragmentMatchListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout matchMainFrame, @NonNull ImageView matchTopBack,
      @NonNull TextView matchTopTitle) {
    this.rootView = rootView;
    this.matchMainFrame = matchMainFrame;
    this.matchTopBack = matchTopBack;
    this.matchTopTitle = matchTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_list, parent, false);
    // Attaching by hand after inflating with attachToRoot false keeps root as the layout's own
    // root view. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If match_top_back is absent, the second lookup breaks out with id set to
    // R.id.match_top_back, and match_top_title is not searched.
    missingId: {
      id = R.id.match_main_frame;
      FrameLayout matchMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (matchMainFrame == null) {
        break missingId;
      }

      id = R.id.match_top_back;
      ImageView matchTopBack = ViewBindings.findChildViewById(rootView, id);
      if (matchTopBack == null) {
        break missingId;
      }

      id = R.id.match_top_title;
      TextView matchTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchTopTitle == null) {
        break missingId;
      }

      // A root other than RelativeLayout makes this cast throw ClassCastException.
      return new FragmentMatchListBinding((RelativeLayout) rootView, matchMainFrame, matchTopBack,
          matchTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
