/*
 * Hold-to-talk recording panel: pressing the microphone button starts a recording, and releasing
 * it either ends the recording or, if the finger is above the button, cancels it. Each outcome is
 * reported through RecordListener. The isRecording flag is set by initRecord and cleared by reset,
 * so a release or cancel event only counts after a press was seen. While recording, the host calls
 * updateRecordProgress to show the elapsed seconds and to fill the progress bar over a
 * sixty-second span.
 */
package com.zalrivik.transhookup.transd.presentation.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

public class VoiceRecordFuncView extends RelativeLayout {

    public static final int FUNC_HEIGHT = 160;

    private ProgressBar topProgressBar;

    private TextView voiceLengthView;
    private TextView topTitleView;

    /**
     * Guards the UP and CANCEL branches so that a stray release with no preceding press neither
     * resets the panel nor notifies the listener.
     */
    private boolean isRecording = false;
    private RecordListener mRecordListener;


    public VoiceRecordFuncView(Context context) {
        this(context, null);
    }

    public VoiceRecordFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_func_voice_record, this);
        init();
    }

    private void init() {
        this.topTitleView = findViewById(R.id.func_voice_top_text);
        this.voiceLengthView = findViewById(R.id.func_voice_length);
        this.topProgressBar = findViewById(R.id.func_voice_top_pg_bar);
        View microphoneView = findViewById(R.id.func_voice_btn);

        microphoneView.setOnTouchListener((v, event) -> {
            // Raw coordinates are used because the release point is compared with the rectangle
            // from UiViewHelper.getViewRect rather than with coordinates local to the button.
            float x = event.getRawX();
            int y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    initRecord();
                    if (mRecordListener != null) {
                        mRecordListener.onRecordStart();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isRecording) {
                        // The panel is reset before the listener runs, so the UI is back in its
                        // idle state whichever callback follows.
                        reset();
                        if (mRecordListener != null) {
                            // releasing above the button cancels the recording
                            RectF btnItemRect = UiViewHelper.getViewRect(microphoneView);
                            // Screen y grows downward, so a smaller y means the finger was lifted
                            // above the button's top edge.
                            if (y < btnItemRect.top) {
                                mRecordListener.onRecordCancel();
                            } else {
                                mRecordListener.onRecordEnd();
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture is always reported as onRecordCancel, never onRecordEnd,
                    // whatever the finger position.
                    if (isRecording) {
                        reset();
                        if (mRecordListener != null) {
                            mRecordListener.onRecordCancel();
                        }
                    }
                    break;
                default:
                    break;
            }
            // Consuming every event, ACTION_DOWN included, is what keeps the later ACTION_UP and
            // ACTION_CANCEL events of the gesture coming to this listener.
            return true;
        });
    }

    public void setRecordListener(RecordListener mRecordListener) {
        this.mRecordListener = mRecordListener;
    }

    private void initRecord() {
        voiceLengthView.setVisibility(VISIBLE);
        voiceLengthView.setText("");
        topTitleView.setText(R.string.release_or_slide_up);
        isRecording = true;
    }

    public void reset() {
        voiceLengthView.setVisibility(GONE);
        topTitleView.setText(R.string.hold_to_talk);
        topProgressBar.setProgress(0);
        isRecording = false;
    }

    /**
     * 更新录音进度
     */
    public void updateRecordProgress(long ms) {
        // Milliseconds are truncated to whole seconds and scaled to a 0-100 range over 60 seconds;
        // for example 15000 ms gives second 15, progress 15*100/60 = 25, and the text 15''.
        int second = (int) (ms / 1000);
        topProgressBar.setProgress(second * 100 / 60);
        voiceLengthView.setText(second + "''");
    }

    public interface RecordListener {

        /**
         * 开始录音
         */
        void onRecordStart();

        /**
         * 结束录音
         */
        void onRecordEnd();

        /**
         * 取消录音
         */
        void onRecordCancel();

    }

}
