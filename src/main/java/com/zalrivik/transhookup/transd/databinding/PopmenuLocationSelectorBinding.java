/*
 * Wraps the popmenu_location_selector layout in typed fields: a RelativeLayout root, cancel and
 * save TextViews, a title TextView, and three groups of city, country and state views. Each group
 * has a RelativeLayout container, an ImageView, a ListView and two TextViews. The inflate
 * overloads inflate the layout and delegate to bind, which can also be called directly on an
 * existing root. bind resolves all eighteen children one by one in a fixed order. It returns an
 * immutable instance only if every one is present, and otherwise throws, naming the first missing
 * ID.
 */
package com.zalrivik.transhookup.transd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrivik.transhookup.transd.R;

public final class PopmenuLocationSelectorBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the RelativeLayout type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView titleView;

  /**
   * tvCity is a RelativeLayout, not a TextView, despite the tv prefix. The four tvCity* fields
   * below it are separate views found by their own IDs. bind finds each of them from the root
   * rather than from inside tvCity, so how they are nested does not affect the lookup.
   */
  @NonNull
  public final RelativeLayout tvCity;

  @NonNull
  public final ImageView tvCityArrow;

  @NonNull
  public final ListView tvCityList;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvCityValue;

  /**
   * The country group has the same shape as the city group: a RelativeLayout, an ImageView, a
   * ListView and two TextViews, each bound by its own ID.
   */
  @NonNull
  public final RelativeLayout tvCountry;

  @NonNull
  public final ImageView tvCountryArrow;

  @NonNull
  public final ListView tvCountryList;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvCountryValue;

  /**
   * The state group repeats that five-view shape. Its views are the last five lookups in bind, so
   * they are checked only after every button, title, city and country view has been found.
   */
  @NonNull
  public final RelativeLayout tvState;

  @NonNull
  public final ImageView tvStateArrow;

  @NonNull
  public final ListView tvStateList;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvStateValue;

  /**
   * Takes all eighteen child views plus the root in the same order that bind resolves them.
   * Because the constructor is private, an instance can only come from bind, which guarantees none
   * of the arguments is null.
   */
  private PopmenuLocationSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull TextView titleView,
      @NonNull RelativeLayout tvCity, @NonNull ImageView tvCityArrow, @NonNull ListView tvCityList,
      @NonNull TextView tvCityTitle, @NonNull TextView tvCityValue, @NonNull RelativeLayout tvCountry,
      @NonNull ImageView tvCountryArrow, @NonNull ListView tvCountryList,
      @NonNull TextView tvCountryTitle, @NonNull TextView tvCountryValue,
      @NonNull RelativeLayout tvState, @NonNull ImageView tvStateArrow,
      @NonNull ListView tvStateList, @NonNull TextView tvStateTitle,
      @NonNull TextView tvStateValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.titleView = titleView;
    this.tvCity = tvCity;
    this.tvCityArrow = tvCityArrow;
    this.tvCityList = tvCityList;
    this.tvCityTitle = tvCityTitle;
    this.tvCityValue = tvCityValue;
    this.tvCountry = tvCountry;
    this.tvCountryArrow = tvCountryArrow;
    this.tvCountryList = tvCountryList;
    this.tvCountryTitle = tvCountryTitle;
    this.tvCountryValue = tvCountryValue;
    this.tvState = tvState;
    this.tvStateArrow = tvStateArrow;
    this.tvStateList = tvStateList;
    this.tvStateTitle = tvStateTitle;
    this.tvStateValue = tvStateValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopmenuLocationSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopmenuLocationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's own RelativeLayout root,
    // which bind needs. If the parent were attached by the inflater, it would return the parent
    // instead. The parent here only provides layout params, and attachToParent set to true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.popmenu_location_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopmenuLocationSelectorBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched. The
    // order is: btn_cancel, btn_save, title_view, then the five city IDs, the five country IDs and
    // the five state IDs. For example, if tv_country_list is missing, ten lookups have already
    // succeeded, id equals R.id.tv_country_list, and the remaining seven are skipped.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      // Assigning the generic lookup result to RelativeLayout means a view of another class under
      // R.id.tv_city fails with a ClassCastException here rather than returning null.
      RelativeLayout tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_arrow;
      ImageView tvCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvCityArrow == null) {
        break missingId;
      }

      id = R.id.tv_city_list;
      ListView tvCityList = ViewBindings.findChildViewById(rootView, id);
      if (tvCityList == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_city_value;
      TextView tvCityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCityValue == null) {
        break missingId;
      }

      id = R.id.tv_country;
      RelativeLayout tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_arrow;
      ImageView tvCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryArrow == null) {
        break missingId;
      }

      id = R.id.tv_country_list;
      ListView tvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryList == null) {
        break missingId;
      }

      id = R.id.tv_country_title;
      TextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.tv_country_value;
      TextView tvCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryValue == null) {
        break missingId;
      }

      id = R.id.tv_state;
      RelativeLayout tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_arrow;
      ImageView tvStateArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvStateArrow == null) {
        break missingId;
      }

      id = R.id.tv_state_list;
      ListView tvStateList = ViewBindings.findChildViewById(rootView, id);
      if (tvStateList == null) {
        break missingId;
      }

      id = R.id.tv_state_title;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_state_value;
      TextView tvStateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStateValue == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null. The arguments follow the
      // constructor's parameter order, and the cast requires the root itself to be a
      // RelativeLayout.
      return new PopmenuLocationSelectorBinding((RelativeLayout) rootView, btnCancel, btnSave,
          titleView, tvCity, tvCityArrow, tvCityList, tvCityTitle, tvCityValue, tvCountry,
          tvCountryArrow, tvCountryList, tvCountryTitle, tvCountryValue, tvState, tvStateArrow,
          tvStateList, tvStateTitle, tvStateValue);
    }
    // Converts the integer ID left by the failed step into its resource name, so the error
    // identifies which of the eighteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
