/*
 * Binds ReportActivity's annotated fields to the views of its layout and routes their click,
 * item-click and text-change events to the activity's handler methods, then undoes all of that in
 * unbind. The constructor looks each view up by id through Utils.findRequiredView, which fails
 * with the quoted description if the view is missing. Every view that receives a listener is also
 * kept in a field of this class so that unbind can detach the listener. The target field being
 * null marks a binding that is already cleared, so unbind works only once.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which turns a second unbind call into an exception.
   */
  private ReportActivity target;

  private View reasonListView;
  private View contentEditView;
  /**
   * The same watcher instance is kept so that unbind can remove exactly it.
   */
  private TextWatcher contentWatcher;
  private View photoOneClickView;
  private View photoTwoClickView;
  private View photoThreeClickView;
  private View backView;
  private View submitView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.report_reason_list, "field 'reasonView' and method 'onReasonItemClick'");
    target.reasonView = Utils.castView(view, R.id.report_reason_list, "field 'reasonView'", ListView.class);
    this.reasonListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The position argument p2 becomes the activity's selectIndex.
        target.onReasonItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_content, "field 'contentView' and method 'onContentChange'");
    target.contentView = Utils.castView(view, R.id.report_content, "field 'contentView'", EditText.class);
    this.contentEditView = view;
    this.contentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; its text argument supplies the length shown by the counter.
        target.onContentChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(this.contentWatcher);
    // Needs no listener, so no view reference is kept for unbind.
    target.contentCountView = Utils.findRequiredViewAsType(source, R.id.report_content_count, "field 'contentCountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_screenshot_1_photo, "field 'photoOneView' and method 'onScreenshotOneClick'");
    target.photoOneView = Utils.castView(view, R.id.report_screenshot_1_photo, "field 'photoOneView'", ImageView.class);
    this.photoOneClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap opens the gallery
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenshotOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_screenshot_2_photo, "field 'photoTwoView' and method 'onScreenshotTwoClick'");
    target.photoTwoView = Utils.castView(view, R.id.report_screenshot_2_photo, "field 'photoTwoView'", ImageView.class);
    this.photoTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Slots two and three get the clicked view passed along; slot one's handler takes no
        // argument.
        target.onScreenshotTwoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_screenshot_3_photo, "field 'photoThreeView' and method 'onScreenshotThreeClick'");
    target.photoThreeView = Utils.castView(view, R.id.report_screenshot_3_photo, "field 'photoThreeView'", ImageView.class);
    this.photoThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenshotThreeClick(p0);
      }
    });
    // The frames are only assigned to fields and get no listener, so unbind just nulls them.
    target.photoTwoFrame = Utils.findRequiredView(source, R.id.report_screenshot_2, "field 'photoTwoFrame'");
    target.photoThreeFrame = Utils.findRequiredView(source, R.id.report_screenshot_3, "field 'photoThreeFrame'");
    // Back and submit are bound to methods only, with no activity field.
    view = Utils.findRequiredView(source, R.id.report_back, "method 'onBack'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onSubmit'");
    this.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer refer to the released layout.
    target.reasonView = null;
    target.contentView = null;
    target.contentCountView = null;
    target.photoOneView = null;
    target.photoTwoView = null;
    target.photoThreeView = null;
    target.photoTwoFrame = null;
    target.photoThreeFrame = null;

    ((AdapterView<?>) this.reasonListView).setOnItemClickListener(null);
    this.reasonListView = null;
    ((TextView) this.contentEditView).removeTextChangedListener(this.contentWatcher);
    this.contentWatcher = null;
    this.contentEditView = null;
    // Removing each listener drops the views' references to the anonymous listeners, which call
    // into the activity.
    this.photoOneClickView.setOnClickListener(null);
    this.photoOneClickView = null;
    this.photoTwoClickView.setOnClickListener(null);
    this.photoTwoClickView = null;
    this.photoThreeClickView.setOnClickListener(null);
    this.photoThreeClickView = null;
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.submitView.setOnClickListener(null);
    this.submitView = null;
  }
}
