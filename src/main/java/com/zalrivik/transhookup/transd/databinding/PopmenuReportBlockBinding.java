/*
 * Provides typed access to the popmenu_report_block layout, whose root and two bound children,
 * popupBlock and popupReport, are all RelativeLayouts. The inflate overloads inflate the layout
 * and call bind on its root, and bind may be called directly on a root inflated elsewhere. bind
 * finds the two children by ID in order. It either returns an immutable instance or throws, naming
 * the first missing ID.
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

import com.zalrivik.transhookup.transd.R;

public final class PopmenuReportBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both children are RelativeLayout containers rather than single text views, so callers receive
   * the whole container.
   */
  @NonNull
  public final RelativeLayout popupBlock;

  @NonNull
  public final RelativeLayout popupReport;

  private PopmenuReportBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout popupBlock, @NonNull RelativeLayout popupReport) {
    this.rootView = rootView;
    this.popupBlock = popupBlock;
    this.popupReport = popupReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuReportBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuReportBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root passed to bind. The
    // parent is used only for layout params, and attachToParent set to true requires it to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.popmenu_report_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuReportBlockBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A null result from either lookup breaks here with id holding that ID. If popup_block is
    // found but popup_report is not, the message names popup_report.
    missingId: {
      id = R.id.popup_block;
      RelativeLayout popupBlock = ViewBindings.findChildViewById(rootView, id);
      if (popupBlock == null) {
        break missingId;
      }

      id = R.id.popup_report;
      RelativeLayout popupReport = ViewBindings.findChildViewById(rootView, id);
      if (popupReport == null) {
        break missingId;
      }

      // Runs only when both children exist. The root, like the children, must be a RelativeLayout
      // or the cast throws.
      return new PopmenuReportBlockBinding((RelativeLayout) rootView, popupBlock, popupReport);
    }
    // Converts the failed integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
