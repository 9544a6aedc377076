/*
 * Binds the layout_func_voice_record layout: a RelativeLayout root with five required children,
 * namely an ImageView, two TextViews, a nested RelativeLayout and a ProgressBar. Both inflate
 * methods inflate the layout and then pass the result to bind; a view that is already inflated can
 * go to bind directly. bind finds each child by id in a fixed order and hands all of them to the
 * private constructor, so the public fields are never null. If a child is missing, bind throws a
 * NullPointerException that names it.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class LayoutFuncVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView funcVoiceBtn;

  @NonNull
  public final TextView funcVoiceLength;

  @NonNull
  public final RelativeLayout funcVoiceTopInfo;

  @NonNull
  public final ProgressBar funcVoiceTopPgBar;

  @NonNull
  public final TextView funcVoiceTopText;

  /**
   * Private, so bind is the only caller and every argument has already passed a null check.
   */
  private LayoutFuncVoiceRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView funcVoiceBtn, @NonNull TextView funcVoiceLength,
      @NonNull RelativeLayout funcVoiceTopInfo, @NonNull ProgressBar funcVoiceTopPgBar,
      @NonNull TextView funcVoiceTopText) {
    this.rootView = rootView;
    this.funcVoiceBtn = funcVoiceBtn;
    this.funcVoiceLength = funcVoiceLength;
    this.funcVoiceTopInfo = funcVoiceTopInfo;
    this.funcVoiceTopPgBar = funcVoiceTopPgBar;
    this.funcVoiceTopText = funcVoiceTopText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuncVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuncVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false, then adds the root to parent by hand when
    // asked; in that case parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.layout_func_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuncVoiceRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields, and the first null breaks out of the block with id
    // still set to it. For example, if func_voice_btn, func_voice_length and func_voice_top_info
    // are found but func_voice_top_pg_bar is not, the exception names func_voice_top_pg_bar and
    // func_voice_top_text is never checked.
    missingId: {
      id = R.id.func_voice_btn;
      ImageView funcVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (funcVoiceBtn == null) {
        break missingId;
      }

      id = R.id.func_voice_length;
      TextView funcVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (funcVoiceLength == null) {
        break missingId;
      }

      id = R.id.func_voice_top_info;
      RelativeLayout funcVoiceTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (funcVoiceTopInfo == null) {
        break missingId;
      }

      id = R.id.func_voice_top_pg_bar;
      ProgressBar funcVoiceTopPgBar = ViewBindings.findChildViewById(rootView, id);
      if (funcVoiceTopPgBar == null) {
        break missingId;
      }

      id = R.id.func_voice_top_text;
      TextView funcVoiceTopText = ViewBindings.findChildViewById(rootView, id);
      if (funcVoiceTopText == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; rootView must be a RelativeLayout for the cast
      // to succeed.
      return new LayoutFuncVoiceRecordBinding((RelativeLayout) rootView, funcVoiceBtn,
          funcVoiceLength, funcVoiceTopInfo, funcVoiceTopPgBar, funcVoiceTopText);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
