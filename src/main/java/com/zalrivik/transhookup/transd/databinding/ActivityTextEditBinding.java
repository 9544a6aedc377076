/*
 * Binds the seven required children of the activity_text_edit layout to typed fields. Both inflate
 * methods build the tree and pass its root to bind. bind looks up each id in field order, breaks
 * out of a labeled block at the first one missing, and throws a NullPointerException naming it.
 * The root must be a RelativeLayout, checked by a cast only after all lookups succeed.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class ActivityTextEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final ImageView textEditBack;

  @NonNull
  public final TextView textEditCounter;

  /**
   * The one EditText field; bind's generic lookup throws ClassCastException if the view under
   * text_edit_input is not an EditText.
   */
  @NonNull
  public final EditText textEditInput;

  @NonNull
  public final RelativeLayout textEditTip;

  @NonNull
  public final TextView textEditTipTitle;

  @NonNull
  public final TextView textEditTitle;

  /**
   * Parameter order must match the call at the end of bind. Several neighbouring parameters are
   * TextViews, so a swap would compile without complaint.
   */
  private ActivityTextEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView saveBtn,
      @NonNull ImageView textEditBack, @NonNull TextView textEditCounter,
      @NonNull EditText textEditInput, @NonNull RelativeLayout textEditTip,
      @NonNull TextView textEditTipTitle, @NonNull TextView textEditTitle) {
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.textEditBack = textEditBack;
    this.textEditCounter = textEditCounter;
    this.textEditInput = textEditInput;
    this.textEditTip = textEditTip;
    this.textEditTipTitle = textEditTipTitle;
    this.textEditTitle = textEditTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for parent while
    // returning the root itself, which bind needs for its search and cast.
    View root = inflater.inflate(R.layout.activity_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextEditBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error path can name whichever view was missing; with
    // both save_btn and text_edit_title absent, save_btn is reported.
    int id;
    missingId: {
      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.text_edit_back;
      ImageView textEditBack = ViewBindings.findChildViewById(rootView, id);
      if (textEditBack == null) {
        break missingId;
      }

      id = R.id.text_edit_counter;
      TextView textEditCounter = ViewBindings.findChildViewById(rootView, id);
      if (textEditCounter == null) {
        break missingId;
      }

      id = R.id.text_edit_input;
      EditText textEditInput = ViewBindings.findChildViewById(rootView, id);
      if (textEditInput == null) {
        break missingId;
      }

      id = R.id.text_edit_tip;
      RelativeLayout textEditTip = ViewBindings.findChildViewById(rootView, id);
      if (textEditTip == null) {
        break missingId;
      }

      id = R.id.text_edit_tip_title;
      TextView textEditTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditTipTitle == null) {
        break missingId;
      }

      id = R.id.text_edit_title;
      TextView textEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (textEditTitle == null) {
        break missingId;
      }

      return new ActivityTextEditBinding((RelativeLayout) rootView, saveBtn, textEditBack,
          textEditCounter, textEditInput, textEditTip, textEditTipTitle, textEditTitle);
    }
    // getResourceName gives a package:id/entry name and throws Resources.NotFoundException for an
    // id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
