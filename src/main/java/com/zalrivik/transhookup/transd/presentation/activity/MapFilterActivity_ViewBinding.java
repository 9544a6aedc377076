/*
 * Wires MapFilterActivity's search box, distance controls and buttons to its fields and handler
 * methods, and later undoes that wiring. The constructor looks up each view under a root view,
 * stores it in the activity's fields and attaches focus, text and click listeners that call back
 * into the activity. It also keeps its own references to every view that got a listener, so unbind
 * can detach them. unbind may run once per binding and must come after construction.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.AutoHeightEventLayout;

public class MapFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and cleared by unbind, so null here
   * means unbind has already run.
   */
  private MapFilterActivity target;

  /**
   * The search input, held so unbind can remove both its focus listener and its text watcher.
   */
  private View view2131362528;

  /**
   * Kept in a field because removeTextChangedListener needs the same watcher instance that was
   * added.
   */
  private TextWatcher view2131362528TextWatcher;

  private View view2131362527;

  private View view2131362526;

  private View view2131362529;

  private View view2131362523;

  private View view2131362524;

  /**
   * Searches the window's decor view, so it only finds the views once the activity's content view
   * has been set.
   */
  public MapFilterActivity_ViewBinding(MapFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapFilterActivity_ViewBinding(final MapFilterActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is not found under source or the view has the
    // wrong type. The quoted text only names the member in that error message.
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.map_loc_main, "field 'mainFrame'", AutoHeightEventLayout.class);
    // One lookup serves the searchInput field and both of its handlers, which is why the message
    // names all three.
    view = Utils.findRequiredView(source, R.id.map_loc_search_input, "field 'searchInput', method 'onSearchInputFocus', and method 'onSearchInputChange'");
    target.searchInput = Utils.castView(view, R.id.map_loc_search_input, "field 'searchInput'", EditText.class);
    view2131362528 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchInputFocus(p0, p1);
      }
    });
    // Only onTextChanged forwards anything, and it passes just the new text. The before and after
    // callbacks do nothing.
    view2131362528TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchInputChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362528TextWatcher);
    view = Utils.findRequiredView(source, R.id.map_loc_search_input_clear, "field 'searchClearButton' and method 'onInputClear'");
    target.searchClearButton = view;
    view2131362527 = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // calls onInputClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_loc_search_input_cancel, "field 'searchCancelButton' and method 'onSearchCancel'");
    target.searchCancelButton = view;
    view2131362526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchCancel();
      }
    });
    target.searchLogo = Utils.findRequiredViewAsType(source, R.id.map_loc_search_logo, "field 'searchLogo'", ImageView.class);
    target.searchResultView = Utils.findRequiredViewAsType(source, R.id.map_loc_search_result, "field 'searchResultView'", RecyclerView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.map_loc_dis_text, "field 'distanceTextView'", TextView.class);
    target.distanceBar = Utils.findRequiredViewAsType(source, R.id.map_loc_dis_seekbar, "field 'distanceBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.map_loc_done, "field 'doneButton' and method 'onDone'");
    target.doneButton = Utils.castView(view, R.id.map_loc_done, "field 'doneButton'", TextView.class);
    view2131362529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    // Back and my-location are bound for clicks only and get no activity field.
    view = Utils.findRequiredView(source, R.id.map_loc_back, "method 'onBack'");
    view2131362523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_loc_my_loc, "method 'onCurrentLocation'");
    view2131362524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentLocation();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the fields below can still be nulled.
    MapFilterActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // stays alive.
    target.mainFrame = null;
    target.searchInput = null;
    target.searchClearButton = null;
    target.searchCancelButton = null;
    target.searchLogo = null;
    target.searchResultView = null;
    target.distanceTextView = null;
    target.distanceBar = null;
    target.doneButton = null;

    // The anonymous listeners hold target, so each one is detached before the held view reference
    // is dropped.
    view2131362528.setOnFocusChangeListener(null);
    ((TextView) view2131362528).removeTextChangedListener(view2131362528TextWatcher);
    view2131362528TextWatcher = null;
    view2131362528 = null;
    view2131362527.setOnClickListener(null);
    view2131362527 = null;
    view2131362526.setOnClickListener(null);
    view2131362526 = null;
    view2131362529.setOnClickListener(null);
    view2131362529 = null;
    view2131362523.setOnClickListener(null);
    view2131362523 = null;
    view2131362524.setOnClickListener(null);
    view2131362524 = null;
  }
}
