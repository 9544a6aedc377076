/*
 * Wires VideoPreviewActivity's views and click handlers from a root view, and undoes the wiring in
 * unbind. The constructor finds seven views by id, stores six of them in the activity's fields,
 * and gives the thumbnail, audio switch and close button debounced listeners that call the
 * activity's onClick, onAudioClick and onClose. It keeps its own references to those three views
 * so unbind can take their listeners off again.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.VideoPlayView;

/**
 * Binds the player, its thumbnail, play and loading views and the audio switch. The close handler
 * sits on video_close, the id the layout gives the close button.
 */
public class VideoPreviewActivity_ViewBinding implements Unbinder {
  private VideoPreviewActivity target;

  private View audioSwitchView;
  private View thumbView;
  private View closeView;

  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoPlayView.class);
    // findRequiredView throws if the id is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb' and method 'onClick'");
    target.mIvThumb = Utils.castView(view, R.id.iv_thumb, "field 'mIvThumb'", ImageView.class);
    thumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mFlVideo = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFlVideo'", FrameLayout.class);
    target.loadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.audio_switch, "field 'audioSwitch' and method 'onAudioClick'");
    target.audioSwitch = Utils.castView(view, R.id.audio_switch, "field 'audioSwitch'", ImageView.class);
    audioSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioClick();
      }
    });
    // The close button only gets a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.video_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPreviewActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mIvThumb = null;
    target.mIvPlay = null;
    target.mFlVideo = null;
    target.loadingView = null;
    target.audioSwitch = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    thumbView.setOnClickListener(null);
    thumbView = null;
    audioSwitchView.setOnClickListener(null);
    audioSwitchView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
