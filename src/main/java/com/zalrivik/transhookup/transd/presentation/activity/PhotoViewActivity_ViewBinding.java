/*
 * Binds PhotoViewActivity's photo view from a source view, or from the window's decor view by
 * default, and wires two debounced click listeners: the photo calls onImageClick and the back
 * button calls onBack. unbind nulls the field, detaches both listeners and throws if it runs a
 * second time.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrivik.transhookup.transd.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  /**
   * Holds the photo view and, below, the back button so that unbind can detach their listeners.
   */
  private View view7f0903c7;

  private View view7f0902b8;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the same view is cast to PhotoView
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.photo_view_photo, "field 'photoView' and method 'onImageClick'");
    // The cast throws if the view with this id is not a PhotoView.
    target.photoView = Utils.castView(view, R.id.photo_view_photo, "field 'photoView'", PhotoView.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBack'");
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;

    // Both listeners are cleared, so clicks that arrive after unbinding no longer reach the
    // activity.
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
  }
}
