/*
 * Binds the dialog_feedback_sent layout: a RelativeLayout root holding one icon ImageView and
 * three TextViews. The one-argument inflate delegates to the three-argument one, which inflates
 * and then calls bind; bind can also be called on an already inflated view. Every child is
 * required, so bind either returns a fully populated binding or throws.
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

public final class DialogFeedbackSentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgFeedbackIcon;

  @NonNull
  public final TextView dlgFeedbackOk;

  @NonNull
  public final TextView dlgFeedbackTip;

  @NonNull
  public final TextView dlgFeedbackTitle;

  private DialogFeedbackSentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dlgFeedbackIcon, @NonNull TextView dlgFeedbackOk,
      @NonNull TextView dlgFeedbackTip, @NonNull TextView dlgFeedbackTitle) {
    this.rootView = rootView;
    this.dlgFeedbackIcon = dlgFeedbackIcon;
    this.dlgFeedbackOk = dlgFeedbackOk;
    this.dlgFeedbackTip = dlgFeedbackTip;
    this.dlgFeedbackTitle = dlgFeedbackTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so that layout params resolve. Attachment is left false here and done
    // by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_feedback_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackSentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so when a lookup returns null and breaks out, the message
    // below names that first missing view. For example, a layout lacking dlg_feedback_tip stops at
    // the third lookup and reports its resource name.
    missingId: {
      id = R.id.dlg_feedback_icon;
      ImageView dlgFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlgFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.dlg_feedback_ok;
      TextView dlgFeedbackOk = ViewBindings.findChildViewById(rootView, id);
      if (dlgFeedbackOk == null) {
        break missingId;
      }

      id = R.id.dlg_feedback_tip;
      TextView dlgFeedbackTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgFeedbackTip == null) {
        break missingId;
      }

      id = R.id.dlg_feedback_title;
      TextView dlgFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgFeedbackTitle == null) {
        break missingId;
      }

      // Reached only if all four lookups succeeded; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new DialogFeedbackSentBinding((RelativeLayout) rootView, dlgFeedbackIcon,
          dlgFeedbackOk, dlgFeedbackTip, dlgFeedbackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
