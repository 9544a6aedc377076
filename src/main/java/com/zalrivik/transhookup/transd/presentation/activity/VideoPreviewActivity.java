/*
 * Shows one video, taken by path from the Intent, sized to fit its frame, with a play overlay, a
 * loading view and an optional audio switch. The static starters pack the path and an optional
 * no-audio flag, and onCreate binds the views before init reads those extras. Playback is set up
 * again in every onStart through initView, which also starts the video. onStop stops and suspends
 * the video if it is playing. Once the player is prepared, its listener resizes the view and hands
 * the MediaPlayer to VideoPlayView, which the switch then mutes or unmutes.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.VideoPlayView;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

public class VideoPreviewActivity extends BaseActivity {
    @BindView(R.id.videoView)
    VideoPlayView mVideoView;
    @BindView(R.id.iv_thumb)
    ImageView mIvThumb;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.fl)
    FrameLayout mFlVideo;
    @BindView(R.id.iv_loading)
    View loadingView;
    @BindView(R.id.audio_switch)
    ImageView audioSwitch;

    /**
     * Set only in init from the "path" extra, and null if that extra is absent.
     */
    private String mVideoPath;
    /**
     * Flipped by each tap on the switch; it starts true, so the first tap mutes.
     */
    private boolean isAudioOn = true;
    /**
     * Comes from the "no_audio" extra and defaults to false. When true, the switch is hidden and
     * the player is muted once it is prepared.
     */
    private boolean noAudio = false;
    private Unbinder unbinder;

    /**
     * Without the flag, the preview keeps its sound and shows the switch.
     */
    public static void startActivity(Context c, String videoPath) {
        Intent it = new Intent(c, VideoPreviewActivity.class);
        it.putExtra("path", videoPath);
        c.startActivity(it);
    }

    public static void startActivity(Context c, String videoPath, boolean noAudio) {
        Intent it = new Intent(c, VideoPreviewActivity.class);
        it.putExtra("path", videoPath);
        it.putExtra("no_audio", noAudio);
        c.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.showFullScreenWithTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_video_preview);
        unbinder = ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.audio_switch)
    void onAudioClick() {
        isAudioOn = !isAudioOn;
        audioSwitch.setImageResource(isAudioOn ? R.drawable.ic_audio_on : R.drawable.ic_audio_off);
        mVideoView.setAudioStatus(isAudioOn);
    }

    /**
     * Runs only from onCreate, before onStart, so the extras are read by the time initView uses
     * them.
     */
    protected void init() {
        mVideoPath = getIntent().getStringExtra("path");
        noAudio = getIntent().getBooleanExtra("no_audio", false);
    }

    protected void initView() {
        // The switch is hidden rather than disabled, so onAudioClick can't fire when there is no
        // audio.
        audioSwitch.setVisibility(noAudio ? View.GONE : View.VISIBLE);
        // Only GONE becomes VISIBLE; an INVISIBLE loader is left as it is. The prepared callback
        // below hides it.
        if (loadingView.getVisibility() == View.GONE) {
            loadingView.setVisibility(View.VISIBLE);
        }
        mVideoView.setVideoPath(mVideoPath);
        // Video sizes are read here because the player knows them only after it has loaded the
        // source.
        mVideoView.setOnPreparedListener(mediaPlayer -> {
            mIvPlay.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
            //视频原大小
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            //计算视频的宽高比
            float videoAspect = (float) videoWidth / (float) videoHeight;
            int width = mFlVideo.getWidth();
            int height = mFlVideo.getHeight();
            //计算缩放比
            float frameAspect = (float) width / (float) height;

            // This fits the video inside the frame, keeping its aspect ratio. For example, a
            // 1920x1080 video (videoAspect≈1.78) in a 1080x1920 frame (frameAspect 0.5625) gets width 1080 and
            // height ≈607.
            if (videoAspect > frameAspect) {//说明以宽度比为准
                layoutParams.width = width;
                layoutParams.height = (int) ((float) width / videoAspect);
            } else {//以高度比为准
                layoutParams.width = (int) ((float) height * videoAspect);
                layoutParams.height = height;
            }
            mVideoView.setLayoutParams(layoutParams);
            mVideoView.setMediaPlayer(mediaPlayer);
            // Muting is applied again on each prepare, since initView loads the path anew on every
            // onStart.
            if (noAudio) {
                mVideoView.setAudioStatus(false);
            }
            Log.i("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
        });

        // Shows the play icon at the end. A replay is started by the thumbnail's tap handler, not
        // by this icon.
        mVideoView.setOnCompletionListener(mediaPlayer -> mIvPlay.setVisibility(View.VISIBLE));
        videoStart();
    }

    @OnClick({R.id.iv_thumb})
    public void onClick(View view) {
        // Both overlays are hidden before the start, so neither covers the video.
        mIvThumb.setVisibility(View.GONE);
        mIvPlay.setVisibility(View.GONE);
        videoStart();
    }

    @OnClick(R.id.close_button)
    void onClose() {
        onBackPressed();
    }

    public void videoStart() {
        mVideoView.start();
    }

    public void videoPause() {
        // Acts only while the video is playing, so a finished or never-started video is left as it
        // is. initView sets the path again on the next onStart.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
            mVideoView.suspend();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so coming back to the screen reloads and
        // restarts the video.
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
