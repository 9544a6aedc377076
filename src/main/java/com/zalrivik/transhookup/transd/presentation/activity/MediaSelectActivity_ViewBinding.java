/*
 * Binds MediaSelectActivity's album title, arrow, album list, container and empty views, and
 * routes their events to the activity. Clicks on the title and the arrow both call onTitleClick,
 * list item clicks call onAlbumItemClick with all four arguments, and the close button calls
 * onClose. The constructor looks up each view by id under a root view, which is the decor view by
 * default, and keeps references to the four views that get listeners. unbind clears the activity's
 * fields and these listeners once, and a second call throws IllegalStateException.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;

public class MediaSelectActivity_ViewBinding implements Unbinder {
  private MediaSelectActivity target;

  /**
   * The title and arrow each get their own listener, so each needs its own reference for unbind.
   */
  private View albumTitleClickView;
  private View albumArrowClickView;
  private View albumSpinnerView;
  /**
   * The close button has no field on the activity; this is its only reference.
   */
  private View albumCloseView;

  public MediaSelectActivity_ViewBinding(MediaSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaSelectActivity_ViewBinding(final MediaSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.album_title, "field 'albumTitleView' and method 'onTitleClick'");
    target.albumTitleView = Utils.castView(view, R.id.album_title, "field 'albumTitleView'", TextView.class);
    albumTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.album_title_arrow, "field 'albumArrowView' and method 'onTitleClick'");
    target.albumArrowView = Utils.castView(view, R.id.album_title_arrow, "field 'albumArrowView'", ImageView.class);
    albumArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    target.containerView = Utils.findRequiredViewAsType(source, R.id.album_container, "field 'containerView'", FrameLayout.class);
    // Item clicks use a plain OnItemClickListener, so unlike the buttons they are not debounced.
    view = Utils.findRequiredView(source, R.id.album_spinner, "field 'albumListView' and method 'onAlbumItemClick'");
    target.albumListView = Utils.castView(view, R.id.album_spinner, "field 'albumListView'", ListView.class);
    albumSpinnerView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onAlbumItemClick(p0, p1, p2, p3);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.album_close, "method 'onClose'");
    albumCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    MediaSelectActivity target = this.target;
    // target is nulled right after this check, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumTitleView = null;
    target.albumArrowView = null;
    target.containerView = null;
    target.albumListView = null;
    target.emptyView = null;

    // Each listener captures the activity and is removed; the list's item listener is cleared
    // through the AdapterView cast.
    albumTitleClickView.setOnClickListener(null);
    albumTitleClickView = null;
    albumArrowClickView.setOnClickListener(null);
    albumArrowClickView = null;
    ((AdapterView<?>) albumSpinnerView).setOnItemClickListener(null);
    albumSpinnerView = null;
    albumCloseView.setOnClickListener(null);
    albumCloseView = null;
  }
}
