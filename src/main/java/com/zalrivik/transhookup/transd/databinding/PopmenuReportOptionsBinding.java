/*
 * Binds the popmenu_report_options layout: a LinearLayout root and three TextViews for block,
 * cancel and report. The two inflate overloads inflate that layout and delegate to bind, which can
 * also take a root inflated elsewhere. bind resolves the children in the order block, cancel,
 * report. It builds an immutable instance only if all three are present, and otherwise throws with
 * the first missing ID's name.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class PopmenuReportOptionsBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot typed as LinearLayout so callers need not cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three TextView fields are set once in the constructor from the results of bind. Since that
   * is the only path to an instance, none of them is ever null.
   */
  @NonNull
  public final TextView reportOptionsBlock;

  @NonNull
  public final TextView reportOptionsCancel;

  @NonNull
  public final TextView reportOptionsReport;

  private PopmenuReportOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportOptionsBlock, @NonNull TextView reportOptionsCancel,
      @NonNull TextView reportOptionsReport) {
    this.rootView = rootView;
    this.reportOptionsBlock = reportOptionsBlock;
    this.reportOptionsCancel = reportOptionsCancel;
    this.reportOptionsReport = reportOptionsReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuReportOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuReportOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root instead of
    // the parent, which bind requires. The parent contributes only layout params here. When
    // attachToParent is true, the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.popmenu_report_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuReportOptionsBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each miss breaks out of this labeled block with id holding the ID that failed. For example,
    // if report_options_block and report_options_cancel are present but report_options_report is
    // not, the exception names report_options_report.
    missingId: {
      id = R.id.report_options_block;
      TextView reportOptionsBlock = ViewBindings.findChildViewById(rootView, id);
      if (reportOptionsBlock == null) {
        break missingId;
      }

      id = R.id.report_options_cancel;
      TextView reportOptionsCancel = ViewBindings.findChildViewById(rootView, id);
      if (reportOptionsCancel == null) {
        break missingId;
      }

      id = R.id.report_options_report;
      TextView reportOptionsReport = ViewBindings.findChildViewById(rootView, id);
      if (reportOptionsReport == null) {
        break missingId;
      }

      // Reached only after all three lookups return views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new PopmenuReportOptionsBinding((LinearLayout) rootView, reportOptionsBlock,
          reportOptionsCancel, reportOptionsReport);
    }
    // Resolves the failing integer ID to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
