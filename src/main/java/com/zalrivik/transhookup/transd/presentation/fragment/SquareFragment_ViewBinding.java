/*
 * Wires SquareFragment's view fields and click handlers to views found by id in the given root
 * view, and undoes that wiring on unbind. The constructor looks up each required view, casts it
 * where the fragment field has a specific type, and assigns it into the fragment. It also keeps a
 * reference to every clickable view so that unbind can detach its listener. unbind is meant to run
 * once after construction: it clears the fragment's fields and the listeners, and a second call
 * throws.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrivik.transhookup.transd.R;

public class SquareFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SquareFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the four fields below
   * do the same for their own views.
   */
  private View noDataButtonClick;

  private View verifyTipButtonClick;

  private View mapSearchClearClick;

  private View mapSearchClick;

  private View mapSearchIntroCloseClick;

  /**
   * Each lookup goes through Utils.findRequiredView, which fails with the quoted description if
   * source lacks the id, so the layout must contain every id used here.
   */
  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.square_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.square_grid_view, "field 'recyclerView'", RecyclerView.class);
    target.typeTabs = Utils.findRequiredViewAsType(source, R.id.square_tabs, "field 'typeTabs'", TabLayout.class);
    target.noDataView = Utils.findRequiredView(source, R.id.square_no_data, "field 'noDataView'");
    target.noDataTip = Utils.findRequiredViewAsType(source, R.id.search_no_data_tip, "field 'noDataTip'", TextView.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.search_no_data_icon, "field 'noDataIcon'", ImageView.class);
    // The filter view is both a field and a click target: it is found once untyped, cast to
    // TextView for the field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.search_no_data_filter, "field 'noDataButton' and method 'onFilterClick'");
    target.noDataButton = Utils.castView(view, R.id.search_no_data_filter, "field 'noDataButton'", TextView.class);
    noDataButtonClick = view;
    // Clicks go through the library's debouncing listener, whose doClick forwards to the
    // fragment's onFilterClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    target.verifyTipView = Utils.findRequiredView(source, R.id.square_verify_tip_fr, "field 'verifyTipView'");
    target.verifyTipTitleView = Utils.findRequiredViewAsType(source, R.id.square_verify_tip_title, "field 'verifyTipTitleView'", TextView.class);
    target.verifyTipIntroView = Utils.findRequiredViewAsType(source, R.id.square_verify_tip_intro, "field 'verifyTipIntroView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.square_verify_tip_btn, "field 'verifyTipButton' and method 'onVerifyTipButtonClick'");
    target.verifyTipButton = Utils.castView(view, R.id.square_verify_tip_btn, "field 'verifyTipButton'", TextView.class);
    verifyTipButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyTipButtonClick();
      }
    });
    target.verifyBottomTipView = Utils.findRequiredViewAsType(source, R.id.square_verify_tip_bt2, "field 'verifyBottomTipView'", TextView.class);
    target.mapSearchTextView = Utils.findRequiredViewAsType(source, R.id.square_map_search_text, "field 'mapSearchTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.square_map_search_clear, "field 'mapSearchClearButton' and method 'onMapSearchClear'");
    // Assigned as a plain View, so unlike the other clickable fields it needs no cast.
    target.mapSearchClearButton = view;
    mapSearchClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapSearchClear();
      }
    });
    target.mapSearchTipView = Utils.findRequiredView(source, R.id.square_map_search_tip, "field 'mapSearchTipView'");
    target.mapSearchIntroView = Utils.findRequiredView(source, R.id.square_map_search_intro, "field 'mapSearchIntroView'");
    // Map search and intro close have click handlers but no fragment field, so the view reference
    // lives only in this binding.
    view = Utils.findRequiredView(source, R.id.square_map_search, "method 'onMapSearch'");
    mapSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.square_map_search_intro_close, "method 'onMapSearchIntroClose'");
    mapSearchIntroCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapSearchIntroClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is touched, so a later call fails the null check above and throws.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.typeTabs = null;
    target.noDataView = null;
    target.noDataTip = null;
    target.noDataIcon = null;
    target.noDataButton = null;
    target.verifyTipView = null;
    target.verifyTipTitleView = null;
    target.verifyTipIntroView = null;
    target.verifyTipButton = null;
    target.verifyBottomTipView = null;
    target.mapSearchTextView = null;
    target.mapSearchClearButton = null;
    target.mapSearchTipView = null;
    target.mapSearchIntroView = null;

    // The listeners are removed so the views stop holding the anonymous listeners, which reference
    // the fragment.
    noDataButtonClick.setOnClickListener(null);
    noDataButtonClick = null;
    verifyTipButtonClick.setOnClickListener(null);
    verifyTipButtonClick = null;
    mapSearchClearClick.setOnClickListener(null);
    mapSearchClearClick = null;
    mapSearchClick.setOnClickListener(null);
    mapSearchClick = null;
    mapSearchIntroCloseClick.setOnClickListener(null);
    mapSearchIntroCloseClick = null;
  }
}
