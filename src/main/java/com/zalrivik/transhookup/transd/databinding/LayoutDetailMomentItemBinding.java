/*
 * Binds the moment item layout: an image, a RelativeLayout with the id moment_more, and a TextView
 * with the id moment_more_count, all under a RelativeLayout root. Both inflate overloads end in
 * bind. bind checks the three ids in that order. On the first id with no view it throws
 * NullPointerException with that id's resource name, and otherwise it returns a binding holding
 * all three.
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

public final class LayoutDetailMomentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView momentImage;

  /**
   * A RelativeLayout found under the root, and a separate object from rootView, even though both
   * have the same type.
   */
  @NonNull
  public final RelativeLayout momentMore;

  @NonNull
  public final TextView momentMoreCount;

  private LayoutDetailMomentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView momentImage, @NonNull RelativeLayout momentMore,
      @NonNull TextView momentMoreCount) {
    this.rootView = rootView;
    this.momentImage = momentImage;
    this.momentMore = momentMore;
    this.momentMoreCount = momentMoreCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailMomentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_moment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailMomentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.moment_image;
      ImageView momentImage = ViewBindings.findChildViewById(rootView, id);
      if (momentImage == null) {
        break missingId;
      }

      // Example: if moment_image is present but moment_more is missing, the block ends here with
      // id = R.id.moment_more, and moment_more_count is not checked.
      id = R.id.moment_more;
      RelativeLayout momentMore = ViewBindings.findChildViewById(rootView, id);
      if (momentMore == null) {
        break missingId;
      }

      id = R.id.moment_more_count;
      TextView momentMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (momentMoreCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new LayoutDetailMomentItemBinding((RelativeLayout) rootView, momentImage, momentMore,
          momentMoreCount);
    }
    // Gives the exception a readable name, such as package:id/moment_more, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
