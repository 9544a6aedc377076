/*
 * Binds the fragment_feedback layout to fifteen typed, final child views plus its RelativeLayout
 * root, so calling code reaches each child without its own id lookups. Both inflate overloads
 * inflate the layout and hand its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves every child id in a fixed order and calls the private constructor only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 * Instances hold no other state, and getRoot returns the root bind was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  
  /**
   * Set from the view passed to bind after a cast to RelativeLayout; getRoot returns it unchanged.
   */
  private final RelativeLayout rootView;

  
  public final ImageView feedbackBack ;

  
  public final EditText feedbackContactInput ;

  
  public final TextView feedbackContactTitle ;

  
  public final EditText feedbackContentInput ;

  
  public final TextView feedbackContentTitle ;

  
  /**
   * Each of the three screenshot containers and its matching Photo ImageView are looked up
   * separately from the root, so each needs its own id in the layout for bind to succeed.
   */
  public final ConstraintLayout feedbackScreenshot1 ;

  
  public final ImageView feedbackScreenshot1Photo ;

  
  public final ConstraintLayout feedbackScreenshot2 ;

  
  public final ImageView feedbackScreenshot2Photo ;

  
  public final ConstraintLayout feedbackScreenshot3 ;

  
  public final ImageView feedbackScreenshot3Photo ;

  
  public final TextView feedbackScreenshotCount ;

  
  public final TextView feedbackScreenshotTitle ;

  
  public final RelativeLayout feedbackTop ;

  
  public final TextView submitButton ;

  /**
   * Called only from bind, after all fifteen lookups have succeeded, so no field can be null; the
   * arguments are stored as given, with no checks of their own.
   */
  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView feedbackBack,
      @NonNull EditText feedbackContactInput, @NonNull TextView feedbackContactTitle,
      @NonNull EditText feedbackContentInput, @NonNull TextView feedbackContentTitle,
      @NonNull ConstraintLayout feedbackScreenshot1, @NonNull ImageView feedbackScreenshot1Photo,
      @NonNull ConstraintLayout feedbackScreenshot2, @NonNull ImageView feedbackScreenshot2Photo,
      @NonNull ConstraintLayout feedbackScreenshot3, @NonNull ImageView feedbackScreenshot3Photo,
      @NonNull TextView feedbackScreenshotCount, @NonNull TextView feedbackScreenshotTitle,
      @NonNull RelativeLayout feedbackTop, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.feedbackBack = feedbackBack;
    this.feedbackContactInput = feedbackContactInput;
    this.feedbackContactTitle = feedbackContactTitle;
    this.feedbackContentInput = feedbackContentInput;
    this.feedbackContentTitle = feedbackContentTitle;
    this.feedbackScreenshot1 = feedbackScreenshot1;
    this.feedbackScreenshot1Photo = feedbackScreenshot1Photo;
    this.feedbackScreenshot2 = feedbackScreenshot2;
    this.feedbackScreenshot2Photo = feedbackScreenshot2Photo;
    this.feedbackScreenshot3 = feedbackScreenshot3;
    this.feedbackScreenshot3Photo = feedbackScreenshot3Photo;
    this.feedbackScreenshotCount = feedbackScreenshotCount;
    this.feedbackScreenshotTitle = feedbackScreenshotTitle;
    this.feedbackTop = feedbackTop;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with null and false, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it; with false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent while still deriving layout parameters from parent; attaching is done by hand below
    // so that bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the order shown. id is reassigned before each lookup, so when a
   * lookup returns null and control breaks out of the labeled block, id still holds the id that
   * failed.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.feedback_back;
      ImageView feedbackBack = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBack == null) {
        break missingId;
      }

      id = R.id.feedback_contact_input;
      EditText feedbackContactInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContactInput == null) {
        break missingId;
      }

      id = R.id.feedback_contact_title;
      TextView feedbackContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContactTitle == null) {
        break missingId;
      }

      id = R.id.feedback_content_input;
      EditText feedbackContentInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentInput == null) {
        break missingId;
      }

      id = R.id.feedback_content_title;
      TextView feedbackContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentTitle == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_1;
      ConstraintLayout feedbackScreenshot1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot1 == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_1_photo;
      ImageView feedbackScreenshot1Photo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot1Photo == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_2;
      ConstraintLayout feedbackScreenshot2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot2 == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_2_photo;
      ImageView feedbackScreenshot2Photo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot2Photo == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_3;
      ConstraintLayout feedbackScreenshot3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot3 == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_3_photo;
      ImageView feedbackScreenshot3Photo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshot3Photo == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_count;
      TextView feedbackScreenshotCount = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshotCount == null) {
        break missingId;
      }

      id = R.id.feedback_screenshot_title;
      TextView feedbackScreenshotTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScreenshotTitle == null) {
        break missingId;
      }

      id = R.id.feedback_top;
      RelativeLayout feedbackTop = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTop == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout, for instance a root from a different layout.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, feedbackBack,
          feedbackContactInput, feedbackContactTitle, feedbackContentInput, feedbackContentTitle,
          feedbackScreenshot1, feedbackScreenshot1Photo, feedbackScreenshot2, feedbackScreenshot2Photo,
          feedbackScreenshot3, feedbackScreenshot3Photo, feedbackScreenshotCount,
          feedbackScreenshotTitle, feedbackTop, submitButton);
    }
    // Reached only through a break. For example, if feedback_back is found but
    // feedback_contact_input is not, the block exits at the second check with id equal to
    // R.id.feedback_contact_input, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a partly bound instance whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
