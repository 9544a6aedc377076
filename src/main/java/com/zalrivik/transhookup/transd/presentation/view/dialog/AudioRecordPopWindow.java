/*
 * A non-cancelable, centred popup without a background that shows a recording level meter. The
 * static create method goes through a private builder whose create constructs this subclass and
 * calls init, so the meter view is bound before setProgress is used.
 */
package com.zalrivik.transhookup.transd.presentation.view.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.DialogPlus;
import com.zalrivik.transhookup.transd.presentation.view.dialog.plus.ViewHolder;

public class AudioRecordPopWindow extends DialogPlus {
    private ImageView dbProgressView;

    public AudioRecordPopWindow(Builder builder) {
        super(builder);
    }

    public void init() {
        dbProgressView = (ImageView) findViewById(R.id.audio_rec_progress);
    }

    public void setProgress(double level) {
        // Maps level 0 to 100 onto drawable level 3000 to 9000; for example 50 gives 3000 + 3000 =
        // 6000.
        dbProgressView.getDrawable().setLevel((int) (3000 + 6000 * level / 100));
    }

    public static AudioRecordPopWindow create(Context context) {
        return (AudioRecordPopWindow) new AudioRecordPopBuilder(context).setCancelable(false)
                .setHasBackground(false)
                .setContentHolder(new ViewHolder(R.layout.layout_recoder_dialog))
                .setGravity(Gravity.CENTER)
                .create();
    }

    /**
     * Overriding create makes the builder return this subclass, which the cast in the static
     * create relies on.
     */
    private static class AudioRecordPopBuilder extends Builder {
        public AudioRecordPopBuilder(Context context) {
            super(context);
        }

        @Override
        public DialogPlus create() {
            AudioRecordPopWindow window = new AudioRecordPopWindow(this);
            window.init();
            return window;
        }
    }
}
