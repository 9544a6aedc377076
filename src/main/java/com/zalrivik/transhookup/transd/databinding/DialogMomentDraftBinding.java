/*
 * Binds the dialog_moment_draft layout: a RelativeLayout root holding a close ImageView and four
 * TextViews for cancel, OK, tip and title. The one-argument inflate delegates to the
 * three-argument form, which inflates and passes the root to bind. bind resolves every child and
 * throws if one is missing, so a returned binding never holds a null field.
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

public final class DialogMomentDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dlgCancel;

  @NonNull
  public final ImageView dlgClose;

  @NonNull
  public final TextView dlgOk;

  @NonNull
  public final TextView dlgTip;

  @NonNull
  public final TextView dlgTitle;

  private DialogMomentDraftBinding(@NonNull RelativeLayout rootView, @NonNull TextView dlgCancel,
      @NonNull ImageView dlgClose, @NonNull TextView dlgOk, @NonNull TextView dlgTip,
      @NonNull TextView dlgTitle) {
    this.rootView = rootView;
    this.dlgCancel = dlgCancel;
    this.dlgClose = dlgClose;
    this.dlgOk = dlgOk;
    this.dlgTip = dlgTip;
    this.dlgTitle = dlgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params, because attach is false. The
    // addView below attaches when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_moment_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentDraftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup updates id first, so a break carries the first view not found. For example, a
    // layout without dlg_ok passes dlg_cancel and dlg_close, then stops and reports dlg_ok.
    missingId: {
      id = R.id.dlg_cancel;
      TextView dlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (dlgCancel == null) {
        break missingId;
      }

      id = R.id.dlg_close;
      ImageView dlgClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgClose == null) {
        break missingId;
      }

      id = R.id.dlg_ok;
      TextView dlgOk = ViewBindings.findChildViewById(rootView, id);
      if (dlgOk == null) {
        break missingId;
      }

      id = R.id.dlg_tip;
      TextView dlgTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgTip == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      // All five children were non-null to get here; a root that is not a RelativeLayout throws
      // ClassCastException on this cast.
      return new DialogMomentDraftBinding((RelativeLayout) rootView, dlgCancel, dlgClose, dlgOk,
          dlgTip, dlgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
