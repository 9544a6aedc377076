/*
 * Binds the search filter screen's layout to typed view references, so callers reach each control
 * through a field instead of looking it up by id. Both inflate overloads build the view tree and
 * pass it to bind. bind finds twenty child views by id and throws a NullPointerException naming
 * the first one that is absent. If all are found, it builds an instance whose fields are all
 * final. The root view is exposed both through getRoot and as searchFilterBg.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.DoubleSeekBar;
import com.zalrivik.transhookup.transd.presentation.view.GridLabelLayout;

/**
 * Every field is set once by the private constructor, so a binding always reflects the tree it was
 * built from. A newly inflated tree needs a new bind call.
 */
public final class ActivitySearchFilterBinding implements ViewBinding {
  /**
   * This is the same object as searchFilterBg. It is typed RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout filterAgeRange;

  @NonNull
  public final DoubleSeekBar filterAgeRangeBar;

  @NonNull
  public final TextView filterAgeRangeText;

  @NonNull
  public final ImageView filterClose;

  @NonNull
  public final TextView filterDone;

  @NonNull
  public final RelativeLayout filterLocation;

  @NonNull
  public final ImageView filterLocationArrow;

  @NonNull
  public final TextView filterLocationText;

  @NonNull
  public final TextView filterLocationTitle;

  @NonNull
  public final ImageView filterLocationVipIcon;

  @NonNull
  public final RelativeLayout filterMenu;

  @NonNull
  public final TextView filterReset;

  @NonNull
  public final GridLabelLayout filterSeekingGrid;

  @NonNull
  public final TextView filterSeekingTitle;

  /**
   * Typed as a plain View, so any view class in the layout matches this id, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View filterTop;

  @NonNull
  public final TextView filterTopTitle;

  @NonNull
  public final RelativeLayout filterVerified;

  @NonNull
  public final SwitchCompat filterVerifiedSwitch;

  @NonNull
  public final TextView filterVerifiedTitle;

  @NonNull
  public final ImageView filterVerifiedVipIcon;

  /**
   * This is not a child lookup. bind assigns the root view itself here, so this is the same
   * reference that getRoot returns.
   */
  @NonNull
  public final RelativeLayout searchFilterBg;

  /**
   * Private, so instances come only from bind, which passes an argument here only after every
   * lookup has returned a non-null view.
   */
  private ActivitySearchFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout filterAgeRange, @NonNull DoubleSeekBar filterAgeRangeBar,
      @NonNull TextView filterAgeRangeText, @NonNull ImageView filterClose,
      @NonNull TextView filterDone, @NonNull RelativeLayout filterLocation,
      @NonNull ImageView filterLocationArrow, @NonNull TextView filterLocationText,
      @NonNull TextView filterLocationTitle, @NonNull ImageView filterLocationVipIcon,
      @NonNull RelativeLayout filterMenu, @NonNull TextView filterReset,
      @NonNull GridLabelLayout filterSeekingGrid, @NonNull TextView filterSeekingTitle,
      @NonNull View filterTop, @NonNull TextView filterTopTitle,
      @NonNull RelativeLayout filterVerified, @NonNull SwitchCompat filterVerifiedSwitch,
      @NonNull TextView filterVerifiedTitle, @NonNull ImageView filterVerifiedVipIcon,
      @NonNull RelativeLayout searchFilterBg) {
    this.rootView = rootView;
    this.filterAgeRange = filterAgeRange;
    this.filterAgeRangeBar = filterAgeRangeBar;
    this.filterAgeRangeText = filterAgeRangeText;
    this.filterClose = filterClose;
    this.filterDone = filterDone;
    this.filterLocation = filterLocation;
    this.filterLocationArrow = filterLocationArrow;
    this.filterLocationText = filterLocationText;
    this.filterLocationTitle = filterLocationTitle;
    this.filterLocationVipIcon = filterLocationVipIcon;
    this.filterMenu = filterMenu;
    this.filterReset = filterReset;
    this.filterSeekingGrid = filterSeekingGrid;
    this.filterSeekingTitle = filterSeekingTitle;
    this.filterTop = filterTop;
    this.filterTopTitle = filterTopTitle;
    this.filterVerified = filterVerified;
    this.filterVerifiedSwitch = filterVerifiedSwitch;
    this.filterVerifiedTitle = filterVerifiedTitle;
    this.filterVerifiedVipIcon = filterVerifiedVipIcon;
    this.searchFilterBg = searchFilterBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent set to false lets the inflater create layout params
    // suited to that parent without adding the view. Attaching here instead would make inflate
    // return the parent rather than the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the block, it still holds the id
    // of the first view that was not found.
    int id;
    // The lookups run in a fixed order, and the first null breaks to the error path, so later ids
    // are never checked. Example: if filter_close is absent, id stays R.id.filter_close and the
    // message names filter_close even if views after it are also missing.
    missingId: {
      id = R.id.filter_age_range;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing when nothing matches.
      RelativeLayout filterAgeRange = ViewBindings.findChildViewById(rootView, id);
      if (filterAgeRange == null) {
        break missingId;
      }

      id = R.id.filter_age_range_bar;
      DoubleSeekBar filterAgeRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (filterAgeRangeBar == null) {
        break missingId;
      }

      id = R.id.filter_age_range_text;
      TextView filterAgeRangeText = ViewBindings.findChildViewById(rootView, id);
      if (filterAgeRangeText == null) {
        break missingId;
      }

      id = R.id.filter_close;
      ImageView filterClose = ViewBindings.findChildViewById(rootView, id);
      if (filterClose == null) {
        break missingId;
      }

      id = R.id.filter_done;
      TextView filterDone = ViewBindings.findChildViewById(rootView, id);
      if (filterDone == null) {
        break missingId;
      }

      id = R.id.filter_location;
      RelativeLayout filterLocation = ViewBindings.findChildViewById(rootView, id);
      if (filterLocation == null) {
        break missingId;
      }

      id = R.id.filter_location_arrow;
      ImageView filterLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterLocationArrow == null) {
        break missingId;
      }

      id = R.id.filter_location_text;
      TextView filterLocationText = ViewBindings.findChildViewById(rootView, id);
      if (filterLocationText == null) {
        break missingId;
      }

      id = R.id.filter_location_title;
      TextView filterLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterLocationTitle == null) {
        break missingId;
      }

      id = R.id.filter_location_vip_icon;
      ImageView filterLocationVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterLocationVipIcon == null) {
        break missingId;
      }

      id = R.id.filter_menu;
      RelativeLayout filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.filter_reset;
      TextView filterReset = ViewBindings.findChildViewById(rootView, id);
      if (filterReset == null) {
        break missingId;
      }

      id = R.id.filter_seeking_grid;
      GridLabelLayout filterSeekingGrid = ViewBindings.findChildViewById(rootView, id);
      if (filterSeekingGrid == null) {
        break missingId;
      }

      id = R.id.filter_seeking_title;
      TextView filterSeekingTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterSeekingTitle == null) {
        break missingId;
      }

      id = R.id.filter_top;
      // Looked up as a plain View, so the lookup succeeds whatever widget class carries this id.
      View filterTop = ViewBindings.findChildViewById(rootView, id);
      if (filterTop == null) {
        break missingId;
      }

      id = R.id.filter_top_title;
      TextView filterTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTopTitle == null) {
        break missingId;
      }

      id = R.id.filter_verified;
      RelativeLayout filterVerified = ViewBindings.findChildViewById(rootView, id);
      if (filterVerified == null) {
        break missingId;
      }

      id = R.id.filter_verified_switch;
      SwitchCompat filterVerifiedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterVerifiedSwitch == null) {
        break missingId;
      }

      id = R.id.filter_verified_title;
      TextView filterVerifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterVerifiedTitle == null) {
        break missingId;
      }

      id = R.id.filter_verified_vip_icon;
      ImageView filterVerifiedVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterVerifiedVipIcon == null) {
        break missingId;
      }

      // The root is taken directly because the child search never returns the root itself. If the
      // layout's root is not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout searchFilterBg = (RelativeLayout) rootView;

      return new ActivitySearchFilterBinding((RelativeLayout) rootView, filterAgeRange,
          filterAgeRangeBar, filterAgeRangeText, filterClose, filterDone, filterLocation,
          filterLocationArrow, filterLocationText, filterLocationTitle, filterLocationVipIcon,
          filterMenu, filterReset, filterSeekingGrid, filterSeekingTitle, filterTop, filterTopTitle,
          filterVerified, filterVerifiedSwitch, filterVerifiedTitle, filterVerifiedVipIcon,
          searchFilterBg);
    }
    // Reached only through a break, so id always holds the missing view's id. getResourceName
    // turns the numeric id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
