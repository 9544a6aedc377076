/*
 * Binds layout_message_location: a RelativeLayout root holding a TextView button and a Google Maps
 * MapView. Either inflate overload hands the new tree to bind. bind finds both children by ID, the
 * button first, and throws a NullPointerException naming the first one missing.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.zalrivik.transhookup.transd.R;

public final class LayoutMessageLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locMsgBtn;

  @NonNull
  public final MapView locMsgMap;

  private LayoutMessageLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locMsgBtn, @NonNull MapView locMsgMap) {
    this.rootView = rootView;
    this.locMsgBtn = locMsgBtn;
    this.locMsgMap = locMsgMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView attaches the
    // returned root afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageLocationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. For example, if loc_msg_map is absent, id holds that
    // ID and the error reports its resource name.
    missingId: {
      id = R.id.loc_msg_btn;
      TextView locMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (locMsgBtn == null) {
        break missingId;
      }

      id = R.id.loc_msg_map;
      MapView locMsgMap = ViewBindings.findChildViewById(rootView, id);
      if (locMsgMap == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise ClassCastException is thrown.
      return new LayoutMessageLocationBinding((RelativeLayout) rootView, locMsgBtn, locMsgMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
