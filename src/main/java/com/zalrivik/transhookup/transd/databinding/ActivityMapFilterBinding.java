/*
 * Binds the activity_map_filter layout, whose root is an AutoHeightEventLayout, to twelve typed
 * fields. inflate builds the tree and hands the root to bind, which resolves eleven descendants by
 * id in declaration order and takes the twelfth, mapLocMain, as the root itself. Any missing id
 * stops binding with a NullPointerException naming it, so a returned instance has every field set.
 * mapLocMain and getRoot return the same object, so callers may use either.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.AutoHeightEventLayout;

public final class ActivityMapFilterBinding implements ViewBinding {
  /**
   * Declared as AutoHeightEventLayout rather than a plain ViewGroup, so getRoot exposes that type
   * to callers without a cast.
   */
  @NonNull
  private final AutoHeightEventLayout rootView;

  @NonNull
  public final ImageView mapLocBack;

  @NonNull
  public final RelativeLayout mapLocDis;

  @NonNull
  public final AppCompatSeekBar mapLocDisSeekbar;

  @NonNull
  public final TextView mapLocDisText;

  @NonNull
  public final TextView mapLocDone;

  /**
   * Not a separate child: bind assigns it the root view, so it is the same object as rootView.
   */
  @NonNull
  public final AutoHeightEventLayout mapLocMain;

  @NonNull
  public final ImageView mapLocMyLoc;

  @NonNull
  public final EditText mapLocSearchInput;

  @NonNull
  public final TextView mapLocSearchInputCancel;

  @NonNull
  public final ImageView mapLocSearchInputClear;

  @NonNull
  public final ImageView mapLocSearchLogo;

  /**
   * bind sets neither an adapter nor a layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView mapLocSearchResult;

  private ActivityMapFilterBinding(@NonNull AutoHeightEventLayout rootView,
      @NonNull ImageView mapLocBack, @NonNull RelativeLayout mapLocDis,
      @NonNull AppCompatSeekBar mapLocDisSeekbar, @NonNull TextView mapLocDisText,
      @NonNull TextView mapLocDone, @NonNull AutoHeightEventLayout mapLocMain,
      @NonNull ImageView mapLocMyLoc, @NonNull EditText mapLocSearchInput,
      @NonNull TextView mapLocSearchInputCancel, @NonNull ImageView mapLocSearchInputClear,
      @NonNull ImageView mapLocSearchLogo, @NonNull RecyclerView mapLocSearchResult) {
    this.rootView = rootView;
    this.mapLocBack = mapLocBack;
    this.mapLocDis = mapLocDis;
    this.mapLocDisSeekbar = mapLocDisSeekbar;
    this.mapLocDisText = mapLocDisText;
    this.mapLocDone = mapLocDone;
    this.mapLocMain = mapLocMain;
    this.mapLocMyLoc = mapLocMyLoc;
    this.mapLocSearchInput = mapLocSearchInput;
    this.mapLocSearchInputCancel = mapLocSearchInputCancel;
    this.mapLocSearchInputClear = mapLocSearchInputClear;
    this.mapLocSearchLogo = mapLocSearchLogo;
    this.mapLocSearchResult = mapLocSearchResult;
  }

  @Override
  @NonNull
  public AutoHeightEventLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to it below only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_map_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.map_loc_back;
      // findChildViewById skips the root and searches its descendants, so each id here must belong
      // to a view below the AutoHeightEventLayout root.
      ImageView mapLocBack = ViewBindings.findChildViewById(rootView, id);
      if (mapLocBack == null) {
        break missingId;
      }

      id = R.id.map_loc_dis;
      RelativeLayout mapLocDis = ViewBindings.findChildViewById(rootView, id);
      if (mapLocDis == null) {
        break missingId;
      }

      id = R.id.map_loc_dis_seekbar;
      AppCompatSeekBar mapLocDisSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mapLocDisSeekbar == null) {
        break missingId;
      }

      id = R.id.map_loc_dis_text;
      TextView mapLocDisText = ViewBindings.findChildViewById(rootView, id);
      if (mapLocDisText == null) {
        break missingId;
      }

      id = R.id.map_loc_done;
      TextView mapLocDone = ViewBindings.findChildViewById(rootView, id);
      if (mapLocDone == null) {
        break missingId;
      }

      // mapLocMain is the root itself, taken by cast rather than by lookup, because
      // findChildViewById never matches the view it starts from. A root of any other type throws
      // ClassCastException here, before the remaining lookups run.
      AutoHeightEventLayout mapLocMain = (AutoHeightEventLayout) rootView;

      // Lookup order fixes the reported id. A root missing both map_loc_my_loc and
      // map_loc_search_result fails naming map_loc_my_loc, because the break comes on the first
      // null.
      id = R.id.map_loc_my_loc;
      ImageView mapLocMyLoc = ViewBindings.findChildViewById(rootView, id);
      if (mapLocMyLoc == null) {
        break missingId;
      }

      id = R.id.map_loc_search_input;
      EditText mapLocSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (mapLocSearchInput == null) {
        break missingId;
      }

      id = R.id.map_loc_search_input_cancel;
      TextView mapLocSearchInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (mapLocSearchInputCancel == null) {
        break missingId;
      }

      id = R.id.map_loc_search_input_clear;
      ImageView mapLocSearchInputClear = ViewBindings.findChildViewById(rootView, id);
      if (mapLocSearchInputClear == null) {
        break missingId;
      }

      id = R.id.map_loc_search_logo;
      ImageView mapLocSearchLogo = ViewBindings.findChildViewById(rootView, id);
      if (mapLocSearchLogo == null) {
        break missingId;
      }

      id = R.id.map_loc_search_result;
      RecyclerView mapLocSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (mapLocSearchResult == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and it is the same reference as
      // mapLocMain.
      return new ActivityMapFilterBinding((AutoHeightEventLayout) rootView, mapLocBack, mapLocDis,
          mapLocDisSeekbar, mapLocDisText, mapLocDone, mapLocMain, mapLocMyLoc, mapLocSearchInput,
          mapLocSearchInputCancel, mapLocSearchInputClear, mapLocSearchLogo, mapLocSearchResult);
    }
    // Reachable only through a break, so id still holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
