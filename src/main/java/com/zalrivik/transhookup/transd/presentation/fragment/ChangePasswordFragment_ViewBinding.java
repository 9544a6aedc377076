/*
 * Wires ChangePasswordFragment to its layout: it fills the five view fields, attaches debounced
 * click listeners for submit, the two eye icons and back, and adds text watchers that call
 * onOldPasswordEdit and onNewPasswordEdit on each change. Every view that gets a listener is kept
 * in a field, and each watcher is kept too, so unbind can remove exactly those listeners after
 * nulling the fragment's fields.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View view2131363268;

  private View view2131362029;

  /**
   * Held so unbind can pass the same instance to removeTextChangedListener; a fresh watcher would
   * not be found.
   */
  private TextWatcher oldPasswordTextWatcher;

  private View view2131362842;

  private TextWatcher newPasswordTextWatcher;

  private View view2131362809;

  private View view2131362843;

  private View view2131362810;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the submitButton field and the onSubmit click listener.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmit'");
    target.submitButton = view;
    view2131363268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.old_pwd_input, "field 'oldPasswordInput' and method 'onOldPasswordEdit'");
    // castView checks that the found view is an EditText and fails at bind time if it is not.
    target.oldPasswordInput = Utils.castView(view, R.id.old_pwd_input, "field 'oldPasswordInput'", EditText.class);
    view2131362842 = view;
    // Only onTextChanged forwards to the fragment; the before and after hooks do nothing, so the
    // button repaint runs once per edit.
    oldPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onOldPasswordEdit(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(oldPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.new_pwd_input, "field 'newPasswordInput' and method 'onNewPasswordEdit'");
    target.newPasswordInput = Utils.castView(view, R.id.new_pwd_input, "field 'newPasswordInput'", EditText.class);
    view2131362809 = view;
    newPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNewPasswordEdit(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordTextWatcher);
    // The eye icons are bound both as fields, for changing their image, and as click targets.
    view = Utils.findRequiredView(source, R.id.old_pwd_input_eye, "field 'oldPasswordEyeView' and method 'onOldPwdEyeClick'");
    target.oldPasswordEyeView = Utils.castView(view, R.id.old_pwd_input_eye, "field 'oldPasswordEyeView'", ImageView.class);
    view2131362843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOldPwdEyeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_pwd_input_eye, "field 'newPasswordEyeView' and method 'onNewPwdEyeClick'");
    target.newPasswordEyeView = Utils.castView(view, R.id.new_pwd_input_eye, "field 'newPasswordEyeView'", ImageView.class);
    view2131362810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPwdEyeClick();
      }
    });
    // The back view has no field in the fragment; only its listener's view is stored here, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.change_pwd_back, "method 'onBack'");
    view2131362029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException rather than a null
    // dereference on the already cleared view fields.
    this.target = null;

    target.submitButton = null;
    target.oldPasswordInput = null;
    target.newPasswordInput = null;
    target.oldPasswordEyeView = null;
    target.newPasswordEyeView = null;

    // Listeners are detached from the stored views so they no longer call into this fragment, and
    // each stored reference is then dropped.
    view2131363268.setOnClickListener(null);
    view2131363268 = null;
    ((TextView) view2131362842).removeTextChangedListener(oldPasswordTextWatcher);
    // The watcher field is cleared only after it has been removed from its input just above.
    oldPasswordTextWatcher = null;
    view2131362842 = null;
    ((TextView) view2131362809).removeTextChangedListener(newPasswordTextWatcher);
    newPasswordTextWatcher = null;
    view2131362809 = null;
    view2131362843.setOnClickListener(null);
    view2131362843 = null;
    view2131362810.setOnClickListener(null);
    view2131362810 = null;
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
  }
}
