/*
 * Provides typed, non-null references to the fourteen views of the activity_report layout under
 * its RelativeLayout root. Both inflate overloads end in bind, which checks every id in turn and
 * constructs the holder only once all fourteen are found. The first absent id stops the check and
 * is named in a NullPointerException. The holder keeps only these final references, so bind can
 * build another one from the same root at any time.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reportBack;

  /**
   * The lookup under report_content casts without a check. An EditText subclass in the layout is
   * accepted, but an unrelated view class makes the assignment throw ClassCastException.
   */
  @NonNull
  public final EditText reportContent;

  @NonNull
  public final TextView reportContentCount;

  @NonNull
  public final ListView reportReasonList;

  @NonNull
  public final TextView reportReasonTitle;

  /**
   * Each of the three numbered screenshot slots pairs a ConstraintLayout with an ImageView. All
   * six views are required, so a layout that drops one slot fails in bind instead of leaving that
   * slot null.
   */
  @NonNull
  public final ConstraintLayout reportScreenshot1;

  @NonNull
  public final ImageView reportScreenshot1Photo;

  @NonNull
  public final ConstraintLayout reportScreenshot2;

  @NonNull
  public final ImageView reportScreenshot2Photo;

  @NonNull
  public final ConstraintLayout reportScreenshot3;

  @NonNull
  public final ImageView reportScreenshot3Photo;

  @NonNull
  public final RelativeLayout reportTop;

  @NonNull
  public final TextView reportUploadTip;

  @NonNull
  public final TextView submitButton;

  /**
   * Private and called only from bind, once the cast root and all fourteen found views are in
   * hand.
   */
  private ActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView reportBack,
      @NonNull EditText reportContent, @NonNull TextView reportContentCount,
      @NonNull ListView reportReasonList, @NonNull TextView reportReasonTitle,
      @NonNull ConstraintLayout reportScreenshot1, @NonNull ImageView reportScreenshot1Photo,
      @NonNull ConstraintLayout reportScreenshot2, @NonNull ImageView reportScreenshot2Photo,
      @NonNull ConstraintLayout reportScreenshot3, @NonNull ImageView reportScreenshot3Photo,
      @NonNull RelativeLayout reportTop, @NonNull TextView reportUploadTip,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.reportBack = reportBack;
    this.reportContent = reportContent;
    this.reportContentCount = reportContentCount;
    this.reportReasonList = reportReasonList;
    this.reportReasonTitle = reportReasonTitle;
    this.reportScreenshot1 = reportScreenshot1;
    this.reportScreenshot1Photo = reportScreenshot1Photo;
    this.reportScreenshot2 = reportScreenshot2;
    this.reportScreenshot2Photo = reportScreenshot2Photo;
    this.reportScreenshot3 = reportScreenshot3;
    this.reportScreenshot3Photo = reportScreenshot3Photo;
    this.reportTop = reportTop;
    this.reportUploadTip = reportUploadTip;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. attachToRoot stays false so the returned view
    // is this layout's root, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, NullPointerException is thrown here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup sets id first, so a break leaves id naming the view that failed. The return
    // inside the block means the code after it is reached only through a break.
    missingId: {
      id = R.id.report_back;
      ImageView reportBack = ViewBindings.findChildViewById(rootView, id);
      if (reportBack == null) {
        break missingId;
      }

      id = R.id.report_content;
      EditText reportContent = ViewBindings.findChildViewById(rootView, id);
      if (reportContent == null) {
        break missingId;
      }

      id = R.id.report_content_count;
      TextView reportContentCount = ViewBindings.findChildViewById(rootView, id);
      if (reportContentCount == null) {
        break missingId;
      }

      id = R.id.report_reason_list;
      ListView reportReasonList = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonList == null) {
        break missingId;
      }

      id = R.id.report_reason_title;
      TextView reportReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonTitle == null) {
        break missingId;
      }

      // Screenshot ids interleave each slot with its photo: 1, then 1_photo, then 2. So a layout
      // missing both report_screenshot_2 and report_screenshot_3_photo reports
      // report_screenshot_2.
      id = R.id.report_screenshot_1;
      ConstraintLayout reportScreenshot1 = ViewBindings.findChildViewById(rootView, id);
      if (reportScreenshot1 == null) {
        break missingId;
      }

      id = R.id.report_screenshot_1_photo;
      ImageView reportScreenshot1Photo = ViewBindings.findChildViewById(rootView, id);
      if (reportScreenshot1Photo == null) {
        break missingId;
      }

      id = R.id.report_screenshot_2;
      ConstraintLayout reportScreenshot2 = ViewBindings.findChildViewById(rootView, id);
      if (reportScreenshot2 == null) {
        break missingId;
      }

      id = R.id.report_screenshot_2_photo;
      ImageView reportScreenshot2Photo = ViewBindings.findChildViewById(rootView, id);
      if (reportScreenshot2Photo == null) {
        break missingId;
      }

      id = R.id.report_screenshot_3;
      ConstraintLayout reportScreenshot3 = ViewBindings.findChildViewById(rootView, id);
      if (reportScreenshot3 == null) {
        break missingId;
      }

      id = R.id.report_screenshot_3_photo;
      ImageView reportScreenshot3Photo = ViewBindings.findChildViewById(rootView, id);
      if (reportScreenshot3Photo == null) {
        break missingId;
      }

      id = R.id.report_top;
      RelativeLayout reportTop = ViewBindings.findChildViewById(rootView, id);
      if (reportTop == null) {
        break missingId;
      }

      id = R.id.report_upload_tip;
      TextView reportUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (reportUploadTip == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The RelativeLayout cast of the
      // root is the last check, and it throws ClassCastException rather than the missing-view
      // message.
      return new ActivityReportBinding((RelativeLayout) rootView, reportBack, reportContent,
          reportContentCount, reportReasonList, reportReasonTitle, reportScreenshot1,
          reportScreenshot1Photo, reportScreenshot2, reportScreenshot2Photo, reportScreenshot3,
          reportScreenshot3Photo, reportTop, reportUploadTip, submitButton);
    }
    // Example: if only submit_button is absent, thirteen lookups succeed and id holds
    // R.id.submit_button. The message is the fixed prefix followed by that resource's full name in
    // package:id/submit_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
