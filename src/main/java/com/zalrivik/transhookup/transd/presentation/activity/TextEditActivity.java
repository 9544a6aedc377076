/*
 * Edits a piece of text passed in by the caller and hands back the trimmed result. The intent
 * supplies the label resource, initial value, maximum length ("num"), single-line flag and a
 * validator class name. The validator is created by reflection before the view is filled. Save
 * runs the validator, and only a zero code leads to RESULT_OK with a "result" extra; any other
 * code is shown as a tip and the screen stays open. A character counter follows each edit through
 * the text-changed binding.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.presentation.view.validate.InputValidator;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

public class TextEditActivity extends BaseActivity {
    @BindView(R.id.text_edit_counter)
    TextView counterView;
    /**
     * Zero or less means no length filter and a hidden counter.
     */
    private int maxLength;
    @BindView(R.id.text_edit_input)
    EditText textInput;
    @BindView(R.id.text_edit_title)
    TextView titleView;
    private Unbinder unbinder;
    private InputValidator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_text_edit);
        this.unbinder = ButterKnife.bind(this);
        // Read before initView, which uses it for the filter and for counter visibility.
        this.maxLength = getIntent().getIntExtra("num", 0);
        initValidator();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @OnTextChanged({R.id.text_edit_input})
    void onTextChange(CharSequence content) {
        // For example, 12 characters with a limit of 30 fill word_counter with 12 and 30. Updates
        // run even while the counter is hidden.
        this.counterView.setText(getString(R.string.word_counter, new Object[]{Integer.valueOf(content.length()), Integer.valueOf(this.maxLength)}));
    }

    @OnClick({R.id.text_edit_back})
    void onBack() {
        onBackPressed();
    }

    @OnClick({R.id.save_btn})
    void onSave() {
        if (validateInput()) {
            Intent intent = new Intent();
            // The validator sees the untrimmed text, while the returned result is trimmed.
            intent.putExtra("result", this.textInput.getText().toString().trim());
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    private void initValidator() {
        // Validator classes are looked up by simple name inside the validate package
        String validateClassName = "com.zalrivik.transhookup.transd.presentation.view.validate."
                + getIntent().getStringExtra("validateClass");
        if (!Common.empty(validateClassName)) {
            try {
                // newInstance needs a public no-argument constructor. If loading or creating
                // fails, the error is logged, validator stays null and every input is accepted.
                this.validator = (InputValidator) Class.forName(validateClassName).newInstance();
            } catch (Exception e) {
                Log.e("TextEdit", "Create validator error", e);
            }
        }
    }

    private void initView() {
        this.titleView.setText(getIntent().getIntExtra("label", R.string.nickname));
        // This setText fires the bound text watcher, so the counter shows the initial length
        // straight away.
        this.textInput.setText(getIntent().getStringExtra("value"));
        this.counterView.setVisibility(this.maxLength > 0 ? View.VISIBLE : View.GONE);
        if (this.maxLength > 0) {
            // The filter is set after the initial text, so a longer starting value is not cut; it
            // only limits later edits.
            this.textInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        }
        if (getIntent().getBooleanExtra("singleLine", false)) {
            this.textInput.setSingleLine();
        }
    }

    private boolean validateInput() {
        InputValidator inputValidator = this.validator;
        if (inputValidator == null) {
            return true;
        }
        int validateCode = inputValidator.validate(this.textInput.getText().toString());
        // Zero means the input is accepted.
        if (validateCode == 0) {
            return true;
        }
        DialogFactory.showTipMsg(this, validateCode);
        return false;
    }
}
