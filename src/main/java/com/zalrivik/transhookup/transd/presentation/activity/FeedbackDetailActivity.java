/*
 * Shows one feedback entry passed in through the launching Intent (title, time, text, up to three
 * image ids, status), then fetches its reply thread with the "fb_detail" request and lists it in a
 * RecyclerView whose rows use one of two layouts depending on the sender. A slide-up reply panel
 * lets the user type text and pick up to three gallery images; each image is written to a fixed
 * file for its slot and compressed, and the "fb_reply" request then uploads them. A successful
 * reply posts a FeedbackRepliedEvent, which this registered activity also receives, so the reply
 * list reloads through the bus. The helpful and not-helpful buttons send "fb_helpful" and hide the
 * help frame on success. Views and the bus registration are set up in onCreate and released in
 * onDestroy.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.event.FeedbackRepliedEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.image.ExImagePicker;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.proto.FeedbackReply;
import com.zalrivik.transhookup.transd.tool.BitmapTool;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.FileTool;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.TimeTool;
import com.zalrivik.transhookup.transd.tool.ToastTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * feedback detail page
 */
public class FeedbackDetailActivity extends BaseActivity {
    /**
     * Views for the original feedback: header text, then a frame holding at most three image
     * slots.
     */
    @BindView(R.id.feedback_detail_sub_title)
    TextView feedbackTitleView;
    @BindView(R.id.feedback_detail_time)
    TextView feedbackTimeView;
    @BindView(R.id.feedback_detail_content)
    TextView feedbackContentView;
    @BindView(R.id.feedback_detail_images)
    View imageFrame;
    @BindView(R.id.fb_image_1)
    ImageView feedbackImageView1;
    @BindView(R.id.fb_image_2)
    ImageView feedbackImageView2;
    @BindView(R.id.fb_image_3)
    ImageView feedbackImageView3;
    @BindView(R.id.feedback_replies)
    RecyclerView replyListView;

    /**
     * Reply panel views. initReplyDialog hides frames two and three, and processScreenshotFile
     * shows each one only after the slot before it receives an image.
     */
    @BindView(R.id.feedback_reply_mask)
    View replyMaskView;
    @BindView(R.id.feedback_reply_dlg)
    View replyDialog;
    @BindView(R.id.feedback_reply_input)
    EditText replyInput;
    @BindView(R.id.feedback_scrshot_1_img)
    ImageView replyPhotoOneView;
    @BindView(R.id.feedback_scrshot_2)
    View replyPhotoTwoFrame;
    @BindView(R.id.feedback_scrshot_2_img)
    ImageView replyPhotoTwoView;
    @BindView(R.id.feedback_scrshot_3)
    View replyPhotoThreeFrame;
    @BindView(R.id.feedback_scrshot_3_img)
    ImageView replyPhotoThreeView;

    /**
     * Hidden by initViews when the status is 3.
     */
    @BindView(R.id.feedback_detail_reply_button)
    View replyButton;
    @BindView(R.id.feedback_detail_appbar)
    AppBarLayout feedbackBar;
    @BindView(R.id.main_frame)
    View mainFrame;
    /**
     * Shown by loadReplies only when the server's dsp flag is 1 and the status is 3, and hidden
     * again after a successful helpful vote.
     */
    @BindView(R.id.feedback_detail_help_fr)
    View helpView;

    private String feedbackId;
    private String feedbackContent;
    /**
     * onCreate replaces this with the Intent's "images" extra, so the launching Intent must supply
     * that extra, because initFeedbackInfo reads its size.
     */
    private ArrayList<String> feedbackImageList = new ArrayList<>();
    private String feedbackTitle;
    private long feedbackTime;
    /**
     * Read from the "result" extra and defaults to 1. The value 3 hides the reply button and is
     * required before the help frame can appear.
     */
    private int feedbackStatus;
    private Unbinder unbinder;
    private FeedbackReplyAdapter mAdapter;
    /**
     * Backing list shared with the adapter. loadReplies clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private List<FeedbackReply> replyList = new ArrayList<>();

    /**
     * Kept current by the global-layout listener in initViews. The mask click uses it to choose
     * between closing the keyboard and closing the panel.
     */
    private boolean isKeyBoardOn = false;

    /**
     * One fixed file name per reply image slot, so each slot always writes to the same name.
     */
    private static final String SCR_FILE_1 = "feedback_reply_1.jpg";
    private static final String SCR_FILE_2 = "feedback_reply_2.jpg";
    private static final String SCR_FILE_3 = "feedback_reply_3.jpg";
    /**
     * Upload part names are this prefix plus the list index, for example scr_file_0 and
     * scr_file_1.
     */
    private static final String FILE_PREFIX = "scr_file_";
    /**
     * Indexed by slot (slot 0 at index 0, and so on). processScreenshotFile either replaces an
     * existing entry or appends a new one.
     */
    private List<File> screenshotList = new ArrayList<>();
    private ExImagePicker imagePicker = new ExImagePicker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_feedback_detail);
        // Binding must come before the init calls below, because they all touch the bound views.
        unbinder = ButterKnife.bind(this);
        imagePicker.setCropImage(false);
        // Guarded so the same subscriber is never registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        feedbackId = getIntent().getStringExtra("id");
        feedbackContent = getIntent().getStringExtra("content");
        feedbackImageList = getIntent().getStringArrayListExtra("images");
        feedbackTime = getIntent().getLongExtra("add_time", 0L);
        feedbackStatus = getIntent().getIntExtra("result", 1);
        feedbackTitle = getIntent().getStringExtra("title");
        initViews();
        initFeedbackInfo();
        initReplyList();
        // Replies are fetched 200 ms later through the reply button's message queue, so the
        // request runs after the init calls have finished.
        replyButton.postDelayed(this::loadReplies, 200L);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Guarded in case binding never happened before destruction.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the picker, which hands a picked image to the Callback given in
        // startGallery.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands permission results to EasyPermissions, with this activity as the receiver of its
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The exit transition is set right after finish so that it applies to this activity's
        // closing.
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_OUT);
    }

    /**
     * Delivered on the main thread. Only events whose id matches this page trigger a reload,
     * including the event this activity posts after its own reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedbackReply(final FeedbackRepliedEvent event) {
        if (event.feedbackId.equals(this.feedbackId)) {
            loadReplies();
        }
    }

    @OnClick(R.id.feedback_detail_back)
    void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.feedback_detail_reply_button)
    void onShowReply() {
        showReplyDialog();
    }

    @OnClick(R.id.feedback_reply_submit)
    void onSubmitReply() {
        // Nothing is sent when the trimmed text is empty; checkReplyInput shows a tip instead.
        if (checkReplyInput()) {
            submitReply();
        }
    }

    @OnClick(R.id.feedback_reply_mask)
    void onReplyMaskClick() {
        // A tap outside the panel first closes the keyboard if it is up. Only a tap made while the
        // keyboard is down closes the panel.
        if (!isKeyBoardOn) {
            hideReplyDialog();
        } else {
            UiViewHelper.hideSoftKeyboard(this);
        }
    }

    @OnClick(R.id.feedback_detail_good_btn)
    void onHelpful() {
        // Sends a positive vote, then may open the store rating dialog depending on the saved star
        // count.
        submitHelpful("1");
        openGoogleRating();
    }

    @OnClick(R.id.feedback_detail_bad_btn)
    void onNotHelpful() {
        submitHelpful("0");
    }

    @OnClick(R.id.feedback_scrshot_1)
    void onScrshotOneClick() {
        imagePicker.startGallery(this, new ExImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                // Each slot passes its index, its own fixed file and the frame of the next slot to
                // reveal.
                processScreenshotFile(0, imageUri, FileTool.getFile(SCR_FILE_1, FeedbackDetailActivity.this, true),
                        replyPhotoOneView, replyPhotoTwoFrame);
            }
        });
    }

    @OnClick(R.id.feedback_scrshot_2)
    void onScrshotTwoClick() {
        imagePicker.startGallery(this, new ExImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                processScreenshotFile(1, imageUri, FileTool.getFile(SCR_FILE_2, FeedbackDetailActivity.this, true),
                        replyPhotoTwoView, replyPhotoThreeFrame);
            }
        });
    }

    @OnClick(R.id.feedback_scrshot_3)
    void onScrshotThreeClick() {
        imagePicker.startGallery(this, new ExImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                // The third slot has no following slot, so no frame is passed.
                processScreenshotFile(2, imageUri, FileTool.getFile(SCR_FILE_3, FeedbackDetailActivity.this, true),
                        replyPhotoThreeView, null);
            }
        });
    }

    private void initViews() {
        // The button stays visible for every status except 3.
        replyButton.setVisibility(feedbackStatus == 3 ? View.GONE : View.VISIBLE);
        // Runs on every layout pass of the main frame and detects the soft keyboard from the
        // visible window height.
        mainFrame.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            mainFrame.getWindowVisibleDisplayFrame(r);
            int screenH = UiViewHelper.getScreenHeight(FeedbackDetailActivity.this);
            int keyHeight = screenH - r.bottom;// 输入法的高度
            // Example: on a 2000 px screen with the visible bottom at 1200, keyHeight is 800,
            // which is above 300 (15%), so the panel is lifted 800 px. A 100 px gap stays under
            // the threshold and counts as closed.
            if (keyHeight > screenH * 0.15) {// 当前为输入法弹窗状态
                isKeyBoardOn = true;
                replyDialog.setTranslationY(-keyHeight);
            } else {// 当前为输入法关闭状态
                replyDialog.setTranslationY(0);
                isKeyBoardOn = false;
            }
        });
    }

    private void initFeedbackInfo() {
        feedbackTitleView.setText(feedbackTitle);
        feedbackTimeView.setText(TimeTool.fromTimestamp(feedbackTime, TimeTool.stdSdf));
        feedbackContentView.setText(feedbackContent);

        int imageCount = feedbackImageList.size();
        // Only the first three ids are shown and any further ones are ignored. For example, with
        // two ids slots 1 and 2 load and slot 3 is hidden, while slot 1's visibility follows the
        // frame.
        imageFrame.setVisibility(imageCount > 0 ? View.VISIBLE : View.GONE);

        if (imageCount > 0) {
            renderImageView(feedbackImageView1, feedbackImageList.get(0));
        }
        feedbackImageView2.setVisibility(imageCount > 1 ? View.VISIBLE : View.GONE);
        if (imageCount > 1) {
            renderImageView(feedbackImageView2, feedbackImageList.get(1));
        }
        feedbackImageView3.setVisibility(imageCount > 2 ? View.VISIBLE : View.GONE);
        if (imageCount > 2) {
            renderImageView(feedbackImageView3, feedbackImageList.get(2));
        }
    }

    private void initReplyList() {
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        replyListView.setLayoutManager(llm);
        mAdapter = new FeedbackReplyAdapter();
        replyListView.setAdapter(mAdapter);
    }

    private void openGoogleRating() {
        // Opens the rating dialog only when the stored value is 1, 2 or 3. Zero or four and above
        // do nothing.
        int stars = SharedPrefTool.getIntData("sp_flag", "rating_stars");
        if (stars > 0 && stars < 4) {
            BusiLogic.openGoogleRateDialog(this);
        }
    }

// ------------------------------------------------------------------------- private method

    private void loadReplies() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for the full item of this feedback id; the reply thread is read from its "comments"
        // array.
        params.put("item_id", this.feedbackId);
        NetworkService.getInstance().submitRequest(this, "fb_detail", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                JSONObject itemJson = data.optJSONObject("item");
                // A missing or empty item leaves the current list untouched.
                if (Common.empty(itemJson)) return;

                // Clearing before refilling makes a reload replace the replies rather than append
                // to them.
                FeedbackDetailActivity.this.replyList.clear();
                JSONArray arr = itemJson.optJSONArray("comments");
                if (!Common.empty(arr)) {
                    for (int i = 0, count = arr.length(); i < count; i++) {
                        JSONObject replyItem = arr.optJSONObject(i);
                        FeedbackDetailActivity.this.replyList.add(FeedbackReply.fromJSON(replyItem));
                    }
                }
                // The whole set is reported as changed because the list was rebuilt.
                FeedbackDetailActivity.this.mAdapter.notifyDataSetChanged();
                if (FeedbackDetailActivity.this.replyList.size() > 0) {
                    // The scroll is posted so it runs after the RecyclerView has laid out the new
                    // items.
                    FeedbackDetailActivity.this.replyListView.post(() -> {
                        FeedbackDetailActivity.this.scrollToBottom();
                    });
                }
                // Both conditions must hold: the server's dsp flag equals 1 and the local status
                // is 3.
                if (itemJson.optInt("dsp", 0) == 1 && FeedbackDetailActivity.this.feedbackStatus == 3) {
                    FeedbackDetailActivity.this.showHelpViews();
                }
            }

            // A failure leaves the current list as it is.
            @Override
            public void onFail(JSONObject data) {

            }
        }, true);
    }

    private void submitHelpful(String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", this.feedbackId);
        // The value is "1" for helpful and "0" for not helpful.
        params.put("value", value);
        NetworkService.getInstance().submitRequest(this, "fb_helpful", params, new NetworkService
                .OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                // The help frame is hidden only after the server accepts the vote.
                FeedbackDetailActivity.this.helpView.setVisibility(View.GONE);
            }

            @Override
            public void onFail(JSONObject data) {

            }
        }, true);
    }

    private void scrollToBottom() {
        // Scrolls and collapses the app bar only when the list has more content below. A list that
        // fits on screen is left as it is.
        if (replyListView.canScrollVertically(RecyclerView.VERTICAL)) {
            replyListView.smoothScrollToPosition(replyList.size() - 1);
            feedbackBar.setExpanded(false);
        }
    }

    private void showHelpViews() {
        helpView.setVisibility(View.VISIBLE);
    }

    // ------------- render image view -------------

    private void renderImageView(final ImageView imageView, final String imageId) {
        // Clicks are cleared first because the adapter reuses these views. The photo browser is
        // wired only once the image has loaded, so a failed load leaves the view unclickable.
        imageView.setOnClickListener(null);
        imageView.setClickable(false);
        Glide.with(this).load(MediaUtils.getFeedbackImageUrl(imageId))
                .transform(new GlideRoundTransform(5.0f))
                .placeholder(R.drawable.layout_bg_gray_c5)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable>
                            target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal handling of the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        imageView.setOnClickListener((view) -> {
                            BusiLogic.openPhotoBrowser(FeedbackDetailActivity.this, "", imageId, MediaUtils.FEEDBACK);
                        });
                        // Returning false lets Glide still set the loaded drawable on the view.
                        return false;
                    }
                })
                .into(imageView);
    }

    private void processScreenshotFile(int num, Uri imageUri, File f, ImageView render, View nextImageFrame) {
        // The picked content is copied into the slot's file and compressed. The slot is filled
        // only if that leaves a non-empty file.
        BitmapTool.storeContentUriToFile(imageUri, f);
        BitmapTool.compressBitmapFileForUpload(f);
        if (f.exists() && f.length() > 0) {
            // The preview loads from the picked URI with both the disk cache and the memory cache
            // turned off.
            Glide.with(this)
                    .load(MediaUtils.parseImageUri(this, imageUri, "upload_photo.jpg"))
                    .transform(new GlideRoundTransform(5.0f))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.layout_bg_gray_c5)
                    .into(render);
            // Example: filling slot 0 gives [f0], picking slot 1 appends to give [f0, f1], and
            // picking slot 0 again replaces index 0.
            if (screenshotList.size() > num) {
                screenshotList.set(num, f);
            } else {
                screenshotList.add(f);
            }
            // Slot three passes null here, so nothing further is revealed.
            if (nextImageFrame != null) {
                nextImageFrame.setVisibility(View.VISIBLE);
            }
        }
    }

// ------------------------------------------------------------------------- reply dialog

    private void initReplyDialog() {
        // Resets the panel to its empty state. It runs in the hide animation's end action, so the
        // content does not change while the panel is still visible.
        replyInput.setText("");
        replyPhotoOneView.setImageResource(R.drawable.bg_trans);
        replyPhotoTwoView.setImageResource(R.drawable.bg_trans);
        replyPhotoThreeView.setImageResource(R.drawable.bg_trans);
        replyPhotoTwoFrame.setVisibility(View.GONE);
        replyPhotoThreeFrame.setVisibility(View.GONE);
        screenshotList.clear();
    }

    private void showReplyDialog() {
        // The mask fades in from transparent while the panel slides up from an offset of
        // Common.dip2px(500), both over 200 ms.
        replyMaskView.setVisibility(View.VISIBLE);
        replyMaskView.setAlpha(0.0f);
        replyMaskView.animate().alpha(1.0f).setDuration(200).start();

        replyDialog.setVisibility(View.VISIBLE);
        replyDialog.setTranslationY(Common.dip2px(500.0f));
        replyDialog.animate().translationY(0).setDuration(200).start();
    }

    private void hideReplyDialog() {
        replyMaskView.animate().alpha(0.0f).setDuration(200).start();
        // Views are hidden and reset only in the end action, after the slide-down has finished.
        replyDialog.animate().translationY(Common.dip2px(500.0f)).setDuration(200).withEndAction(() -> {
            replyDialog.setVisibility(View.GONE);
            replyMaskView.setVisibility(View.GONE);
            initReplyDialog();
        }).start();
    }

    private boolean checkReplyInput() {
        // Whitespace-only input counts as empty.
        if (Common.empty(replyInput.getText().toString().trim())) {
            DialogFactory.showTipMsg(this, R.string.feedback_empty);
            return false;
        }
        return true;
    }

    private void submitReply() {
        HashMap<String, String> params = new HashMap<>();
        params.put("item_id", this.feedbackId);
        // The untrimmed text is sent; trimming is used only for the empty check.
        params.put("content", replyInput.getText().toString());

        Map<String, File> filesMap = new HashMap<>();
        // Null entries are skipped, and each key keeps its list index, for example scr_file_0 and
        // scr_file_1.
        for (int i = 0; i < screenshotList.size(); i++) {
            File f = screenshotList.get(i);
            if (f != null) {
                filesMap.put(FILE_PREFIX + i, f);
            }
        }
        if (filesMap.size() > 0) {
            // Lists the part names joined by commas and is left out when there are no images.
            // HashMap key order is not guaranteed, so the names may not follow slot order.
            params.put("screen_shots", StringUtils.toStringBuilder(filesMap.keySet(), ",").toString());
        }

        NetworkService.getInstance().submitRequest(this, "fb_reply", params, filesMap, new NetworkService
                .OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject data) {
                // The panel closes, and the posted event reaches onFeedbackReply, which reloads
                // the replies for this id.
                hideReplyDialog();
                EventBus.getDefault().post(new FeedbackRepliedEvent(FeedbackDetailActivity.this.feedbackId));
            }

            @Override
            public void onFail(JSONObject data) {
                // On failure the panel stays open with its content, so the text and images remain
                // for another attempt.
                ToastTool.showLong(R.string.feedback_sent_fail);
            }
        }, true);
    }


    // ------------------------------------------------------------------------- inner class

    private class FeedbackReplyAdapter extends RecyclerView.Adapter<FeedbackReplyHolder> {

        @NonNull
        @Override
        public FeedbackReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout follows getItemViewType: type 1 (sender id 1) inflates the user layout
            // and any other type inflates the owner layout.
            View contentView = LayoutInflater.from(FeedbackDetailActivity.this).inflate(viewType == 1 ? R
                    .layout.layout_fb_reply_user : R.layout.layout_fb_reply_owner, null);
            return new FeedbackReplyHolder(contentView);
        }

        @Override
        public void onBindViewHolder(@NonNull FeedbackReplyHolder holder, int position) {
            FeedbackReply reply = replyList.get(position);
            if (reply != null) {
                // Sender id 1 shows the app icon. Any other sender shows the owner avatar cropped
                // to a circle.
                if (reply.senderId == 1) {
                    holder.avatarView.setImageResource(R.drawable.app_icon_c);
                } else {
                    Glide.with(FeedbackDetailActivity.this).load(MediaUtils.getOwnerAvatar())
                            .circleCrop()
                            .placeholder(R.drawable.empty_avatar)
                            .into(holder.avatarView);
                }
                holder.timeView.setText(TimeTool.fromTimestamp(reply.replyTime, TimeTool.stdSdf));
                holder.contentView.setText(reply.replyContent);

                // Each image slot's visibility is set on every bind, so a recycled row never shows
                // images left over from an earlier reply.
                int imageCount = reply.replyImageList.size();
                holder.imageFrame.setVisibility(imageCount > 0 ? View.VISIBLE : View.GONE);
                holder.screenShot1.setVisibility(imageCount > 0 ? View.VISIBLE : View.GONE);
                if (imageCount > 0) {
                    renderImageView(holder.screenShot1, reply.replyImageList.get(0));
                }
                holder.screenShot2.setVisibility(imageCount > 1 ? View.VISIBLE : View.GONE);
                if (imageCount > 1) {
                    renderImageView(holder.screenShot2, reply.replyImageList.get(1));
                }
                holder.screenShot3.setVisibility(imageCount > 2 ? View.VISIBLE : View.GONE);
                if (imageCount > 2) {
                    renderImageView(holder.screenShot3, reply.replyImageList.get(2));
                }
            }
        }

        @Override
        public int getItemCount() {
            return replyList.size();
        }

        @Override
        public int getItemViewType(int position) {
            FeedbackReply reply = replyList.get(position);
            // A null entry gets type 2.
            if (reply != null && reply.senderId == 1) {
                return 1;
            } else {
                return 2;
            }
        }
    }


    /**
     * Both row layouts must provide these ids. The holder looks them up once so later binds do not
     * search the view tree again.
     */
    private static class FeedbackReplyHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView contentView;
        TextView timeView;
        View imageFrame;
        ImageView screenShot1;
        ImageView screenShot2;
        ImageView screenShot3;

        public FeedbackReplyHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.fb_reply_avatar);
            contentView = itemView.findViewById(R.id.fb_reply_text);
            timeView = itemView.findViewById(R.id.fb_reply_time);
            imageFrame = itemView.findViewById(R.id.fb_reply_images);
            screenShot1 = itemView.findViewById(R.id.fb_image_1);
            screenShot2 = itemView.findViewById(R.id.fb_image_2);
            screenShot3 = itemView.findViewById(R.id.fb_image_3);
        }
    }
}
