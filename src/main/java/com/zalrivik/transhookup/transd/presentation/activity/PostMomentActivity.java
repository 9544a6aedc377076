/*
 * Builds a moment post from text plus either up to six photos or one video, and sends it to the
 * "moment/post" endpoint as a multipart request. Picked files flow through PickerCallback or
 * onActivityResult into addMedia, which keeps mediaList and the grid in step. mediaList is shared
 * by the adapter, the draft code and the upload code, and it ends with ADD_ITEM while more photos
 * fit. Picking the other media type clears the list. Leaving with content offers to save text and
 * paths to the "moment_draft" preferences, which onCreate restores before any new media is added.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.MomentPostEvent;
import com.zalrivik.transhookup.transd.location.LocalLocationManager;
import com.zalrivik.transhookup.transd.network.ErrorCode;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.image.ConfigPickCallback;
import com.zalrivik.transhookup.transd.presentation.image.ExImagePicker;
import com.zalrivik.transhookup.transd.presentation.image.ImageSelectCallback;
import com.zalrivik.transhookup.transd.presentation.view.EmojiEditText;
import com.zalrivik.transhookup.transd.presentation.view.MomentKeyboard;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.PopupMenuFactory;
import com.zalrivik.transhookup.transd.presentation.view.emoji.EmojiFilter;
import com.zalrivik.transhookup.transd.tool.BitmapTool;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ContentRule;
import com.zalrivik.transhookup.transd.tool.FileTool;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.ToastTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.util.StringUtils;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PostMomentActivity extends BaseActivity implements ImageSelectCallback, MomentKeyboard.ClickListener {

    /**
     * Sentinel path for the "add more" grid cell; it only appears at the end of mediaList in photo
     * mode, never in video mode.
     */
    private static final String ADD_ITEM = "add_placeholder";
    /**
     * Photo cap; onPicture and onGallery count six real entries as full, while five photos plus
     * ADD_ITEM still allow one more.
     */
    private static final int MAX_MEDIA_COUNT = 6;
    /**
     * Prefix of the compressed photo files; it doubles as the upload part names in postMoment and
     * is parsed back out of draft paths to restore curIndex.
     */
    private static final String IMG_FILE_PREFIX = "moment_image_";

    @BindView(R.id.post_moment_content)
    EmojiEditText contentInput;
    @BindView(R.id.media_grid)
    GridView mediaGridView;
    @BindView(R.id.media_choice_vip_icon)
    View mediaChoiceVipIcon;
    @BindView(R.id.moment_bottom_tip)
    View bottomTipView;
    @BindView(R.id.content_count)
    TextView countView;
    @BindView(R.id.media_choice_fr)
    View mediaChoiceFrame;
    @BindView(R.id.moment_keyboard)
    MomentKeyboard mKeyboard;

    private MediaAdapter mAdapter;
    private ExImagePicker imagePicker = new ExImagePicker();
    private PickerCallback pickerCallback = new PickerCallback();
    /**
     * Holds local file paths in display order, possibly ending with ADD_ITEM; the adapter reads it
     * directly, so each change must be followed by notifyDataSetChanged.
     */
    private List<String> mediaList = new ArrayList<>();
    private int curMediaType; // 1: photo; 2:video
    /**
     * Number used for the next compressed photo file name.
     */
    private int curIndex;
    private Unbinder unbinder;
    /**
     * Filled later by the async address lookup; while it is still unset, postMoment may send no
     * city.
     */
    private int postCityCode;
    private boolean isKeyboardUp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_post_moment);
        // Binding must come before the init calls below because they use the bound views.
        unbinder = ButterKnife.bind(this);
        imagePicker.setCropImage(false);
        initInputView();
        initMediaGrid();
        // The draft is restored before the "path" extra is handled, so an incoming photo is added
        // after the draft photos and numbered past them.
        loadFromDraftIfHas();
        // A photo taken or picked on the moment tabs comes in as "path".
        String picPath = getIntent().getStringExtra("path");
        if (!Common.empty(picPath)) {
            // Goes through the picker callback so the photo is compressed and numbered like a
            // gallery pick.
            pickerCallback.onPickImage(Uri.fromFile(new File(picPath)));
        }
        // Asynchronous; a post sent before this callback runs goes out with whatever postCityCode
        // holds at that moment.
        LocalLocationManager.getInstance().callGetAddressTask(locInfo -> {
            if (locInfo != null && locInfo.city != null) {
                postCityCode = locInfo.city.id;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        // Nothing to lose, so any stored draft is cleared and the screen closes without asking.
        if (Common.empty(contentInput.getText().toString())
                && isMediaEmpty()) {
            SharedPrefTool.clearPreferences("moment_draft");
            close();
        } else {
            DialogFactory.showCenterDialog(this,
                    R.layout.dialog_moment_draft,
                    false,
                    Common.dip2px(30.0F),
                    (dialog, v) -> {
                        switch (v.getId()) {
                            case R.id.dlg_ok:
                                // No break on purpose: OK saves the draft, then falls into the
                                // cancel branch to dismiss and close. Cancel closes without
                                // writing a draft, and close only hides the dialog.
                                saveDraft();
                            case R.id.dlg_cancel:
                                dialog.dismiss();
                                close();
                                break;
                            case R.id.dlg_close:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    });
        }
    }

    @OnClick(R.id.header_back)
    void onBack() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this,
                requestCode,
                resultCode,
                data);
        // The picker has already handled its own photo codes; only the two video request codes are
        // handled here.
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == Globals.REQ_VIDEO
                        || requestCode == Globals.REQ_VIDEO_TAKE)) {
            // A video replaces any photos, because the two media types never mix in mediaList.
            if (curMediaType == 1) {
                mediaList.clear();
            }
            curMediaType = 2;
            // addMedia uses a limit of 1 in video mode, so no ADD_ITEM follows the video.
            addMedia(data.getStringExtra("file"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Any single denied result leaves granted false, and then neither action is retried.
        boolean granted = true;
        for (int result : grantResults) {
            granted = granted && result == PackageManager.PERMISSION_GRANTED;
        }

        if (granted) {
            switch (requestCode) {
                case Globals.REQ_PERM_STORE:
                    imagePicker.startVideoGallery(this);
                    break;
                case Globals.REQ_PERM_VIDEO:
                    openVideoCamera();
                    break;
            }
        }
    }

    @Override
    public void onPicture() {
        // Full only when six real photos are present; in video mode the size is 1, so a photo pick
        // is allowed and onPickImage then drops the video.
        if (mediaList.size() == MAX_MEDIA_COUNT
                && !ADD_ITEM.equals(mediaList.get(MAX_MEDIA_COUNT - 1))) {
            DialogFactory.showTipMsg(this, R.string.max_six_picture, R.drawable.ic_disappointed);
        } else {
            takePhoto();
        }
    }

    @Override
    public void onGallery() {
        if (mediaList.size() == MAX_MEDIA_COUNT
                && !ADD_ITEM.equals(mediaList.get(MAX_MEDIA_COUNT - 1))) {
            DialogFactory.showTipMsg(this, R.string.max_six_picture, R.drawable.ic_disappointed);
        } else {
            pickFromGallery();
        }
    }

    @Override
    public void onVideo() {
        // Blocks only a second video; with photos present it goes on, and a chosen video later
        // clears them.
        if (curMediaType == 2
                && mediaList.size() > 0) {
            DialogFactory.showTipMsg(this, R.string.max_one_video, R.drawable.ic_disappointed);
        } else {
            onVideoChoice();
        }
    }

    @OnClick(R.id.header_action_icon)
    void onPost() {
        // Short-circuit order matters here. The rate check writes the new timestamp, so it runs
        // only once the input is non-empty and passes the word check.
        if (checkInput()
                && ContentRule.checkUnwantedWords(this, contentInput.getText().toString())
                && checkLastPostTime()) {
            // The draft is cleared before the request is sent, so it is gone even if the upload
            // then fails.
            clearDraft();
            postMoment();
        }
    }

    @OnClick(R.id.video_choice)
    void onVideoChoice() {
        // Video is limited to VIP users; others are sent to the upgrade screen instead of getting
        // the menu.
        if (UserInfoHolder.isVip()) {
            PopupMenuFactory.createPopupMenu(this,
                    R.layout.popmenu_video_options,
                    (dialog, v) -> {
                        dialog.dismiss();
                        switch (v.getId()) {
                            case R.id.video_options_choose:
                                imagePicker.startVideoGallery(this);
                                break;
                            case R.id.video_options_take:
                                openVideoCamera();
                                break;
                            default:
                                break;
                        }
                    },true)
                    .show();
        } else {
            BusiLogic.openVipUpgrade(this);
        }
    }

    @OnClick(R.id.photo_choice)
    void onPhotoChoice() {
        PopupMenuFactory.createPhotoSelectMenu(this, false, this);
    }

    @OnTextChanged(R.id.post_moment_content)
    void onContentChange(CharSequence text) {
        // Counts characters of the whole field, read again from the view rather than from the
        // passed text.
        countView.setText(getString(R.string.word_counter_200,
                contentInput.getText().toString().length()));
    }

    @OnItemClick(R.id.media_grid)
    void onMediaItemClick(AdapterView<?> parent, View view, int position, long id) {
        String data = mediaList.get(position);
        // The placeholder only offers photos, because it exists only in photo mode. At position 0
        // it is ignored.
        if (ADD_ITEM.equals(data)) {
            if (position != 0) {
                PopupMenuFactory.createPhotoSelectMenu(this, false, this);
            }
            return;
        }

        if (curMediaType == 2) {
            VideoPreviewActivity.startActivity(this, data);
        } else {
            BusiLogic.openPhotoBrowser(this, data, true);
        }
    }

    private void initInputView() {
        // Returns false so the EditText still receives the touch and places the cursor after focus
        // is enabled.
        contentInput.setOnTouchListener((v, event) -> {
            if (!contentInput.isFocused()) {
                contentInput.setFocusable(true);
                contentInput.setFocusableInTouchMode(true);
            }
            return false;
        });
        contentInput.addEmoticonFilter(new EmojiFilter());
        mKeyboard.setInputView(contentInput);
        mKeyboard.setClickListener(this);
        mKeyboard.setKeyboardListener(new MomentKeyboard.KeyboardListener() {
            @Override
            public void onPopUp() {
                isKeyboardUp = true;
                // The bottom tip is hidden the first time the keyboard opens and is not shown
                // again here.
                bottomTipView.setVisibility(View.GONE);
            }

            @Override
            public void onPopDown() {
                isKeyboardUp = false;
            }
        });

    }

    private void initMediaGrid() {
        mAdapter = new MediaAdapter();
        mediaGridView.setAdapter(mAdapter);
        // The VIP badge on the media chooser is shown only to non-VIP users.
        mediaChoiceVipIcon.setVisibility(UserInfoHolder.isVip() ? View.GONE : View.VISIBLE);
    }

    private void loadFromDraftIfHas() {
        String content = SharedPrefTool.getStringData("moment_draft",
                "moment_draft_content");
        if (!Common.empty(content)) {
            contentInput.setText(content);
        }

        String mediaStr = SharedPrefTool.getStringData("moment_draft",
                "moment_draft_media");
        // The media string is the comma-joined list written by saveDraft, with ADD_ITEM already
        // removed.
        if (!Common.empty(mediaStr)) {
            mediaChoiceFrame.setVisibility(View.GONE);
            mediaChoiceVipIcon.setVisibility(View.GONE);
            mediaList.clear();
            String[] mediaItemList = mediaStr.split(",");
            mediaList.addAll(Arrays.asList(mediaItemList));
            curMediaType = SharedPrefTool.getIntData("moment_draft",
                    "moment_draft_type");
            // New photo files are numbered past the restored ones.
            for (String item : mediaItemList) {
                String name = new File(item).getName();
                if (name.startsWith(IMG_FILE_PREFIX) && name.endsWith(".jpg")) {
                    try {
                        // Example: restored paths ending in moment_image_0.jpg and
                        // moment_image_3.jpg give curIndex 4. The length minus 4 strips ".jpg",
                        // and names that fail to parse are skipped.
                        curIndex = Math.max(curIndex, Integer.parseInt(
                                name.substring(IMG_FILE_PREFIX.length(), name.length() - 4)) + 1);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            // The placeholder is put back only for photo drafts with room left, matching what
            // addMedia would have built.
            if (curMediaType == 1 && mediaList.size() < MAX_MEDIA_COUNT) {
                mediaList.add(ADD_ITEM);
            }
        }
    }

    private void openVideoCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        // CameraActivity hands the recorded path back in the "file" extra, which onActivityResult
        // reads for REQ_VIDEO_TAKE.
        intent.putExtra("file", "m_video.mp4");
        intent.putExtra("single_mode", 2);
        startActivityForResult(intent, Globals.REQ_VIDEO_TAKE);
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    private boolean checkLastPostTime() {
        long lastTime = SharedPrefTool.getLongData("sp_flag",
                "last_moment_time");
        long curTime = System.currentTimeMillis();
        // 180000 ms is three minutes. Example: a post 100 s ago gives 100000 < 180000 and is
        // refused.
        if (curTime - lastTime < 180000) {
            DialogFactory.showAlertDialog(this, R.string.moment_time_limit);
            return false;
        } else {
            // The timestamp is stored when the check passes, before the upload, so a failed upload
            // still starts the three-minute wait.
            SharedPrefTool.updatePreference("sp_flag", "last_moment_time",
                    curTime);
            return true;
        }
    }

    private void addMedia(String path) {
        // Video mode allows a single entry, photo mode six.
        int limit = curMediaType == 2 ? 1 : MAX_MEDIA_COUNT;
        // Removes the trailing placeholder first so the new path goes before it. Example: [a, b,
        // ADD] plus c becomes [a, b], then [a, b, c], then [a, b, c, ADD].
        if (mediaList.size() > 0
                && ADD_ITEM.equals(mediaList.get(mediaList.size() - 1))) {
            mediaList.remove(mediaList.size() - 1);
        }
        // With six photos, or a video already present, the path is dropped silently, though the
        // grid is still refreshed.
        if (mediaList.size() < limit) {
            mediaList.add(path);
            if (mediaList.size() < limit) {
                mediaList.add(ADD_ITEM);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private boolean checkInput() {
        if (Common.empty(contentInput.getText().toString())) {
            DialogFactory.showTipMsg(this, R.string.report_content_empty);
            return false;
        }
        // Both text and at least one media entry are required before posting.
        if (mediaList.isEmpty()) {
            DialogFactory.showTipMsg(this, R.string.moment_image_video_empty);
            return false;
        }
        return true;
    }

    private void postMoment() {
        String content = contentInput.getText().toString();
        HashMap<String, String> textMap = new HashMap<>();
        textMap.put("content", content);
        if (!Common.empty(postCityCode)) {
            textMap.put("city", Integer.valueOf(postCityCode).toString());
        }
        Map<String, File> fileMap = new HashMap<>();
        if (mediaList.size() > 0) {
            // For video, the text field video_file names the file part "smallVideo", and only the
            // first entry is sent.
            if (curMediaType == 2) {
                textMap.put("video_file", "smallVideo");
                fileMap.put("smallVideo", new File(mediaList.get(0)));
            } else {
                for (int i = 0; i < mediaList.size(); i++) {
                    // Part names follow list positions, such as moment_image_0 to moment_image_5;
                    // placeholder and empty entries get no part.
                    String key = IMG_FILE_PREFIX + i;
                    if (!Common.empty(mediaList.get(i))
                            && !ADD_ITEM.equals(mediaList.get(i))) {
                        fileMap.put(key, new File(mediaList.get(i)));
                    }
                }
                if (fileMap.size() > 0) {
                    // photo_file lists the part names, joined with commas in the order of the
                    // HashMap key set.
                    textMap.put("photo_file", StringUtils.toStringBuilder(fileMap.keySet(),",").toString());
                }
            }
        }
        NetworkService.getInstance().submitRequest(this,
                "moment/post",
                textMap,
                fileMap,
                new NetworkService.OnResponseCallBack() {

                    @Override
                    public void onFail(JSONObject result) {
                        // A missing error_code reads as 0, and ErrorCode chooses which message
                        // that shows.
                        int errCode = result.optInt("error_code", 0);
                        int errMsgId = ErrorCode.getErrorMessageResource(errCode);
                        DialogFactory.showAlertDialog(PostMomentActivity.this, errMsgId);
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        ToastTool.showShort(R.string.post_moment_success);
                        // Tells any EventBus subscriber that a moment was posted before this
                        // screen finishes.
                        EventBus.getDefault().post(new MomentPostEvent());
                        finish();
                    }
                }, true);
    }

    @Override
    @AfterPermissionGranted(Globals.REQ_TAKE_PHOTO)
    public void takePhoto() {
        imagePicker.startCamera(this, pickerCallback);
    }

    @Override
    @AfterPermissionGranted(Globals.REQ_GALLERY)
    public void pickFromGallery() {
        imagePicker.startGallery(this, pickerCallback);
    }

    private boolean isMediaEmpty() {
        // A list holding only the placeholder counts as empty, the same as a list with nothing in
        // it.
        return mediaList.size() == 0
                || (mediaList.size() == 1
                && ADD_ITEM.equals(mediaList.get(0)));
    }

    private void saveDraft() {
        // Clears first so keys from an older draft do not stay when the new draft has no text or
        // no media.
        clearDraft();
        if (!Common.empty(contentInput.getText().toString())) {
            SharedPrefTool.updatePreference("moment_draft",
                    "moment_draft_content",
                    contentInput.getText().toString());
        }
        if (!isMediaEmpty()) {
            // Removes the placeholder from the live list so it is not saved; loadFromDraftIfHas
            // adds it back for photo drafts.
            mediaList.remove(ADD_ITEM);
            SharedPrefTool.updatePreference("moment_draft",
                    "moment_draft_media",
                    StringUtils.toStringBuilder(mediaList, ",").toString());
            SharedPrefTool.updatePreference("moment_draft",
                    "moment_draft_type",
                    curMediaType);
        }
    }

    private void clearDraft() {
        SharedPrefTool.clearPreferences("moment_draft");
    }

    private void close() {
        // Calls the superclass handler directly, since this class's onBackPressed would open the
        // draft dialog again.
        super.onBackPressed();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_DOWN_UP);
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public Object getItem(int position) {
            return mediaList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View rootView, ViewGroup parent) {
            MediaItemViewHolder holder = null;
            View view = rootView;
            if (view == null) {
                holder = new MediaItemViewHolder();
                view = LayoutInflater.from(PostMomentActivity.this)
                        .inflate(R.layout.layout_media_item,null);
                holder.mediaView = view.findViewById(R.id.media_view);
                holder.playIcon = view.findViewById(R.id.video_play);
                holder.delButton = view.findViewById(R.id.media_delete);
                holder.addText = view.findViewById(R.id.media_add_text);
                view.setTag(holder);
                // Three square cells fit across the screen minus 64dp of margins. Example: a
                // 1080px width with 64dp as 192px gives (1080 - 192) / 3 = 296px.
                int size = (UiViewHelper.getScreenWidth(PostMomentActivity.this)
                        - Common.dip2px(64.0F)) / 3;
                view.setLayoutParams(new ViewGroup.LayoutParams(size,size));
            } else {
                holder = (MediaItemViewHolder) view.getTag();
            }
            String data = mediaList.get(i);

            // The label depends only on position: the first cell gets the photo/video text, the
            // others the add-photo text.
            holder.addText.setText(i == 0 ? R.string.photo_video : R.string.add_photo);
            holder.mediaView.setVisibility(ADD_ITEM.equals(data) ? View.GONE : View.VISIBLE);
            if (!ADD_ITEM.equals(data)) {
                // The tag holds the path last loaded into this ImageView. A match returns early to
                // avoid reloading, since caching is turned off below, and leaves the rest of the
                // cell as last bound.
                if (Common.isObjectEquals(data, holder.mediaView.getTag())) {
                    return view;
                }
                Glide.with(PostMomentActivity.this)
                        .load(data)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop()
                        .placeholder(R.drawable.empty_image_c5)
                        .into(holder.mediaView);
                holder.mediaView.setTag(data);
            }
            holder.playIcon.setVisibility(curMediaType == 2
                    && !ADD_ITEM.equals(data)
                    ? View.VISIBLE : View.GONE);
            holder.delButton.setVisibility(ADD_ITEM.equals(data)
                    ? View.GONE : View.VISIBLE);
            ImageView mediaView = holder.mediaView;
            // The listener captures position i, so it rechecks size and the entry before removing.
            holder.delButton.setOnClickListener(v -> {
                if (mediaList.size() > i && !ADD_ITEM.equals(mediaList.get(i))) {
                    mediaList.remove(i);
                    // Clearing the tag makes the next bind of this recycled view load its image
                    // again instead of skipping it.
                    mediaView.setTag(null);
                    // A lone placeholder is removed so the list becomes truly empty and
                    // notifyDataSetChanged shows the media chooser again.
                    if (mediaList.size() == 1 && ADD_ITEM.equals(mediaList.get(0))) {
                        mediaList.remove(ADD_ITEM);
                    } else if (curMediaType == 1
                            && !mediaList.isEmpty()
                            && mediaList.size() < MAX_MEDIA_COUNT
                            && !mediaList.contains(ADD_ITEM)) {
                        // Example: deleting one of six photos leaves five with no placeholder, so
                        // ADD_ITEM is added back to allow another pick.
                        mediaList.add(ADD_ITEM);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Once more than three entries show, the bottom tip is hidden; nothing here shows it
            // again.
            if (getCount() > 3) {
                bottomTipView.setVisibility(View.GONE);
            }
            // The chooser frame shows only while no entry exists, and the VIP badge additionally
            // only for non-VIP users.
            mediaChoiceFrame.setVisibility(getCount() > 0 ? View.GONE : View.VISIBLE);
            mediaChoiceVipIcon.setVisibility(getCount() > 0 || UserInfoHolder.isVip()
                    ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Caches the cell's child views in the view tag so recycled cells skip findViewById.
     */
    private static class MediaItemViewHolder {
        ImageView mediaView;
        View playIcon;
        View delButton;
        TextView addText;
    }

    private class PickerCallback extends ConfigPickCallback {
        @Override
        public void onPickImage(Uri fileUri) {
            // A picked photo replaces a video, since the two media types never mix.
            if (curMediaType == 2) {
                mediaList.clear();
            }
            curMediaType = 1;
            // curIndex++ gives each image picked in this session its own file. The counter starts
            // at 0 whenever the activity is created, or past the highest index of a restored draft.
            File file = FileTool.getFile(IMG_FILE_PREFIX + (curIndex++) + ".jpg", PostMomentActivity.this, true);
            // The picked image is compressed into the app's own numbered file, and that copy's
            // path is what gets listed and uploaded.
            BitmapTool.compressBitmapFileForUpload(new File(fileUri.getPath()), file);
            addMedia(file.getPath());
        }
    }
}
