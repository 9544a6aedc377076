/*
 * Connects RegNickFragment's input field, Next button and back button to the inflated layout. It
 * registers a text watcher on the input and click listeners on the buttons, each forwarding to the
 * fragment's handler. unbind clears the fragment's fields and removes every listener it added. It
 * may be called only once.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class RegNickFragment_ViewBinding implements Unbinder {
  private RegNickFragment target;

  private View nickInputView;
  /**
   * The watcher instance is kept so that unbind can remove exactly this listener from the input.
   */
  private TextWatcher nickInputTextWatcher;
  private View nextClickView;
  private View backClickView;

  @UiThread
  public RegNickFragment_ViewBinding(final RegNickFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reg_nick_input, "field 'nickInput' and method 'onNickChange'");
    // A view with this id that is not an EditText makes this cast fail with an error naming the
    // field.
    target.nickInput = Utils.castView(view, R.id.reg_nick_input, "field 'nickInput'", EditText.class);
    nickInputView = view;
    // Only onTextChanged forwards to the fragment, passing the full current text. The before and
    // after callbacks do nothing.
    nickInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNickChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nickInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.reg_next, "field 'nextButton' and method 'onNext'");
    target.nextButton = Utils.castView(view, R.id.reg_next, "field 'nextButton'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the fragment can look up the NavController from it.
        target.onNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_back, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegNickFragment target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickInput = null;
    target.nextButton = null;

    ((TextView) nickInputView).removeTextChangedListener(nickInputTextWatcher);
    // Both the watcher and the input reference are dropped after removal so the binding no longer
    // holds the view.
    nickInputTextWatcher = null;
    nickInputView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
