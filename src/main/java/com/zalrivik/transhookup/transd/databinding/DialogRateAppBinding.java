/*
 * Binds the rate-app dialog layout to twelve typed view fields: a close image, a feedback input
 * with a send text, an icon, two RelativeLayout containers, five star images and a tip text.
 * inflate builds the layout from its resource and passes the root to bind, which resolves each
 * child by ID in a fixed order. The binding is created only when every lookup succeeds. Otherwise
 * bind throws with the resource name of the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class DialogRateAppBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dlgRateClose;

  @NonNull
  public final EditText dlgRateFeedbackInput;

  @NonNull
  public final TextView dlgRateFeedbackSend;

  @NonNull
  public final ImageView dlgRateIcon;

  @NonNull
  public final RelativeLayout dlgRateMain;

  /**
   * The five stars are separate fields, not an array, so code that handles them as a row has to
   * name each one.
   */
  @NonNull
  public final ImageView dlgRateStar1;

  @NonNull
  public final ImageView dlgRateStar2;

  @NonNull
  public final ImageView dlgRateStar3;

  @NonNull
  public final ImageView dlgRateStar4;

  @NonNull
  public final ImageView dlgRateStar5;

  @NonNull
  public final RelativeLayout dlgRateStars;

  @NonNull
  public final TextView dlgRateTip;

  /**
   * Private: bind is the only caller, and it passes only views it has already checked for null.
   */
  private DialogRateAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dlgRateClose,
      @NonNull EditText dlgRateFeedbackInput, @NonNull TextView dlgRateFeedbackSend,
      @NonNull ImageView dlgRateIcon, @NonNull RelativeLayout dlgRateMain,
      @NonNull ImageView dlgRateStar1, @NonNull ImageView dlgRateStar2,
      @NonNull ImageView dlgRateStar3, @NonNull ImageView dlgRateStar4,
      @NonNull ImageView dlgRateStar5, @NonNull RelativeLayout dlgRateStars,
      @NonNull TextView dlgRateTip) {
    this.rootView = rootView;
    this.dlgRateClose = dlgRateClose;
    this.dlgRateFeedbackInput = dlgRateFeedbackInput;
    this.dlgRateFeedbackSend = dlgRateFeedbackSend;
    this.dlgRateIcon = dlgRateIcon;
    this.dlgRateMain = dlgRateMain;
    this.dlgRateStar1 = dlgRateStar1;
    this.dlgRateStar2 = dlgRateStar2;
    this.dlgRateStar3 = dlgRateStar3;
    this.dlgRateStar4 = dlgRateStar4;
    this.dlgRateStar5 = dlgRateStar5;
    this.dlgRateStars = dlgRateStars;
    this.dlgRateTip = dlgRateTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so the root carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so bind always receives the layout's own root; parent only
    // shapes the root's layout parameters. With attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was not
    // found; e.g. if dlg_rate_stars is absent but every earlier ID resolves, ten lookups succeed,
    // the exception reports dlg_rate_stars, and dlg_rate_tip is never searched.
    missingId: {
      id = R.id.dlg_rate_close;
      ImageView dlgRateClose = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateClose == null) {
        break missingId;
      }

      id = R.id.dlg_rate_feedback_input;
      EditText dlgRateFeedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateFeedbackInput == null) {
        break missingId;
      }

      id = R.id.dlg_rate_feedback_send;
      TextView dlgRateFeedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateFeedbackSend == null) {
        break missingId;
      }

      id = R.id.dlg_rate_icon;
      ImageView dlgRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateIcon == null) {
        break missingId;
      }

      id = R.id.dlg_rate_main;
      RelativeLayout dlgRateMain = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateMain == null) {
        break missingId;
      }

      id = R.id.dlg_rate_star_1;
      ImageView dlgRateStar1 = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStar1 == null) {
        break missingId;
      }

      id = R.id.dlg_rate_star_2;
      ImageView dlgRateStar2 = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStar2 == null) {
        break missingId;
      }

      id = R.id.dlg_rate_star_3;
      ImageView dlgRateStar3 = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStar3 == null) {
        break missingId;
      }

      id = R.id.dlg_rate_star_4;
      ImageView dlgRateStar4 = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStar4 == null) {
        break missingId;
      }

      id = R.id.dlg_rate_star_5;
      ImageView dlgRateStar5 = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStar5 == null) {
        break missingId;
      }

      id = R.id.dlg_rate_stars;
      RelativeLayout dlgRateStars = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateStars == null) {
        break missingId;
      }

      id = R.id.dlg_rate_tip;
      TextView dlgRateTip = ViewBindings.findChildViewById(rootView, id);
      if (dlgRateTip == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view; a root that is not a RelativeLayout
      // makes the cast throw.
      return new DialogRateAppBinding((RelativeLayout) rootView, dlgRateClose, dlgRateFeedbackInput,
          dlgRateFeedbackSend, dlgRateIcon, dlgRateMain, dlgRateStar1, dlgRateStar2, dlgRateStar3,
          dlgRateStar4, dlgRateStar5, dlgRateStars, dlgRateTip);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
