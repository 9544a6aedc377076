/*
 * Binds the dialog_in_review layout: a RelativeLayout root carrying a required tip TextView and a
 * required title TextView. The inflate overloads produce the root and hand it to bind, which
 * checks that both children exist before constructing the binding.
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

public final class DialogInReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dlgReviewTip;

  @NonNull
  public final TextView dlgReviewTitle;

  private DialogInReviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView dlgReviewTip,
      @NonNull TextView dlgReviewTitle) {
    this.rootView = rootView;
    this.dlgReviewTip = dlgReviewTip;
    this.dlgReviewTitle = dlgReviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here because attach is false. The addView below does
    // the attaching and requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_in_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are only two lookups. If dlg_review_tip is missing, the error names it and
    // dlg_review_title is never searched; otherwise a missing title is reported.
    missingId: {
      id = R.id.dlg_review_tip;
      TextView dlgReviewTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgReviewTip == null) {
        break missingId;
      }

      id = R.id.dlg_review_title;
      TextView dlgReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgReviewTitle == null) {
        break missingId;
      }

      return new DialogInReviewBinding((RelativeLayout) rootView, dlgReviewTip, dlgReviewTitle);
    }
    // Turns the numeric ID into its full resource name so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
