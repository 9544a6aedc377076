/*
 * Binds FavListActivity's title field and its back-button click under a root view, and clears both
 * in unbind, which may run only once.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class FavListActivity_ViewBinding implements Unbinder {
  private FavListActivity target;

  private View backItem;

  public FavListActivity_ViewBinding(FavListActivity target) {
    // Searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FavListActivity_ViewBinding(final FavListActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fav_list_title, "field 'titleView'", TextView.class);
    // The back view is bound only to onBack, so backItem is its only reference and is kept so the
    // listener can be cleared.
    view = Utils.findRequiredView(source, R.id.fav_list_back, "method 'onBack'");
    backItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    FavListActivity target = this.target;
    // A null target means unbind already ran; nulling it before clearing makes any repeated call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    backItem.setOnClickListener(null);
    backItem = null;
  }
}
