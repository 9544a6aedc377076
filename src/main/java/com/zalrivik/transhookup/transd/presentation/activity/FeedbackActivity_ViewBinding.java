/*
 * ButterKnife view binding for the feedback screen. The constructor looks up every view by id
 * under a root view, stores them in the activity's fields, and wires one text watcher and three
 * debounced click handlers to activity methods. unbind clears those fields and detaches each
 * listener, and may run only once per binding. A lookup fails at once when the layout lacks a
 * required id.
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

/**
 * Binds the feedback form: type views, content input with its counter, the three screenshot slots
 * and the submit, back and top-link buttons. The top-link handler sits on feedback_top_link, the
 * id the layout gives that view.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FeedbackActivity target;

  /**
   * Kept only so unbind can remove the watcher and click listeners from the same views they were
   * added to.
   */
  private View contentInputView;
  private TextWatcher contentInputTextWatcher;
  private View submitView;
  private View backView;
  private View topLinkView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.problemTypeView = Utils.findRequiredViewAsType(source, R.id.feedback_type_question, "field 'problemTypeView'", TextView.class);
    target.productTypeView = Utils.findRequiredViewAsType(source, R.id.feedback_type_product, "field 'productTypeView'", TextView.class);
    // The description text appears in the exception raised when the id is missing or the view has
    // the wrong type, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.feedback_content_input, "field 'feedbackInput' and method 'onFeedbackEdit'");
    target.feedbackInput = Utils.castView(view, R.id.feedback_content_input, "field 'feedbackInput'", EditText.class);
    contentInputView = view;
    // Only onTextChanged forwards anything, passing the whole current text, so onFeedbackEdit runs
    // on every edit, including edits made from code.
    contentInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFeedbackEdit(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contentInputTextWatcher);
    target.contentCounterView = Utils.findRequiredViewAsType(source, R.id.feedback_content_counter, "field 'contentCounterView'", TextView.class);
    target.photoOneView = Utils.findRequiredViewAsType(source, R.id.feedback_scrshot_1_img, "field 'photoOneView'", ImageView.class);
    // The delete icons and the second and third frames are bound as plain View, with no type cast.
    target.photoOneDelIcon = Utils.findRequiredView(source, R.id.feedback_scrshot_1_del, "field 'photoOneDelIcon'");
    target.photoTwoFrame = Utils.findRequiredView(source, R.id.feedback_scrshot_2, "field 'photoTwoFrame'");
    target.photoTwoView = Utils.findRequiredViewAsType(source, R.id.feedback_scrshot_2_img, "field 'photoTwoView'", ImageView.class);
    target.photoTwoDelIcon = Utils.findRequiredView(source, R.id.feedback_scrshot_2_del, "field 'photoTwoDelIcon'");
    target.photoThreeFrame = Utils.findRequiredView(source, R.id.feedback_scrshot_3, "field 'photoThreeFrame'");
    target.photoThreeView = Utils.findRequiredViewAsType(source, R.id.feedback_scrshot_3_img, "field 'photoThreeView'", ImageView.class);
    target.photoThreeDelIcon = Utils.findRequiredView(source, R.id.feedback_scrshot_3_del, "field 'photoThreeDelIcon'");
    view = Utils.findRequiredView(source, R.id.feedback_submit, "field 'submitButton' and method 'onSubmit'");
    target.submitButton = Utils.castView(view, R.id.feedback_submit, "field 'submitButton'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener drops taps that arrive before the current click has been handled,
    // so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_top_link, "method 'onTopLinkClick'");
    topLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopLinkClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws here instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemTypeView = null;
    target.productTypeView = null;
    target.feedbackInput = null;
    target.contentCounterView = null;
    target.photoOneView = null;
    target.photoOneDelIcon = null;
    target.photoTwoFrame = null;
    target.photoTwoView = null;
    target.photoTwoDelIcon = null;
    target.photoThreeFrame = null;
    target.photoThreeView = null;
    target.photoThreeDelIcon = null;
    target.submitButton = null;

    ((TextView) contentInputView).removeTextChangedListener(contentInputTextWatcher);
    contentInputTextWatcher = null;
    contentInputView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    topLinkView.setOnClickListener(null);
    topLinkView = null;
  }
}
