/*
 * Screen for reporting a user: the user picks one reason from a list, types a description and
 * attaches one to three gallery screenshots, then submits them to the "msg/report" endpoint
 * together with the screenshot files. The picked reason index lives in selectIndex, which the
 * item-click handler writes and both the list adapter and onSubmit read. Each screenshot slot
 * copies its picked image into a local file with a fixed name and records it in screenshotList by
 * slot position. Slot two's and slot three's frames are made visible only after the slot before
 * them gets an image. ButterKnife binds the views in onCreate and unbinds them in onDestroy.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.image.ExImagePicker;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.tool.BitmapTool;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.FileTool;
import com.zalrivik.transhookup.transd.tool.ToastTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ReportActivity extends BaseActivity {
    /**
     * Shared by the local screenshot copies (report_file_1.jpg to report_file_3.jpg) and the
     * upload part names, which count from zero (report_file_0 onward) rather than by slot.
     */
    private static final String FILE_PREFIX = "report_file_";

    @BindView(R.id.report_reason_list)
    ListView reasonView;
    @BindView(R.id.report_content)
    EditText contentView;
    @BindView(R.id.report_content_count)
    TextView contentCountView;
    @BindView(R.id.report_screenshot_1_photo)
    ImageView photoOneView;
    @BindView(R.id.report_screenshot_2_photo)
    ImageView photoTwoView;
    @BindView(R.id.report_screenshot_3_photo)
    ImageView photoThreeView;
    @BindView(R.id.report_screenshot_2)
    View photoTwoFrame;
    @BindView(R.id.report_screenshot_3)
    View photoThreeFrame;

    private Unbinder unbinder;
    /**
     * Picked files indexed by slot, so index 0 is slot one; a re-pick replaces its entry instead
     * of appending, and each slot's append condition caps the list at three.
     */
    private List<File> screenshotList = new ArrayList<>();
    private ExImagePicker imagePicker = new ExImagePicker();
    /**
     * A row's position in this array is the reason index that onSubmit sends to the server.
     */
    private String[] reasonList = TransDApp.getContext().getResources().getStringArray(R.array.report_reason);
    private ReasonAdapter reasonAdapter;
    /**
     * Starts at the first reason, so a report always carries a reason even when no row is tapped.
     */
    private int selectIndex = 0;
    /**
     * Comes from the "user" intent extra and is null if the caller did not set it.
     */
    private String reportUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_report);
        // Must run before initReasonList, which hands the adapter to the bound reasonView.
        this.unbinder = ButterKnife.bind(this);
        this.reportUserId = getIntent().getStringExtra("user");
        this.imagePicker.setCropImage(false);
        initReasonList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that never reached the bind call.
        if (this.unbinder != null) this.unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // The picker started the gallery requests in the screenshot click handlers, so their
        // results must be passed on to it here.
        this.imagePicker.onActivityResult(this, requestCode, resultCode, resultData);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions re-run a method annotated with AfterPermissionGranted for the
        // granted request code, such as onScreenshotOneClick for Globals.REQ_GALLERY.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Runs the right-to-left transition after finishing instead of the default exit animation.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @OnClick(R.id.report_back)
    void onBack() {
        onBackPressed();
    }

    /**
     * Only this slot is re-run after a gallery permission grant; slots two and three carry no
     * AfterPermissionGranted annotation.
     */
    @OnClick(R.id.report_screenshot_1_photo)
    @AfterPermissionGranted(Globals.REQ_GALLERY)
    void onScreenshotOneClick() {
        imagePicker.startGallery(this, new ExImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                // The slot's file name never changes, so a re-pick writes to the same file.
                File picFile = FileTool.getFile(FILE_PREFIX + "1.jpg", ReportActivity.this, true);
                BitmapTool.makeImageFileForUpload(imageUri, picFile);
                // Memory and disk caching are off because the file name is reused; a cached image
                // for that name would show the previous screenshot.
                Glide.with(ReportActivity.this)
                        .load(picFile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(10.0F))
                        .placeholder(R.drawable.layout_bg_gray2_c10)
                        .into(photoOneView);
                // The first pick appends at index 0; any later pick for this slot overwrites index
                // 0.
                if (screenshotList.size() == 0) {
                    screenshotList.add(picFile);
                } else {
                    screenshotList.set(0, picFile);
                }
                // Reveals slot two only now, so slot two always has slot one before it.
                photoTwoFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.report_screenshot_2_photo)
    void onScreenshotTwoClick(View view) {
        imagePicker.startGallery(this, new ExImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                File picFile = FileTool.getFile(FILE_PREFIX + "2.jpg", ReportActivity.this, true);
                BitmapTool.makeImageFileForUpload(imageUri, picFile);
                Glide.with(ReportActivity.this)
                        .load(picFile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(10.0F))
                        .placeholder(R.drawable.layout_bg_gray2_c10)
                        .into(photoTwoView);
                // With slot one filled (size 1) the file is appended at index 1; at size 2 or 3 it
                // replaces index 1.
                if (screenshotList.size() < 2) {
                    screenshotList.add(picFile);
                } else {
                    screenshotList.set(1, picFile);
                }
                // Reveals slot three, keeping the slots filled in order.
                photoThreeFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.report_screenshot_3_photo)
    void onScreenshotThreeClick(View view) {
        imagePicker.startGallery(this, new ExImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                File picFile = FileTool.getFile(FILE_PREFIX + "3.jpg", ReportActivity.this, true);
                BitmapTool.makeImageFileForUpload(imageUri, picFile);
                Glide.with(ReportActivity.this)
                        .load(picFile)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideRoundTransform(10.0F))
                        .placeholder(R.drawable.layout_bg_gray2_c10)
                        .into(photoThreeView);
                // At size 2 the file is appended at index 2; at size 3 it replaces index 2.
                if (screenshotList.size() < 3) {
                    screenshotList.add(picFile);
                } else {
                    screenshotList.set(2, picFile);
                }
            }
        });
    }

    @OnClick(R.id.submit_button)
    void onSubmit() {
        // Stops before any request when the text or the screenshots are missing.
        if (!checkInput()) return;
        HashMap<String, String> parameterMap = new HashMap<>();
        // The reason is sent one-based: the third row (position 2) goes out as "3".
        parameterMap.put("type", Integer.valueOf(selectIndex + 1).toString());
        parameterMap.put("report_uid", reportUserId);
        parameterMap.put("content", contentView.getText().toString());

        Map<String, File> docMap = new HashMap<>();
        List<String> docNameList = new ArrayList<>();
        // Part names are numbered from zero by list index, e.g. slot two's file goes out as
        // report_file_1.
        for (int i = 0; i < this.screenshotList.size(); i++) {
            try {
                String docName = FILE_PREFIX + i;
                docNameList.add(docName);
                // If compressing or attaching throws, the error is logged and the loop goes on
                // with the next screenshot.
                BitmapTool.compressBitmapFileForUpload(this.screenshotList.get(i));
                docMap.put(docName, this.screenshotList.get(i));
            } catch (Exception e) {
                Log.e("ReportAbuse", "Attach screenshot error", e);
            }
        }
        // "photo" joins the part names with commas, e.g. "report_file_0,report_file_1" for two
        // screenshots.
        if (docNameList.size() > 0) {
            parameterMap.put("photo", StringUtils.toStringBuilder(docNameList, ",").toString());
        }

        // The outcome is shown only as a toast from these callbacks, since the screen is already
        // finishing.
        NetworkService.getInstance().submitRequest(this, "msg/report", parameterMap, docMap, new NetworkService.OnResponseCallBack() {
            @Override
            public void onFail(JSONObject docData) {
                ToastTool.showShort(R.string.report_abuse_failed);
            }

            @Override
            public void onSuccess(JSONObject docData) {
                ToastTool.showShort(R.string.report_abuse_success);
            }
        }, false);
        // Closes the screen right after sending, without waiting for the response.
        finish();
    }

    @OnTextChanged(R.id.report_content)
    void onContentChange(CharSequence text) {
        // The counter string takes the current character count, e.g. 37 after typing 37
        // characters.
        this.contentCountView.setText(getString(R.string.word_counter_120, text.length()));
    }

    @OnItemClick(R.id.report_reason_list)
    void onReasonItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.selectIndex = position;
        // Redraws every row so the selection icon moves to the tapped row.
        this.reasonAdapter.notifyDataSetChanged();
    }

    private void initReasonList() {
        this.reasonAdapter = new ReasonAdapter();
        this.reasonView.setAdapter(this.reasonAdapter);
    }

    /**
     * The description is checked first, so an empty description is reported even when screenshots
     * are also missing.
     */
    private boolean checkInput() {
        if (Common.empty(this.contentView.getText().toString())) {
            DialogFactory.showTipMsg(this, R.string.report_content_empty);
            return false;
        }
        // At least one screenshot is required.
        if (Common.empty(screenshotList)) {
            DialogFactory.showTipMsg(this, R.string.screenshot_empty);
            return false;
        }
        return true;
    }

    //~ ==================================== Inner Class ==================================== ~//

    private class ReasonAdapter extends BaseAdapter {
        /**
         * Backs the reason list with reasonList, using each row's position as its id.
         */
        @Override
        public int getCount() {
            return reasonList.length;
        }

        @Override
        public Object getItem(int position) {
            return reasonList[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is inflated anew, with its icon chosen from selectIndex, so
            // notifyDataSetChanged redraws every mark.
            View view = LayoutInflater.from(ReportActivity.this).inflate(R.layout.layout_reason_item, null);
            TextView itemLabel = view.findViewById(R.id.item_label);
            itemLabel.setText(reasonList[position]);
            ImageView selIcon = view.findViewById(R.id.item_sel_icon);
            selIcon.setImageResource(selectIndex == position ? R.drawable.ic_item_sel : R.drawable.ic_item_nor);
            return view;
        }
    }
}
