/*
 * Binds MatchSuccessActivity's two avatars, message input and send button to its fields. It routes
 * text changes to onSayHiChange and clicks on send and keep-play to onSayHi and onClose.
 * References to the listened-to views and the text watcher are kept so unbind can detach them, and
 * unbind clears the activity's fields as well.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class MatchSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the binding has already been released.
   */
  private MatchSuccessActivity target;

  private View view2131362619;

  /**
   * Stored because removing a text watcher requires the same instance that was added.
   */
  private TextWatcher view2131362619TextWatcher;

  private View view2131362618;

  private View view2131362610;

  public MatchSuccessActivity_ViewBinding(MatchSuccessActivity target) {
    // Searches the decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MatchSuccessActivity_ViewBinding(final MatchSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Both avatar lookups throw if the id is missing or the view is not an ImageView.
    target.myAvatarView = Utils.findRequiredViewAsType(source, R.id.match_my_avatar, "field 'myAvatarView'", ImageView.class);
    target.userAvatarView = Utils.findRequiredViewAsType(source, R.id.match_user_avatar, "field 'userAvatarView'", ImageView.class);
    // One lookup gives both the sayHiInput field and the view that receives the text watcher.
    view = Utils.findRequiredView(source, R.id.match_say_hi_input, "field 'sayHiInput' and method 'onSayHiChange'");
    target.sayHiInput = Utils.castView(view, R.id.match_say_hi_input, "field 'sayHiInput'", EditText.class);
    view2131362619 = view;
    view2131362619TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the current text is passed on. The start and count arguments are dropped and the
        // before and after callbacks do nothing.
        target.onSayHiChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362619TextWatcher);
    view = Utils.findRequiredView(source, R.id.match_say_hi_send, "field 'sayHiSendButton' and method 'onSayHi'");
    target.sayHiSendButton = Utils.castView(view, R.id.match_say_hi_send, "field 'sayHiSendButton'", ImageView.class);
    view2131362618 = view;
    // The debounced listener drops extra clicks that arrive in quick succession, so a fast double
    // tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSayHi();
      }
    });
    // Keep-play is bound for its click only and gets no activity field.
    view = Utils.findRequiredView(source, R.id.match_keep_play, "method 'onClose'");
    view2131362610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    MatchSuccessActivity target = this.target;
    // A second unbind throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity is still
    // referenced.
    target.myAvatarView = null;
    target.userAvatarView = null;
    target.sayHiInput = null;
    target.sayHiSendButton = null;

    ((TextView) view2131362619).removeTextChangedListener(view2131362619TextWatcher);
    // The watcher and view references are dropped only after the watcher has been removed from the
    // input.
    view2131362619TextWatcher = null;
    view2131362619 = null;
    view2131362618.setOnClickListener(null);
    view2131362618 = null;
    view2131362610.setOnClickListener(null);
    view2131362610 = null;
  }
}
