/*
 * Binds the activity_photo_pager layout to a holder of a back ImageView, a CircleIndicator and a
 * ViewPager. The inflate overloads produce the hierarchy and pass it to bind, which resolves the
 * three children by id and throws on the first one missing. getRoot() returns the RelativeLayout
 * root.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.CircleIndicator;

public final class ActivityPhotoPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The generic lookup casts without a check, so the view under pager_indicator must be a
   * CircleIndicator, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleIndicator pagerIndicator;

  @NonNull
  public final ViewPager photoPager;

  private ActivityPhotoPagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull CircleIndicator pagerIndicator, @NonNull ViewPager photoPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.pagerIndicator = pagerIndicator;
    this.photoPager = photoPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters for the root. attachToRoot stays false so the
    // returned view is the layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_photo_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order back_btn, pager_indicator, photo_pager, and only the first missing
    // one is named. For example, a layout lacking both the indicator and the pager reports
    // pager_indicator.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      CircleIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      ViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      return new ActivityPhotoPagerBinding((RelativeLayout) rootView, backBtn, pagerIndicator,
          photoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
