/*
 * Lets the user write feedback, choose one of two type labels, attach up to three screenshots and
 * send everything in one request. Tapping a type view sets label, and editing the text updates a
 * counter; both refresh the submit button's look. Each screenshot slot opens the gallery through
 * imagePicker, then copies and compresses the image into a per-slot file, shows it and reveals the
 * next slot. Submitting runs checkInput, then a ten-minute rate check, then submitFeedback, which
 * uploads the files held in screenshotList.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.image.ExImagePicker;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.BitmapTool;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.FileTool;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.ToastTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackActivity extends BaseActivity {
    /**
     * Upload part names are this prefix plus the slot index, e.g. scr_file_0 for the first slot.
     */
    private static final String FILE_PREFIX = "scr_file_";
    /**
     * Each slot has its own file name, passed to FileTool.getFile when that slot receives an
     * image.
     */
    private static final String SCR_FILE_1 = "feedback_shoot_1.jpg";
    private static final String SCR_FILE_2 = "feedback_shoot_2.jpg";
    private static final String SCR_FILE_3 = "feedback_shoot_3.jpg";

    @BindView(R.id.feedback_type_question)
    TextView problemTypeView;

    @BindView(R.id.feedback_type_product)
    TextView productTypeView;

    @BindView(R.id.feedback_content_input)
    EditText feedbackInput;

    @BindView(R.id.feedback_content_counter)
    TextView contentCounterView;

    @BindView(R.id.feedback_scrshot_1_img)
    ImageView photoOneView;

    @BindView(R.id.feedback_scrshot_1_del)
    View photoOneDelIcon;

    @BindView(R.id.feedback_scrshot_2)
    View photoTwoFrame;

    @BindView(R.id.feedback_scrshot_2_img)
    ImageView photoTwoView;

    @BindView(R.id.feedback_scrshot_2_del)
    View photoTwoDelIcon;

    @BindView(R.id.feedback_scrshot_3)
    View photoThreeFrame;

    @BindView(R.id.feedback_scrshot_3_img)
    ImageView photoThreeView;

    @BindView(R.id.feedback_scrshot_3_del)
    View photoThreeDelIcon;

    @BindView(R.id.feedback_submit)
    TextView submitButton;

    private Unbinder unbinder;
    /**
     * Indexed by slot: positions 0 to 2 are the three slots. A deleted slot keeps its position as
     * null, so later slots keep their index.
     */
    private List<File> screenshotList = new ArrayList<>();

    /**
     * Holds the text of the tapped type view, or null until one is tapped; submitting needs it
     * non-empty.
     */
    private String label;
    private ExImagePicker imagePicker = new ExImagePicker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_feedback);
        unbinder = ButterKnife.bind(this);
        imagePicker.setCropImage(false);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!Common.empty(feedbackInput)) {
            feedbackInput.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to imagePicker, which handles the gallery requests started in
        // initScreenshotListeners.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    // Forward permission results to EasyPermissions
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // ------ EVENT METHODS ------

    @OnTextChanged(R.id.feedback_content_input)
    void onFeedbackEdit(CharSequence text) {
        // The submit button's look depends on the text, so it is refreshed on every change. The
        // counter receives the character count of the whole text, e.g. "hi there" gives 8.
        renderSubmitButton();
        // Update word counter
        contentCounterView.setText(getString(R.string.word_counter_500, feedbackInput.getText().toString().length()));
    }

    @OnClick(R.id.feedback_submit)
    void onSubmit() {
        // Input is validated before the rate check, so an incomplete form does not use up the
        // ten-minute window.
        if (checkInput()) {
            if (checkLastSentTime()) {
                submitFeedback();
            }
        }
    }

    @OnClick(R.id.feedback_back)
    void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.feedback_nav_top_link)
    void onTopLinkClick() {
        startNextActivity(this, FeedbackListActivity.class, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }


    // ------ INNER METHODS ------

    private void initView() {
        initTypeListeners();
        initScreenshotListeners();
    }

    private void initTypeListeners() {
        problemTypeView.setOnClickListener(v -> {
            // label takes the view's displayed text. renderLabels highlights a view only when this
            // text equals the question_feedback or product_proposal string.
            label = problemTypeView.getText().toString();
            renderLabels();
            renderSubmitButton();
        });

        productTypeView.setOnClickListener(v -> {
            label = productTypeView.getText().toString();
            renderLabels();
            renderSubmitButton();
        });
    }

    private void initScreenshotListeners() {
        // A successful pick in slot one reveals slot two's frame, and slot two reveals slot three,
        // so the slots fill in order.
        photoOneView.setOnClickListener(v -> imagePicker.startGallery(this, new ExImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                processScreenshotFile(0, imageUri, FileTool.getFile(SCR_FILE_1, FeedbackActivity.this, true),
                        photoOneView, photoTwoFrame, photoOneDelIcon);
            }
        }));

        photoOneDelIcon.setOnClickListener(v -> {
            // Deleting stores null instead of removing the entry, so later slots keep their
            // indices; the next slot's frame stays shown.
            screenshotList.set(0, null);
            photoOneView.setImageResource(R.drawable.bg_trans);
            photoOneDelIcon.setVisibility(View.GONE);
        });

        photoTwoView.setOnClickListener(v -> imagePicker.startGallery(this, new ExImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                processScreenshotFile(1, imageUri, FileTool.getFile(SCR_FILE_2, FeedbackActivity.this, true),
                        photoTwoView, photoThreeFrame, photoTwoDelIcon);
            }
        }));

        photoTwoDelIcon.setOnClickListener(v -> {
            screenshotList.set(1, null);
            photoTwoView.setImageResource(R.drawable.bg_trans);
            photoTwoDelIcon.setVisibility(View.GONE);
        });

        photoThreeView.setOnClickListener(v -> imagePicker.startGallery(this, new ExImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                // The last slot has no following frame to reveal, hence null.
                processScreenshotFile(2, imageUri, FileTool.getFile(SCR_FILE_3, FeedbackActivity.this, true),
                        photoThreeView, null, photoThreeDelIcon);
            }
        }));

        photoThreeDelIcon.setOnClickListener(v -> {
            screenshotList.set(2, null);
            photoThreeView.setImageResource(R.drawable.bg_trans);
            photoThreeDelIcon.setVisibility(View.GONE);
        });
    }

    /**
     * Copies the picked image into scrFile and compresses it. Only if the file then exists with
     * content does it show the thumbnail, record the file at its slot, and reveal the next frame
     * and the delete icon. Otherwise the UI and the list stay as they were.
     */
    private void processScreenshotFile(int index, Uri imageUri, File scrFile, ImageView receiver, View successorFrame, View delIcon) {
        // Store picked URI content to file
        BitmapTool.storeContentUriToFile(imageUri, scrFile);
        // Compress screenshot for upload
        BitmapTool.compressBitmapFileForUpload(scrFile);
        // Refresh UI
        if (scrFile.exists() && scrFile.length() > 0) {
            // The thumbnail is loaded from the picked URI rather than from scrFile, with both
            // Glide caches skipped so the image just picked is decoded afresh.
            Glide.with(this).load(MediaUtils.parseImageUri(this, imageUri, "upload_photo.jpg"))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .transform(new GlideRoundTransform(5f)).placeholder(R.drawable.layout_bg_gray_c5)
                    .into(receiver);

            // Update screenshots list
            if (screenshotList.size() > index) {
                // Re-picking a filled slot replaces its entry, and a new slot is appended, which
                // lands at its own index because slots open in order. Example: with an empty list,
                // a pick in slot 0 adds at 0; a pick in slot 1 then sees size 1 and adds at 1.
                screenshotList.set(index, scrFile);
            } else {
                screenshotList.add(scrFile);
            }

            if (successorFrame != null) {
                successorFrame.setVisibility(View.VISIBLE);
            }

            if (delIcon != null) {
                delIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    private void renderLabels() {
        // Comparing against the resource strings means a null label, or any other text, leaves
        // both views in the gray, unselected style.
        boolean checkQuestion = getString(R.string.question_feedback).equals(label);
        boolean checkProduct = getString(R.string.product_proposal).equals(label);

        problemTypeView.setBackgroundResource(checkQuestion ? R.drawable.layout_bg_gradiet_main_c5 : R.drawable.layout_bg_gray_c5);
        problemTypeView.setTextColor(checkQuestion ? Color.WHITE : Color.BLACK);
        productTypeView.setBackgroundResource(checkProduct ? R.drawable.layout_bg_gradiet_main_c5 : R.drawable.layout_bg_gray_c5);
        productTypeView.setTextColor(checkProduct ? Color.WHITE : Color.BLACK);
    }

    private void renderSubmitButton() {
        // Only the background changes; the button still takes clicks, and checkInput tells the
        // user what is missing.
        boolean enabled = !Common.empty(label) && !Common.empty(feedbackInput.getText().toString());
        submitButton.setBackgroundResource(enabled ? R.drawable.bg_gra_main_c25 : R.drawable.layout_bg_gray_c25);
    }

    /**
     * Check type and content
     * @return has label selected and feedback typing?
     */
    private boolean checkInput() {
        // Content is checked first, so when both content and type are missing the user sees
        // feedback_empty.
        if (Common.empty(feedbackInput.getText().toString())) {
            DialogFactory.showTipMsg(this, R.string.feedback_empty);
            return false;
        }

        if (Common.empty(label)) {
            DialogFactory.showTipMsg(this, R.string.feedback_type_empty);
            return false;
        }
        return true;
    }

    private boolean checkLastSentTime() {
        // Read from the sp_flag preferences; the current time is written back only after the check
        // passes.
        long lastSentTime = SharedPrefTool.getLongData("sp_flag", "last_feedback_time");
        long currentTime = System.currentTimeMillis();
        // Allow at most one feedback per 10 minutes
        if (currentTime - lastSentTime < 10 * 60 * 1000) {
            // 10 * 60 * 1000 is 600000 ms. A submission 300000 ms after the last one is refused;
            // one 600000 ms or more after it passes.
            DialogFactory.showTipMsg(this, R.string.feedback_freqency);
            return false;
        }
        // The time is saved before the request is sent, so the window counts from this attempt
        // whatever the request's outcome.
        SharedPrefTool.updatePreference("sp_flag", "last_feedback_time", currentTime);
        return true;
    }

    private void submitFeedback() {
        Map<String, String> data = new HashMap<>();
        data.put("content", feedbackInput.getText().toString());
        if (!Common.empty(label)) {
            data.put("lables", label);
        }

        // Screenshots
        Map<String, File> filePart = new HashMap<>();
        File scrFile;
        // Null entries from deleted slots are skipped, but part names keep their slot number. With
        // slot 0 deleted and slots 1 and 2 filled, the parts are scr_file_1 and scr_file_2.
        for (int i = 0; i< screenshotList.size(); i++) {
            scrFile = screenshotList.get(i);
            if (scrFile != null) {
                filePart.put(FILE_PREFIX + i, scrFile);
            }
        }

        // screen_shots lists the part names joined by commas. They come from a HashMap key set, so
        // their order is not fixed; scr_file_2,scr_file_1 is possible.
        if (filePart.size() > 0) {
            // Comma-split content
            data.put("screen_shots", StringUtils.toStringBuilder(filePart.keySet(), ",").toString());
        }

        NetworkService.getInstance().submitRequest(this, "fb_new", data, filePart, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject error) {
                // On failure only a toast appears; the text and screenshots stay on screen, and
                // the saved time still applies.
                ToastTool.showLong(R.string.feedback_sent_fail);
            }

            @Override
            public void onSuccess(JSONObject response) {
                DialogFactory.showCenterDialog(FeedbackActivity.this, R.layout.dialog_feedback_sent, false,
                        Common.dip2px(45), (dialog, view) -> {
                            // Only the OK view closes the dialog, and it then leaves the screen
                            // through onBackPressed with its right-to-left transition.
                            if (view.getId() == R.id.dlg_feedback_ok) {
                                dialog.dismiss();
                                onBackPressed();
                            }
                        });
            }
        }, true);
    }
}
