/*
 * Connects TextEditActivity's input, title and counter fields to its layout views. It adds a text
 * watcher on the input and debouncing click listeners for back and save. The watcher and the
 * clickable views are kept here so unbind can detach them. unbind clears everything once and
 * throws on a second call.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class TextEditActivity_ViewBinding implements Unbinder {
    private View backClickView;
    private TextEditActivity target;
    /**
     * Held together with textInputWatcher, because removing the watcher needs the same view and
     * the same instance.
     */
    private View textInputView;
    private TextWatcher textInputWatcher;
    private View saveClickView;

    public TextEditActivity_ViewBinding(TextEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TextEditActivity_ViewBinding(final TextEditActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.text_edit_input, "field 'textInput' and method 'onTextChange'");
        // castView throws when the view with this id is not an EditText.
        target.textInput = Utils.castView(view, R.id.text_edit_input, "field 'textInput'", EditText.class);
        this.textInputView = view;
        // Only onTextChanged forwards, passing the full current text; the before and after
        // callbacks do nothing. The watcher is attached during bind, so any later setText in the
        // activity already reaches onTextChange.
        this.textInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChange(p0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(this.textInputWatcher);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.text_edit_title, "field 'titleView'", TextView.class);
        target.counterView = Utils.findRequiredViewAsType(source, R.id.text_edit_counter, "field 'counterView'", TextView.class);
        View backView = Utils.findRequiredView(source, R.id.text_edit_back, "method 'onBack'");
        this.backClickView = backView;
        // Debounced so a fast double tap on back or save runs the handler once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        View saveView = Utils.findRequiredView(source, R.id.save_btn, "method 'onSave'");
        this.saveClickView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave();
            }
        });
    }

    @Override
    public void unbind() {
        TextEditActivity target = this.target;
        // A null target means unbind already ran.
        if (target != null) {
            this.target = null;
            // The watcher is removed before its references are dropped, so later text changes no
            // longer call onTextChange on a torn-down activity.
            target.textInput = null;
            target.titleView = null;
            target.counterView = null;
            ((TextView) this.textInputView).removeTextChangedListener(this.textInputWatcher);
            this.textInputWatcher = null;
            this.textInputView = null;
            this.backClickView.setOnClickListener(null);
            this.backClickView = null;
            this.saveClickView.setOnClickListener(null);
            this.saveClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
