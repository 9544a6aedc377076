/*
 * Binds layout_no_topic: an icon and a tip text under a RelativeLayout root. inflate builds the
 * layout and passes its root to bind, which finds both children by id and throws naming the first
 * one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutNoTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noTopicIcon;

  @NonNull
  public final TextView noTopicTip;

  private LayoutNoTopicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noTopicIcon,
      @NonNull TextView noTopicTip) {
    this.rootView = rootView;
    this.noTopicIcon = noTopicIcon;
    this.noTopicTip = noTopicTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching, when asked, is done below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoTopicBinding bind(@NonNull View rootView) {
    int id;
    // A missing no_topic_icon is reported before no_topic_tip is even looked up, because each
    // check breaks out at once.
    missingId: {
      id = R.id.no_topic_icon;
      ImageView noTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (noTopicIcon == null) {
        break missingId;
      }

      id = R.id.no_topic_tip;
      TextView noTopicTip = ViewBindings.findChildViewById(rootView, id);
      if (noTopicTip == null) {
        break missingId;
      }

      return new LayoutNoTopicBinding((RelativeLayout) rootView, noTopicIcon, noTopicTip);
    }
    // id still holds the failing lookup's id, which getResourceName converts to a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
