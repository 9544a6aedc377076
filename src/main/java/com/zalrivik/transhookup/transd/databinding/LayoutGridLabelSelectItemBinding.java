/*
 * Binds the layout_grid_label_select_item layout, a RelativeLayout root with one required
 * TextView. Its child id, wrap_labels_item_text, is the same id that LayoutGridLabelItemBinding
 * looks up, but this class inflates a different layout resource. Both inflate methods inflate that
 * layout and then call bind, which looks up the TextView and throws a NullPointerException naming
 * the id if it is missing.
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

import com.zalrivik.transhookup.transd.R;

public final class LayoutGridLabelSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wrapLabelsItemText;

  /**
   * Private; instances come only from bind, after the TextView lookup has succeeded.
   */
  private LayoutGridLabelSelectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView wrapLabelsItemText) {
    this.rootView = rootView;
    this.wrapLabelsItemText = wrapLabelsItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridLabelSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridLabelSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false; if the caller asks to attach, the root is
    // added to parent below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_grid_label_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridLabelSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Only one lookup is made, so reaching the code after this block always means
    // wrap_labels_item_text was not found under rootView.
    missingId: {
      id = R.id.wrap_labels_item_text;
      TextView wrapLabelsItemText = ViewBindings.findChildViewById(rootView, id);
      if (wrapLabelsItemText == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a RelativeLayout.
      return new LayoutGridLabelSelectItemBinding((RelativeLayout) rootView, wrapLabelsItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
