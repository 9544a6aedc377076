/*
 * Binds the single TextView search_tab_item_text of R.layout.layout_search_tab_item to a field on
 * a RelativeLayout root. bind throws a NullPointerException if that view is absent.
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

public final class LayoutSearchTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchTabItemText;

  /**
   * Private; only bind constructs an instance, after the lookup succeeded.
   */
  private LayoutSearchTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchTabItemText) {
    this.rootView = rootView;
    this.searchTabItemText = searchTabItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root. Attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static LayoutSearchTabItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // There is only one lookup, so the reported id on failure is always search_tab_item_text.
      id = R.id.search_tab_item_text;
      TextView searchTabItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchTabItemText == null) {
        break missingId;
      }

      return new LayoutSearchTabItemBinding((RelativeLayout) rootView, searchTabItemText);
    }
    // Resolves the id to its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
