/*
 * Binds the views of the media confirmation screen into a MediaConfirmActivity and sends clicks on
 * its confirm, video and retake buttons to the activity's handlers. The constructor looks up each
 * view by id under a root view, which is the window's decor view by default. It stores the views
 * in the activity's fields and keeps its own references to the three clickable views so that
 * unbind can detach their listeners. unbind clears all of this once, and a second call throws
 * IllegalStateException.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.VideoPlayView;

public class MediaConfirmActivity_ViewBinding implements Unbinder {
  private MediaConfirmActivity target;

  /**
   * Kept only so unbind can remove the listeners; for the retake button this is the only
   * reference, since the activity has no field for it.
   */
  private View confirmButtonView;
  private View videoButtonView;
  private View retakeButtonView;

  public MediaConfirmActivity_ViewBinding(MediaConfirmActivity target) {
    // The decor view is the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MediaConfirmActivity_ViewBinding(final MediaConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw with the quoted description when an id is missing or has the
    // wrong view type, so the layout must contain every id used below.
    target.videoThumbView = Utils.findRequiredViewAsType(source, R.id.video_thumb_listview, "field 'videoThumbView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirm'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    confirmButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onConfirm
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.confirm_photo, "field 'imageView'", ImageView.class);
    target.videoPlayView = Utils.findRequiredViewAsType(source, R.id.video_preview, "field 'videoPlayView'", VideoPlayView.class);
    target.videoFrame = Utils.findRequiredView(source, R.id.confirm_video_fr, "field 'videoFrame'");
    target.seekIconView = Utils.findRequiredView(source, R.id.seek_position, "field 'seekIconView'");
    view = Utils.findRequiredView(source, R.id.video_button, "field 'videoButton' and method 'onVideoClick'");
    target.videoButton = Utils.castView(view, R.id.video_button, "field 'videoButton'", ImageView.class);
    videoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick();
      }
    });
    // The retake button is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.retake_button, "method 'onRetake'");
    retakeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetake();
      }
    });
  }

  @Override
  public void unbind() {
    MediaConfirmActivity target = this.target;
    // target is nulled right after this check, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoThumbView = null;
    target.confirmButton = null;
    target.imageView = null;
    target.videoPlayView = null;
    target.videoFrame = null;
    target.seekIconView = null;
    target.videoButton = null;

    // The anonymous listeners capture target, so they are removed to stop the views keeping the
    // activity reachable.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    videoButtonView.setOnClickListener(null);
    videoButtonView = null;
    retakeButtonView.setOnClickListener(null);
    retakeButtonView = null;
  }
}
