/*
 * Connects the fragment_square layout to typed view references. inflate builds the view tree and
 * hands it to bind, which looks up twenty-two child views by id and passes them, with the
 * RelativeLayout root, to the private constructor to be stored in final fields. Callers either
 * inflate a fresh tree or bind one that is already inflated, and both paths end in bind. If any id
 * cannot be found, bind throws rather than returning a partly filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;

/**
 * Instances keep no state beyond the view references fixed at construction.
 */
public final class FragmentSquareBinding implements ViewBinding {
  /**
   * The top of the tree passed to bind; bind casts it to RelativeLayout, so the layout's root
   * element must be that class or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the descendant view that bind found for its id; its declared
   * type is the type bind assigned the lookup result to, so the layout must use a compatible view
   * class for that id.
   */
  @NonNull
  public final TextView searchNoDataFilter;

  @NonNull
  public final ImageView searchNoDataIcon;

  @NonNull
  public final TextView searchNoDataTip;

  @NonNull
  public final RelativeLayout searchTabsFr;

  @NonNull
  public final RecyclerView squareGridView;

  @NonNull
  public final RelativeLayout squareMapSearch;

  @NonNull
  public final ImageView squareMapSearchArrow;

  @NonNull
  public final ImageView squareMapSearchClear;

  @NonNull
  public final RelativeLayout squareMapSearchIntro;

  @NonNull
  public final ImageView squareMapSearchIntroClose;

  @NonNull
  public final TextView squareMapSearchIntroTitle;

  @NonNull
  public final TextView squareMapSearchText;

  @NonNull
  public final TextView squareMapSearchTip;

  @NonNull
  public final ConstraintLayout squareNoData;

  /**
   * Refresh container from the SmartRefresh library, stored as found; this class attaches no
   * listeners to it.
   */
  @NonNull
  public final SmartRefreshLayout squareRefreshLayout;

  /**
   * Material TabLayout, stored as found; this class adds no tabs, so it holds whatever the layout
   * declares.
   */
  @NonNull
  public final TabLayout squareTabs;

  @NonNull
  public final TextView squareVerifyTipBt1;

  @NonNull
  public final TextView squareVerifyTipBt2;

  @NonNull
  public final TextView squareVerifyTipBtn;

  @NonNull
  public final RelativeLayout squareVerifyTipFr;

  @NonNull
  public final TextView squareVerifyTipIntro;

  @NonNull
  public final TextView squareVerifyTipTitle;

  /**
   * Private so that bind, after checking every lookup, is the only way to build one; arguments are
   * positional and many share a type, so a swapped pair in the call from bind would still compile
   * but wire views to the wrong fields.
   */
  private FragmentSquareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchNoDataFilter, @NonNull ImageView searchNoDataIcon,
      @NonNull TextView searchNoDataTip, @NonNull RelativeLayout searchTabsFr,
      @NonNull RecyclerView squareGridView, @NonNull RelativeLayout squareMapSearch,
      @NonNull ImageView squareMapSearchArrow, @NonNull ImageView squareMapSearchClear,
      @NonNull RelativeLayout squareMapSearchIntro,
      @NonNull ImageView squareMapSearchIntroClose, @NonNull TextView squareMapSearchIntroTitle,
      @NonNull TextView squareMapSearchText, @NonNull TextView squareMapSearchTip,
      @NonNull ConstraintLayout squareNoData, @NonNull SmartRefreshLayout squareRefreshLayout,
      @NonNull TabLayout squareTabs, @NonNull TextView squareVerifyTipBt1,
      @NonNull TextView squareVerifyTipBt2, @NonNull TextView squareVerifyTipBtn,
      @NonNull RelativeLayout squareVerifyTipFr, @NonNull TextView squareVerifyTipIntro,
      @NonNull TextView squareVerifyTipTitle) {
    // Plain assignments with no checks, since bind has already rejected every null lookup before
    // calling here.
    this.rootView = rootView;
    this.searchNoDataFilter = searchNoDataFilter;
    this.searchNoDataIcon = searchNoDataIcon;
    this.searchNoDataTip = searchNoDataTip;
    this.searchTabsFr = searchTabsFr;
    this.squareGridView = squareGridView;
    this.squareMapSearch = squareMapSearch;
    this.squareMapSearchArrow = squareMapSearchArrow;
    this.squareMapSearchClear = squareMapSearchClear;
    this.squareMapSearchIntro = squareMapSearchIntro;
    this.squareMapSearchIntroClose = squareMapSearchIntroClose;
    this.squareMapSearchIntroTitle = squareMapSearchIntroTitle;
    this.squareMapSearchText = squareMapSearchText;
    this.squareMapSearchTip = squareMapSearchTip;
    this.squareNoData = squareNoData;
    this.squareRefreshLayout = squareRefreshLayout;
    this.squareTabs = squareTabs;
    this.squareVerifyTipBt1 = squareVerifyTipBt1;
    this.squareVerifyTipBt2 = squareVerifyTipBt2;
    this.squareVerifyTipBtn = squareVerifyTipBtn;
    this.squareVerifyTipFr = squareVerifyTipFr;
    this.squareVerifyTipIntro = squareVerifyTipIntro;
    this.squareVerifyTipTitle = squareVerifyTipTitle;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach; with a null parent the inflater has no container to
   * build the root's layout params from, so the root's layout_ attributes take effect only once it
   * is added somewhere.
   */
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent;
    // a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    // Attaching is done by hand; with attachToParent true a null parent fails here with
    // NullPointerException, so that flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a failed lookup throws while the new tree already sits
    // inside parent.
    return bind(root);
  }

  /**
   * Binds an already inflated tree; rootView must carry every id listed below among its
   * descendants and must itself be a RelativeLayout.
   */
  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so when a break leaves the labelled block, id
    // still names the view that was not found; ids are checked in this fixed order and only the
    // first absent one is reported.
    missingId: {
      id = R.id.search_no_data_filter;
      // The lookup is generic, so assigning its result to TextView checks the type here; a view of
      // another class under this id raises ClassCastException rather than the missing-view error.
      TextView searchNoDataFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchNoDataFilter == null) {
        break missingId;
      }

      id = R.id.search_no_data_icon;
      ImageView searchNoDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchNoDataIcon == null) {
        break missingId;
      }

      id = R.id.search_no_data_tip;
      TextView searchNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (searchNoDataTip == null) {
        break missingId;
      }

      id = R.id.search_tabs_fr;
      RelativeLayout searchTabsFr = ViewBindings.findChildViewById(rootView, id);
      if (searchTabsFr == null) {
        break missingId;
      }

      id = R.id.square_grid_view;
      RecyclerView squareGridView = ViewBindings.findChildViewById(rootView, id);
      if (squareGridView == null) {
        break missingId;
      }

      id = R.id.square_map_search;
      RelativeLayout squareMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (squareMapSearch == null) {
        break missingId;
      }

      id = R.id.square_map_search_arrow;
      ImageView squareMapSearchArrow = ViewBindings.findChildViewById(rootView, id);
      if (squareMapSearchArrow == null) {
        break missingId;
      }

      id = R.id.square_map_search_clear;
      ImageView squareMapSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (squareMapSearchClear == null) {
        break missingId;
      }

      id = R.id.square_map_search_intro;
      RelativeLayout squareMapSearchIntro = ViewBindings.findChildViewById(rootView, id);
      if (squareMapSearchIntro == null) {
        break missingId;
      }

      id = R.id.square_map_search_intro_close;
      ImageView squareMapSearchIntroClose = ViewBindings.findChildViewById(rootView, id);
      if (squareMapSearchIntroClose == null) {
        break missingId;
      }

      id = R.id.square_map_search_intro_title;
      TextView squareMapSearchIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (squareMapSearchIntroTitle == null) {
        break missingId;
      }

      id = R.id.square_map_search_text;
      TextView squareMapSearchText = ViewBindings.findChildViewById(rootView, id);
      if (squareMapSearchText == null) {
        break missingId;
      }

      id = R.id.square_map_search_tip;
      TextView squareMapSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (squareMapSearchTip == null) {
        break missingId;
      }

      id = R.id.square_no_data;
      ConstraintLayout squareNoData = ViewBindings.findChildViewById(rootView, id);
      if (squareNoData == null) {
        break missingId;
      }

      id = R.id.square_refresh_layout;
      SmartRefreshLayout squareRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareRefreshLayout == null) {
        break missingId;
      }

      id = R.id.square_tabs;
      TabLayout squareTabs = ViewBindings.findChildViewById(rootView, id);
      if (squareTabs == null) {
        break missingId;
      }

      id = R.id.square_verify_tip_bt1;
      TextView squareVerifyTipBt1 = ViewBindings.findChildViewById(rootView, id);
      if (squareVerifyTipBt1 == null) {
        break missingId;
      }

      id = R.id.square_verify_tip_bt2;
      TextView squareVerifyTipBt2 = ViewBindings.findChildViewById(rootView, id);
      if (squareVerifyTipBt2 == null) {
        break missingId;
      }

      id = R.id.square_verify_tip_btn;
      TextView squareVerifyTipBtn = ViewBindings.findChildViewById(rootView, id);
      if (squareVerifyTipBtn == null) {
        break missingId;
      }

      id = R.id.square_verify_tip_fr;
      RelativeLayout squareVerifyTipFr = ViewBindings.findChildViewById(rootView, id);
      if (squareVerifyTipFr == null) {
        break missingId;
      }

      id = R.id.square_verify_tip_intro;
      TextView squareVerifyTipIntro = ViewBindings.findChildViewById(rootView, id);
      if (squareVerifyTipIntro == null) {
        break missingId;
      }

      id = R.id.square_verify_tip_title;
      TextView squareVerifyTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (squareVerifyTipTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view; the root cast is the last check
      // and still fails if the root is not a RelativeLayout.
      return new FragmentSquareBinding((RelativeLayout) rootView, searchNoDataFilter,
          searchNoDataIcon, searchNoDataTip, searchTabsFr, squareGridView, squareMapSearch,
          squareMapSearchArrow, squareMapSearchClear, squareMapSearchIntro,
          squareMapSearchIntroClose, squareMapSearchIntroTitle, squareMapSearchText,
          squareMapSearchTip, squareNoData, squareRefreshLayout, squareTabs, squareVerifyTipBt1,
          squareVerifyTipBt2, squareVerifyTipBtn, squareVerifyTipFr, squareVerifyTipIntro,
          squareVerifyTipTitle);
    }
    // The local String may share the label's name because Java keeps labels and variables in
    // separate namespaces; getResourceName turns the numeric id into its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if square_map_search_text and square_tabs are both absent, the
    // square_map_search_text check runs first and breaks out, so the message names only that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
