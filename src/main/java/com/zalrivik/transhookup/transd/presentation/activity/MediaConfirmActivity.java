/*
 * Shows a captured photo or video for the user to accept or retake; for videos it also lets the
 * user pick a trim window of at most ten seconds by scrolling a strip of thumbnails. The intent's
 * mode chooses the path: mode 1 loads the photo with Glide and returns its path as is, while any
 * other mode reads the duration on a background thread, starts frame extraction that feeds
 * thumbnails through MainHandler, and prepares the preview player. Scrolling converts the strip's
 * pixel offset into leftProgress and rightProgress, and a 50 ms timer moves the seek marker and
 * loops playback inside that window. Confirming a video posts a CopyFileEvent; its subscriber
 * onCopyFile copies the source, then cutVideo and compressVideo run in turn and the compressed
 * path becomes the activity result.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.CopyFileEvent;
import com.zalrivik.transhookup.transd.presentation.view.VideoPlayView;
import com.zalrivik.transhookup.transd.presentation.view.VideoThumbSpacingItemDecoration;
import com.zalrivik.transhookup.transd.presentation.view.adapter.TrimVideoAdapter;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.LoadingIndicator;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.FileTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;
import com.zalrivik.transhookup.transd.video.ConfigUtils;
import com.zalrivik.transhookup.transd.video.ExtractFrameWorkThread;
import com.zalrivik.transhookup.transd.video.ExtractVideoInfoUtil;
import com.zalrivik.transhookup.transd.video.MagicFilterType;
import com.zalrivik.transhookup.transd.video.VideoEditInfo;
import com.zalrivik.transhookup.transd.video.VideoUtil;
import com.zalrivik.transhookup.transd.video.compressor.SiliCompressor;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaConfirmActivity extends BaseActivity {
    private static final String TAG="MediaConfirm";
    private Unbinder unbinder;
    /**
     * Horizontal padding of the thumbnail strip, in pixels; an unscrolled strip reports a scroll
     * distance of -MARGIN.
     */
    private static final int MARGIN = Common.dip2px(15);
    @BindView(R.id.confirm_video_fr)
    View videoFrame;
    @BindView(R.id.video_preview)
    VideoPlayView videoPlayView;
    @BindView(R.id.video_thumb_listview)
    RecyclerView videoThumbView;
    @BindView(R.id.video_button)
    ImageView videoButton;
    @BindView(R.id.seek_position)
    View seekIconView;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.confirm_photo)
    ImageView imageView;

    /**
     * Longest trim window in milliseconds, which is also the span of video that one screen width
     * of thumbnails covers.
     */
    private static final long MAX_CUT_DURATION = 10 * 1000L;
    /**
     * Number of thumbnails that fit across mMaxWidth, so each thumbnail is mMaxWidth / 10 pixels
     * wide.
     */
    private static final int MAX_COUNT_RANGE = 10;
    private String mediaPath;
    /**
     * 1 selects the photo path; any other value runs the video path, although onDestroy releases
     * video resources only when it is 2.
     */
    private int mode;
    private boolean needVip;  // 是否要VIP

    private int mMaxWidth;
    /**
     * Video length in milliseconds, rounded to whole seconds in onNext before any window maths
     * uses it.
     */
    private long duration;
    private Timer videoTimer;
    private long scrollPos = 0L;
    private boolean isSeeking;
    /**
     * Smallest scroll change, in pixels, that onScrolled treats as a real move; smaller changes
     * leave the trim window untouched.
     */
    private int mScaledTouchSlop;
    private int lastScrollX;
    /**
     * Set by onScrolled when the last move reached the touch slop; onScrollStateChanged then
     * pauses playback while the strip keeps moving.
     */
    private boolean isOverScaledTouchSlop;
    /**
     * Start and end of the trim window in milliseconds; cutVideo divides both by 1000, so the cut
     * uses whole seconds.
     */
    private long leftProgress;
    private long rightProgress;
    private MediaPlayer mMediaPlayer;
    private boolean isVideoPlaying = false;
    private boolean isVideoReady = false;
    private float averageMsPx;      // 每px对应的毫秒数
    private float averagePxMs;      // 每毫秒对应的px
    /**
     * Directory the extraction thread writes thumbnail frames into; onDestroy deletes it.
     */
    private String outVideoPath;
    private LoadingIndicator mLoadingIndicator;
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;
    private ExtractFrameWorkThread mExtractFrameWorkThread;

    /**
     * Holds every subscription made through subscribe(), so onDestroy can cancel the length read,
     * cut and compression together.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d(TAG, "-------newState:>>>>>" + newState);
            // Once the strip stops, playback jumps to the new window start; the seek-complete
            // listener then restarts playback because isSeeking is false again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {  //  拖动停止 //滑动停止
                isSeeking = false;
                mMediaPlayer.seekTo((int) leftProgress);
            } else {    // 正在拖动 //正在滚动
                isSeeking = true;

                if (isOverScaledTouchSlop) {
                    videoPause();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSeeking = false;
            int scrollX = getScrollXDistance();
            // Example: with a slop of 8 px, lastScrollX 100 and scrollX 105, the 5 px change is
            // ignored, and because lastScrollX is not updated, small moves add up until they pass
            // the slop.
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            //初始状态, 默认的时候有15dp的空白
            Log.d(TAG, "-------scrollX:>>>>>" + scrollX);
            // The strip is at its start position, so the trim starts at 0 and covers the first
            // window.
            if (scrollX == -MARGIN) {
                scrollPos = 0;
                leftProgress = 0;
                rightProgress = duration > MAX_CUT_DURATION ? MAX_CUT_DURATION : duration;
            } else {
                videoPause();
                isSeeking = true;
                //根据滑动距离换算出的毫秒位置
                scrollPos = (long) (averageMsPx * (MARGIN + scrollX));
                Log.d(TAG, "-------scrollPos:>>>>>" + scrollPos);
                // Example: mMaxWidth 1000 and duration 30000 give averageMsPx 10; with MARGIN 45
                // and scrollX 455, scrollPos is (45 + 455) * 10 = 5000, so the window becomes 5000
                // to 15000 ms.
                leftProgress = scrollPos;
                //默认截取10秒
                rightProgress = scrollPos + MAX_CUT_DURATION;
                Log.d(TAG, "-------leftProgress:>>>>>" + leftProgress);
            }
            // Recorded only after a move larger than the slop, so the next comparison is made
            // against the last accepted position.
            lastScrollX = scrollX;
        }
    };

    /**
     * Receives extracted thumbnail frames from the extraction thread and adds them to the adapter
     * on the main thread.
     */
    private final MainHandler mUIHandler = new MainHandler(this);
    private TrimVideoAdapter videoThumbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_confirm);

        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, false);

        unbinder = ButterKnife.bind(this);

        // With no extras, the screen acts as photo mode without a VIP requirement.
        mode = getIntent().getIntExtra("mode", 1);
        needVip = getIntent().getBooleanExtra("vip", false);
        mediaPath = getIntent().getStringExtra("path");

        // Must run after ButterKnife.bind, because both init paths touch the bound views at once.
        initMedia();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }
        unsubscribe();

        // Only the video path creates the loading indicator, player, extractor and timer, so
        // cleanup is limited to video mode.
        if (mode == 2) {
            mLoadingIndicator.dismiss();
            // 恢复默认滤镜
            ConfigUtils.getInstance().setMagicFilterType(MagicFilterType.NONE);
            // 释放播放器
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            if (mExtractVideoInfoUtil != null) {
                mExtractVideoInfoUtil.release();
            }

            if (mExtractFrameWorkThread != null) {
                mExtractFrameWorkThread.stopExtract();
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (videoThumbView != null) {
                videoThumbView.removeOnScrollListener(mOnScrollListener);
            }
            // 停止计时器
            if (videoTimer != null) {
                videoTimer.cancel();
                videoTimer = null;
            }
            // Drops thumbnail messages still queued, so none reach the adapter after the activity
            // is gone.
            mUIHandler.removeCallbacksAndMessages(null);
            // 删除全部生产的临时视频
            if (!TextUtils.isEmpty(outVideoPath)) {
                VideoUtil.deleteFile(new File(outVideoPath));
            }
            // Clears the directory of trimmed output; the temporary copy made in onCopyFile is
            // left alone.
            String videoDir = VideoUtil.getTrimmedVideoDir(this, "small_video/trimmedVideo");
            if (!TextUtils.isEmpty(videoDir)) {
                VideoUtil.deleteFile(new File(videoDir));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isVideoReady becomes true only in the player's prepared callback, so resuming before
        // preparation does not start playback.
        if (videoPlayView != null && isVideoReady) {
            videoStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer != null) {
            videoPause();
        }
    }

    /**
     * ASYNC delivery runs the file copy off the main thread; each UI step afterwards goes back
     * through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onCopyFile(CopyFileEvent event) {
        // The cut reads from this temporary copy, not from mediaPath, and any earlier copy at the
        // same name is replaced.
        File cutFromFile = FileTool.getFile("video_capture_tmp.mp4", this, true);
        try {
            FileTool.copy(new File(mediaPath), cutFromFile);
        } catch (IOException ioe) {
            runOnUiThread(() -> {
                if (mLoadingIndicator != null && mLoadingIndicator.isShowing()) {
                    mLoadingIndicator.dismiss();
                }
                DialogFactory.showAlertDialog(this, "Trim video error: " + ioe.getLocalizedMessage());
            });
            return;
        }

        // Cutting starts only after a successful copy; a failed copy shows an error and stops the
        // chain here.
        runOnUiThread(() -> cutVideo(cutFromFile.getPath()));
    }

    @OnClick(2131363120)
    void onRetake() {
        onBackPressed();
    }

    @OnClick(2131362119)
    void onConfirm() {
        // A non-VIP user who needs VIP is sent to the upgrade flow instead; in every other case
        // the media is accepted.
        if (!needVip || UserInfoHolder.isVip()) {
            // Photos are returned unchanged with their original path; videos go through copy, cut
            // and compression before a result is set.
            if (mode == 1) {
                Intent intent = new Intent();
                intent.putExtra("file", mediaPath);
                intent.putExtra("mode", mode);
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
            } else {
                trimVideo();
            }
        } else {
            BusiLogic.openVipUpgrade(this);
        }
    }

    @OnClick(2131363459)
    void onVideoClick() {
        if (isVideoPlaying) {
            videoPause();
        } else {
            videoStart();
        }
    }

    private void initMedia() {
        if (mode == 1) {
            initPhoto();
        } else {
            initVideo();
        }
    }

    private void initPhoto() {
        videoThumbView.setVisibility(View.GONE);
        videoButton.setVisibility(View.GONE);
        videoFrame.setVisibility(View.GONE);
        seekIconView.setVisibility(View.GONE);
        confirmButton.setText(R.string.use_photo);

        Glide.with(this)
            .load(mediaPath)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
            .into(imageView);
    }

    private void initVideo() {
        mLoadingIndicator = new LoadingIndicator(this);
        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(mediaPath);
        // The strip's usable width is fixed here, before the asynchronous duration read, because
        // both initViewsForVideo and initEditVideo divide it.
        mMaxWidth = UiViewHelper.getScreenWidth(this) - MARGIN * 2;
        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        // Reading the video length can block, so it runs on a new thread, and its result is
        // delivered on the main thread.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            e.onNext(mExtractVideoInfoUtil.getVideoLength());
            e.onComplete();
        })
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    MediaConfirmActivity.this.subscribe(d);
                }

                @Override
                public void onNext(String length) {
                    // Example of the rounding that follows: 12499 ms becomes 12.499 s, rounds to
                    // 12 and gives 12000; 12500 ms rounds up to 13000.
                    duration = Long.parseLong(mExtractVideoInfoUtil.getVideoLength());
                    float seconds = duration / 1000F;
                    // 四舍五入到整秒
                    BigDecimal b = new BigDecimal(seconds);
                    int roundedSeconds = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                    duration = roundedSeconds * 1000;
                    Log.i(TAG, "视频总时长：" + duration);
                    // Thumbnail extraction and the initial window depend on duration, so they wait
                    // for this callback.
                    initEditVideo();
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "getVideoLength---onError:" + e.toString());
                    DialogFactory.showAlertDialog(MediaConfirmActivity.this, "Read video error: " + e.getLocalizedMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        // Runs right away, so the empty strip and the player exist before the duration and
        // thumbnails arrive.
        initViewsForVideo();
    }

    private void initViewsForVideo() {
        confirmButton.setText(R.string.use_video);
        videoThumbView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Every thumbnail cell is one tenth of mMaxWidth, which matches the frame width requested
        // from the extraction thread.
        videoThumbAdapter = new TrimVideoAdapter(this, mMaxWidth / MAX_COUNT_RANGE);
        videoThumbView.setAdapter(videoThumbAdapter);
        videoThumbView.addOnScrollListener(mOnScrollListener);

        initVideoPreview();
    }

    private void initEditVideo() {
        int rangeWidth;
        int extractNum;
        // Example: 25000 ms gives extractNum 25000 / 10000 * 10 = 25 and, with mMaxWidth 1000,
        // rangeWidth 100 * 25 = 2500 px; a clip of 10 s or less always gets 10 frames across
        // mMaxWidth.
        if (duration <= 10 * 1000) {
            extractNum = 10;
            rangeWidth = mMaxWidth;
        } else {
            extractNum = (int) (duration * 1.0f / (MAX_CUT_DURATION * 1.0f) * MAX_COUNT_RANGE);
            rangeWidth = mMaxWidth / MAX_COUNT_RANGE * extractNum;
        }
        videoThumbView.addItemDecoration(new VideoThumbSpacingItemDecoration(0, extractNum));

        Log.d(TAG, "-------thumbnailsCount--->>>>" + extractNum);
        // Milliseconds per strip pixel; with the example above, 25000 / 2500 = 10 ms per pixel,
        // which onScrolled uses to turn scroll distance into time.
        averageMsPx = duration * 1.0f / rangeWidth * 1.0f;
        Log.d(TAG, "-------rangeWidth--->>>>" + rangeWidth);
        Log.d(TAG, "-------localMedia.getDuration()--->>>>" + duration);
        Log.d(TAG, "-------averageMsPx--->>>>" + averageMsPx);

        outVideoPath = VideoUtil.getSaveEditThumbnailDir(this);
        int extractW = mMaxWidth / MAX_COUNT_RANGE;
        int extractH = Common.dip2px(62);
        // Frames from 0 to duration are extracted on their own thread and posted to mUIHandler as
        // what 0 messages carrying a VideoEditInfo.
        mExtractFrameWorkThread = new ExtractFrameWorkThread(
            extractW, extractH, mUIHandler,
            mediaPath, outVideoPath, 0, duration, extractNum);
        mExtractFrameWorkThread.start();
        // The initial window starts at 0 and covers the whole clip or its first ten seconds,
        // whichever is shorter.
        leftProgress = 0;
        if (duration > MAX_CUT_DURATION) {
            rightProgress = MAX_CUT_DURATION;
        } else {
            rightProgress = duration;
        }
        averagePxMs = (mMaxWidth * 1.0f / (rightProgress - leftProgress));
        Log.d(TAG, "------averagePxMs----:>>>>>" + averagePxMs);
    }

    /**
     * 加载视频预览
     */
    private void initVideoPreview() {
        videoPlayView.setVideoPath(mediaPath);
        videoPlayView.setOnPreparedListener(mp -> {
            isVideoReady = true;
            mMediaPlayer = mp;
            mMediaPlayer.setLooping(true);
            //根据视频尺寸调整预览界面尺寸
            ViewGroup.LayoutParams videoViewParam;
            // Fits the video inside the view while keeping its aspect ratio: a 1920x1080 video
            // (1.78) in a 1080x1920 view (0.56) is wider, so it gets width 1080 and height 1080 /
            // 1.78 = 607.
            float videoWH = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();
            int width = videoPlayView.getWidth();
            int height = videoPlayView.getHeight();
            float viewWH = (float) width / (float) height;
            if (videoWH > viewWH) {
                videoViewParam = videoPlayView.getLayoutParams();
                videoViewParam.width = width;
                videoViewParam.height = (int) ((float) width / videoWH);
            } else {
                videoViewParam = videoPlayView.getLayoutParams();
                videoViewParam.width = (int) (videoWH * (float) height);
                videoViewParam.height = height;
            }
            videoPlayView.setLayoutParams(videoViewParam);

            // Each finished seek restarts playback, unless the user is still moving the strip.
            mp.setOnSeekCompleteListener(mp1 -> {
                Log.d(TAG, "------ok----real---start-----");
                Log.d(TAG, "------isSeeking-----" + isSeeking);
                if (!isSeeking) {
                    videoStart();
                }
            });
        });
        // Asks the view to play at once, before preparation; the timer's errors are caught and
        // logged while mMediaPlayer is not yet set.
        videoStart();
    }

    public void subscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * After dispose the composite stays disposed, so any disposable added later is disposed as
     * soon as it is added.
     */
    public void unsubscribe() {
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables.clear();
        }
    }

    /**
     * 开始裁剪
     */
    private void trimVideo() {
        mLoadingIndicator.show();
        videoPause();
        // The copy and cut run through the CopyFileEvent subscriber; the loading indicator stays
        // up until compression finishes or a step fails.
        Log.e(TAG, "trimVideo...startSecond:" + leftProgress + ", endSecond:" + rightProgress);

        // 拷贝文件
        EventBus.getDefault().post(new CopyFileEvent(null));
    }

    /**
     * 裁剪
     */
    private void cutVideo(String path) {
        // Times are cut down to whole seconds, so a window of 5500 to 15500 ms is cut as 5 to 15
        // s.
        Observable<String> cutObservable = VideoUtil.cutVideo(path,
            VideoUtil.getTrimmedVideoPath(this,
                "trimmedVideo", "trimmedVideo_"),
            leftProgress / 1000L, rightProgress / 1000L);
        // No schedulers are set here, so callbacks run on whatever thread the cut observable emits
        // on, which is why the next steps go through runOnUiThread.
        cutObservable.subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                MediaConfirmActivity.this.subscribe(d);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.e(TAG, "cutVideo---onError:" + e.toString());
                mLoadingIndicator.dismiss();
                runOnUiThread(() -> DialogFactory.showAlertDialog(MediaConfirmActivity.this, "Trim video error, file: " + path));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(String s) {
                Log.e(TAG, "cutVideo---onSuccess");
                try {
                    runOnUiThread(() -> compressVideo(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Compression runs on a new thread with fixed size and bitrate arguments, writing into the
     * smallVideo directory.
     */
    private void compressVideo(String videoPath) {
        String outVideoDir = VideoUtil.getTrimmedVideoDir(this, "smallVideo");
        Observable.create((ObservableOnSubscribe<String>) e -> {
            try {
                String output = SiliCompressor.with(this)
                    .compressVideo(videoPath, outVideoDir,
                        720,
                        480,
                        900000);
                e.onNext(output);
            } catch (Exception ex) {
                e.onError(ex);
            }
            // After onError has been called, the emitter ignores this onComplete because the
            // stream has already ended.
            e.onComplete();
        })
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    MediaConfirmActivity.this.subscribe(d);
                }

                @Override
                public void onNext(String outPath) {
                    Log.e(TAG, "compressVideo---onSuccess");
                    Intent intent = new Intent();
                    intent.putExtra("file", outPath);
                    intent.putExtra("mode", 2);
                    setResult(Activity.RESULT_OK, intent);
                    MediaConfirmActivity.this.finish();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    Log.e(TAG, "compressVideo---onError:" + e.toString());
                    mLoadingIndicator.dismiss();
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Holds the activity only weakly, so queued thumbnail messages do not keep a destroyed
     * activity in memory.
     */
    private static class MainHandler extends Handler {
        private final WeakReference<MediaConfirmActivity> mActivity;

        MainHandler(MediaConfirmActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MediaConfirmActivity activity = mActivity.get();
            if (activity != null) {
                // Only what 0 messages are treated as frames, and only once the adapter exists.
                if (msg.what == 0 && activity.videoThumbAdapter != null) {
                    VideoEditInfo info = (VideoEditInfo) msg.obj;
                    activity.videoThumbAdapter.addItemVideoInfo(info);
                }
            }
        }
    }

    /**
     * Example: the first visible item at position 3, 100 px wide with left edge at -40, gives 3 *
     * 100 + 40 = 340; an unscrolled strip whose first item sits at MARGIN gives -MARGIN.
     */
    private int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) videoThumbView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    // 开始播放
    private void videoStart() {
        Log.d(TAG, "----videoStart----->>>>>>>");
        isVideoPlaying = true;
        videoPlayView.start();
        videoButton.setImageResource(R.drawable.btn_pause);
        // 先停止旧的计时器，避免重复计时
        if (videoTimer != null) {
            videoTimer.cancel();
        }
        videoTimer = new Timer();
        // Runs with no delay and then every 50 ms on the timer's thread, so view updates and seeks
        // are posted to the UI thread.
        videoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    long curProgress = mMediaPlayer.getCurrentPosition();
                    long distance = Math.min(curProgress, rightProgress) - leftProgress;
                    // Example: window 5000 to 15000 ms and current position 10000 give ratio 0.5,
                    // so the marker sits halfway across the screen width minus 30dp, the two strip
                    // margins.
                    float ratio = (distance * 1.0f) / (rightProgress - leftProgress);
                    float width = ratio * (UiViewHelper.getScreenWidth(MediaConfirmActivity.this)
                        - Common.dip2px(30));
                    runOnUiThread(() -> {
                        if (seekIconView != null) {
                            seekIconView.setTranslationX(width);
                        }

                        // Loops playback by jumping back to the window start once the position
                        // passes rightProgress.
                        if (curProgress > rightProgress) {
                            mMediaPlayer.seekTo((int) leftProgress);
                        }
                    });
                } catch (Exception ex) {
                    Log.w(TAG, "Video timer exception", ex);
                }
            }
        }, 0, 50);
    }

    // 暂停播放
    private void videoPause() {
        // Clearing isSeeking here lets a later seek completion restart playback, and dropping the
        // timer stops marker updates until videoStart runs again.
        isSeeking = false;
        isVideoPlaying = false;
        if (videoPlayView != null && videoPlayView.isPlaying()) {
            videoPlayView.pause();
        }
        videoButton.setImageResource(R.drawable.btn_play);
        if (videoTimer != null) {
            videoTimer.cancel();
            videoTimer = null;
        }
    }

}
