/*
 * Binds the fragment_spark layout: a RelativeLayout root and twelve typed child views, including a
 * GridLabelLayout, a LottieAnimationView, a PlayCardLayout and two ConstraintLayout containers.
 * The inflate overloads build the view tree and pass its root to bind. bind resolves every child
 * by id in a fixed order and only then calls the private constructor. Because bind throws before
 * any construction when a view is missing, every public field refers to a real view from the same
 * tree as getRoot.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.GridLabelLayout;
import com.zalrivik.transhookup.transd.presentation.view.card.PlayCardLayout;

public final class FragmentSparkBinding implements ViewBinding {
  /**
   * Returned by getRoot and never exposed directly; it holds the root that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardProfileCompl;

  @NonNull
  public final GridLabelLayout cardProfileComplOptions;

  @NonNull
  public final TextView cardProfileComplTitle;

  @NonNull
  public final ImageView searchingAvatar;

  @NonNull
  public final ConstraintLayout sparkNoData;

  @NonNull
  public final TextView sparkNoDataButton;

  @NonNull
  public final ImageView sparkNoDataIcon;

  @NonNull
  public final TextView sparkNoDataTip;

  @NonNull
  public final LottieAnimationView sparkSearchingBg;

  @NonNull
  public final ConstraintLayout sparkSearchingFr;

  @NonNull
  public final PlayCardLayout swipeCardView;

  @NonNull
  public final RelativeLayout swipeSearching;

  /**
   * Only bind can call this constructor, and by then all twelve child references have been checked
   * against null.
   */
  private FragmentSparkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardProfileCompl,
      @NonNull GridLabelLayout cardProfileComplOptions,
      @NonNull TextView cardProfileComplTitle, @NonNull ImageView searchingAvatar,
      @NonNull ConstraintLayout sparkNoData, @NonNull TextView sparkNoDataButton,
      @NonNull ImageView sparkNoDataIcon, @NonNull TextView sparkNoDataTip,
      @NonNull LottieAnimationView sparkSearchingBg,
      @NonNull ConstraintLayout sparkSearchingFr, @NonNull PlayCardLayout swipeCardView,
      @NonNull RelativeLayout swipeSearching) {
    this.rootView = rootView;
    this.cardProfileCompl = cardProfileCompl;
    this.cardProfileComplOptions = cardProfileComplOptions;
    this.cardProfileComplTitle = cardProfileComplTitle;
    this.searchingAvatar = searchingAvatar;
    this.sparkNoData = sparkNoData;
    this.sparkNoDataButton = sparkNoDataButton;
    this.sparkNoDataIcon = sparkNoDataIcon;
    this.sparkNoDataTip = sparkNoDataTip;
    this.sparkSearchingBg = sparkSearchingBg;
    this.sparkSearchingFr = sparkSearchingFr;
    this.swipeCardView = swipeCardView;
    this.swipeSearching = swipeSearching;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, which matches the cast that bind applies
    // before construction.
    return rootView;
  }

  @NonNull
  public static FragmentSparkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new root has no layout parameters from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSparkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater uses parent only to build layout parameters; attaching
    // is decided by the next step.
    View root = inflater.inflate(R.layout.fragment_spark, parent, false);
    // parent must not be null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSparkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // Each block assigns id first and looks the view up second, so a break leaves id naming the
    // view that failed. For example, if card_profile_compl and card_profile_compl_options are
    // found but card_profile_compl_title is not, the first two are discarded and id is
    // R.id.card_profile_compl_title.
    missingId: {
      id = R.id.card_profile_compl;
      RelativeLayout cardProfileCompl = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileCompl == null) {
        break missingId;
      }

      id = R.id.card_profile_compl_options;
      GridLabelLayout cardProfileComplOptions = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileComplOptions == null) {
        break missingId;
      }

      id = R.id.card_profile_compl_title;
      TextView cardProfileComplTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardProfileComplTitle == null) {
        break missingId;
      }

      id = R.id.searching_avatar;
      ImageView searchingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (searchingAvatar == null) {
        break missingId;
      }

      id = R.id.spark_no_data;
      ConstraintLayout sparkNoData = ViewBindings.findChildViewById(rootView, id);
      if (sparkNoData == null) {
        break missingId;
      }

      id = R.id.spark_no_data_button;
      TextView sparkNoDataButton = ViewBindings.findChildViewById(rootView, id);
      if (sparkNoDataButton == null) {
        break missingId;
      }

      id = R.id.spark_no_data_icon;
      ImageView sparkNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (sparkNoDataIcon == null) {
        break missingId;
      }

      id = R.id.spark_no_data_tip;
      TextView sparkNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (sparkNoDataTip == null) {
        break missingId;
      }

      id = R.id.spark_searching_bg;
      LottieAnimationView sparkSearchingBg = ViewBindings.findChildViewById(rootView, id);
      if (sparkSearchingBg == null) {
        break missingId;
      }

      id = R.id.spark_searching_fr;
      ConstraintLayout sparkSearchingFr = ViewBindings.findChildViewById(rootView, id);
      if (sparkSearchingFr == null) {
        break missingId;
      }

      id = R.id.swipe_card_view;
      PlayCardLayout swipeCardView = ViewBindings.findChildViewById(rootView, id);
      if (swipeCardView == null) {
        break missingId;
      }

      id = R.id.swipe_searching;
      RelativeLayout swipeSearching = ViewBindings.findChildViewById(rootView, id);
      if (swipeSearching == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails with ClassCastException here, after
      // every child lookup has succeeded.
      return new FragmentSparkBinding((RelativeLayout) rootView, cardProfileCompl,
          cardProfileComplOptions, cardProfileComplTitle, searchingAvatar, sparkNoData,
          sparkNoDataButton, sparkNoDataIcon, sparkNoDataTip, sparkSearchingBg, sparkSearchingFr,
          swipeCardView, swipeSearching);
    }
    // getResourceName gives a package:type/entry name for the message, for example
    // com.zalrivik.transhookup.transd:id/swipe_card_view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so its @NonNull return holds on every path; the
    // exception type is NullPointerException even though the cause is a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
