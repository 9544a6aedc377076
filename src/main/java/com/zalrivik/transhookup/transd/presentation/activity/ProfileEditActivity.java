/*
 * Lets the signed-in user edit their profile and the media grid on a working copy of their
 * profile. Text and multi-select fields open a child activity whose "result" extra comes back
 * through onActivityResult. Single-choice, date, location and height fields use popup callbacks
 * instead. Each path writes into profileEdit and redraws its row through renderProfileView. Photo
 * and video changes are uploaded or deleted at once through the fields isAvatar and replaceId,
 * while the other fields reach the server only when the user leaves through onBackPressed.
 */
package com.zalrivik.transhookup.transd.presentation.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.ProfileUpdateEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.image.ConfigPickCallback;
import com.zalrivik.transhookup.transd.presentation.image.ExImagePicker;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.presentation.image.ImageSelectCallback;
import com.zalrivik.transhookup.transd.presentation.view.CenterCropVideoView;
import com.zalrivik.transhookup.transd.presentation.view.anim.AnimationProxy;
import com.zalrivik.transhookup.transd.presentation.view.dialog.DialogFactory;
import com.zalrivik.transhookup.transd.presentation.view.dialog.PopupMenuFactory;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.GalleryTool;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;
import com.zalrivik.transhookup.transd.tool.ToastTool;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ProfileEditActivity extends BaseActivity {

    /**
     * Any vertical scroll of this view dismisses tipWindow if it is showing; see
     * initMainScrollView.
     */
    @BindView(R.id.profile_edit_main)
    ScrollView profileMainView;
    @BindView(R.id.profile_edit_preview)
    View previewView;
    @BindView(R.id.profile_edit_photos)
    RecyclerView albumGridView;
    @BindView(R.id.profile_edit_basic_ratio)
    TextView basicRatioView;
    @BindView(R.id.profile_edit_compl_ratio)
    TextView completeRatioView;
    @BindView(R.id.profile_edit_other_ratio)
    TextView otherRatioView;
    /**
     * Each value view below pairs with an *_add icon further down; renderProfileView keeps exactly
     * one of the two looking "filled" at a time.
     */
    @BindView(R.id.profile_edit_nick)
    TextView nickView;
    @BindView(R.id.profile_edit_about)
    TextView aboutMeView;
    @BindView(R.id.profile_edit_gender)
    TextView genderView;
    @BindView(R.id.profile_edit_birth)
    TextView birthView;
    @BindView(R.id.profile_edit_loc)
    TextView locationView;
    @BindView(R.id.profile_edit_seeking)
    TextView seekingView;
    @BindView(R.id.profile_edit_looking_for)
    TextView lookingForView;
    @BindView(R.id.profile_edit_fantasy)
    TextView fantasyView;
    @BindView(R.id.profile_edit_relationship)
    TextView relationshipView;
    @BindView(R.id.profile_edit_role)
    TextView roleView;
    @BindView(R.id.profile_edit_hiv)
    TextView hivTestView;
    @BindView(R.id.profile_edit_height)
    TextView heightView;
    @BindView(R.id.profile_edit_body)
    TextView bodyTypeView;

    /**
     * Visible only while the matching field is empty; renderProfileView sets it to GONE once the
     * field has a value.
     */
    @BindView(R.id.profile_edit_nick_add)
    View nickAddIcon;
    @BindView(R.id.profile_edit_about_add)
    View aboutMeAddIcon;
    @BindView(R.id.profile_edit_gender_add)
    View genderAddIcon;
    @BindView(R.id.profile_edit_birth_add)
    View birthAddIcon;
    @BindView(R.id.profile_edit_loc_add)
    View locationAddIcon;
    @BindView(R.id.profile_edit_seeking_add)
    View seekingAddIcon;
    @BindView(R.id.profile_edit_looking_for_add)
    View lookingForAddIcon;
    @BindView(R.id.profile_edit_fantasy_add)
    View fantasyAddIcon;
    @BindView(R.id.profile_edit_relationship_add)
    View relationshipAddIcon;
    @BindView(R.id.profile_edit_role_add)
    View roleAddIcon;
    @BindView(R.id.profile_edit_hiv_add)
    View hivTestAddIcon;
    @BindView(R.id.profile_edit_height_add)
    View heightAddIcon;
    @BindView(R.id.profile_edit_body_add)
    View bodyAddIcon;

    private Unbinder unbinder;

    private AlbumViewAdapter albumAdapter;
    /**
     * Number of tiles in the media grid. initAlbumPhotoList trims or pads mediaList to this size
     * and getItemCount returns it, so onBindViewHolder may read any index below it.
     */
    private static final int ALBUM_COUNT = 6;

    /**
     * Backs the grid: slot 0 is the avatar (type 1), slot 1 is the video (type 9) for female or
     * trans users, then approved album photos (3), pending ones (30), then blank type-3 padding
     * with id "".
     */
    private List<MediaItem> mediaList = new ArrayList<>();

    /**
     * Working copy cloned in onCreate; field edits stay here until updateProfile sends them and a
     * successful response saves them into UserInfoHolder.
     */
    private Profile profileEdit;

    /**
     * Receives every onActivityResult first and launches the camera, gallery and video gallery for
     * the grid.
     */
    private ExImagePicker imagePicker = new ExImagePicker();

    /**
     * One shared callback; a cropped image from either camera or gallery ends in uploadPhoto.
     */
    private PickerCallback pickerCallback = new PickerCallback();

    private PopupWindow tipWindow;

    /**
     * Current operation photo id
     */
    private String replaceId = "";
    /**
     * Use image for avatar or photo
     */
    private boolean isAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiViewHelper.setFullTransparentStatusBar(this);
        UiViewHelper.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_profile_edit);
        // Must run after setContentView so the @BindView ids resolve in the inflated layout;
        // initMainScrollView and initProfileViews below rely on these fields.
        unbinder = ButterKnife.bind(this);

        // Cloned so edits do not touch the held profile; initProfileViews below reads this copy,
        // so the clone must come first.
        profileEdit = UserInfoHolder.getMyProfile().clone();

        initMainScrollView();

        initProfileViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker handles its own request codes before the switch; codes it does not own fall
        // through to the cases below.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            // Read for every request code but used only by the text and list cases; the video
            // cases read the "file" extra instead.
            String result = data.getStringExtra("result");
            switch (requestCode) {
                // REQ_VIDEO_TAKE comes from openVideoCamera; both codes deliver the recorded or
                // chosen file path and upload it at once.
                case Globals.REQ_VIDEO:
                case Globals.REQ_VIDEO_TAKE:
                    String videoFile = data.getStringExtra("file");
                    uploadVideo(videoFile);
                    break;
                // Seeking is chosen from R.array.gender_option (see onSeekingClick), so its labels
                // use the same "sexuality" key as gender.
                case Globals.REQ_P_SEEKING:
                    profileEdit.seeking = result;
                    renderProfileView(seekingView,
                            ProfileHelper.getProfileListFieldText("sexuality", result), seekingAddIcon);
                    break;
                case Globals.REQ_P_LOOKING_FOR:
                    profileEdit.lookingFor = result;
                    renderProfileView(lookingForView,
                            ProfileHelper.getProfileListFieldText("looking_for", result), lookingForAddIcon);
                    break;
                case Globals.REQ_P_FANTASY:
                    profileEdit.fantasy = result;
                    renderProfileView(fantasyView,
                            ProfileHelper.getProfileListFieldText("fantasy", result), fantasyAddIcon);
                    break;
                case Globals.REQ_P_NICK:
                    profileEdit.nickname = result;
                    renderProfileView(nickView, result, nickAddIcon);
                    break;
                case Globals.REQ_P_ABOUT_ME:
                    profileEdit.aboutMe = result;
                    renderProfileView(aboutMeView, result, aboutMeAddIcon);
                    break;
            }

            // Runs after any OK result that carries data, including video uploads and codes not
            // handled above.
            renderCompleteRatio();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        // The save request is started before the activity finishes; its callback uses only
        // profileEdit and global holders, and it is sent on every exit, changed or not.
        updateProfile();
        super.onBackPressed();
        AnimationProxy.setNextActivityTransition(this, AnimationProxy.ANIMATOR_ORIENTATION_RIGHT_LEFT);
    }

    @OnClick(R.id.profile_edit_nick)
    void onNickClick() {
        Intent intent = new Intent(this, TextEditActivity.class);
        // TextEditActivity gets a validator name, 20 as "num", single-line mode, the current value
        // and the label resource; its reply arrives under REQ_P_NICK.
        intent.putExtra("validateClass", "NickValidator");
        intent.putExtra("num", 20);
        intent.putExtra("singleLine", true);
        intent.putExtra("value", profileEdit.nickname);
        intent.putExtra("label", R.string.nickname);
        startNextActivityForResult(intent, Globals.REQ_P_NICK, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.profile_edit_about)
    void onAboutMeClick() {
        Intent intent = new Intent(this, TextEditActivity.class);
        // Same editor as the nickname but with 200 as "num", no validator and no single-line flag.
        intent.putExtra("num", 200);
        intent.putExtra("value", profileEdit.aboutMe);
        intent.putExtra("label", R.string.about_me);
        startNextActivityForResult(intent, Globals.REQ_P_ABOUT_ME, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.profile_edit_gender)
    void onGenderClick() {
        PopupMenuFactory.createSingleSelectPopupMenu(this, getString(R.string.gender),
                getResources().getStringArray(R.array.gender_option), profileEdit.gender,
                result -> {
                    profileEdit.gender = result;
                    renderProfileView(genderView,
                            ProfileHelper.getProfileFieldText("sexuality", result), genderAddIcon);

                });
    }

    @OnClick(R.id.profile_edit_birth)
    void onBirthClick() {
        // The date string returned by the selector is stored and displayed as-is.
        PopupMenuFactory.createDateSelector(this, profileEdit.birthday, result -> {
            profileEdit.birthday = result;
            renderProfileView(birthView, result, birthAddIcon);
        });
    }

    @OnClick(R.id.profile_edit_loc)
    void onLocationClick() {
        PopupMenuFactory.createLocationSelector(this, profileEdit.country,
                profileEdit.district, profileEdit.city, false, (country, state, city) -> {
                    profileEdit.country = country;
                    profileEdit.district = state;
                    profileEdit.city = city;
                    renderProfileView(locationView, ProfileHelper.getLocationText(profileEdit), locationAddIcon);
                });
    }

    @OnClick(R.id.profile_edit_height)
    void onHeightClick() {
        PopupMenuFactory.showHeightSelector(this, profileEdit.height, (height, code) -> {
            // Stores the value returned by Common.footInch2cm for the picked height and unit code,
            // then formats it back for display with ProfileHelper.getHeight.
            profileEdit.height = Common.footInch2cm(height, code);
            renderProfileView(heightView, ProfileHelper.getHeight(profileEdit.height), heightAddIcon);
            renderCompleteRatio();
        });
    }

    @OnClick(R.id.profile_edit_body)
    void onBodyClick() {
        PopupMenuFactory.createSingleSelectPopupMenu(this, getString(R.string.body_type),
                getResources().getStringArray(R.array.body_option), profileEdit.body,
                result -> {
                    profileEdit.body = result;
                    renderProfileView(bodyTypeView,
                            ProfileHelper.getProfileFieldText("body_type", result), bodyAddIcon);
                    renderCompleteRatio();
                });
    }

    @OnClick(R.id.profile_edit_relationship)
    void onRelationClick() {
        PopupMenuFactory.createSingleSelectPopupMenu(this, getString(R.string.relationship),
                getResources().getStringArray(R.array.relationship_option), profileEdit.relationship,
                result -> {
                    profileEdit.relationship = result;
                    renderProfileView(relationshipView,
                            ProfileHelper.getProfileFieldText("relationship", result), relationshipAddIcon);
                    renderCompleteRatio();
                });
    }

    @OnClick(R.id.profile_edit_hiv)
    void onHivTestClick() {
        PopupMenuFactory.createSingleSelectPopupMenu(this, getString(R.string.hiv_test),
                getResources().getStringArray(R.array.hiv_test_options), profileEdit.hivTest,
                result -> {
                    profileEdit.hivTest = result;
                    renderProfileView(hivTestView,
                            ProfileHelper.getProfileFieldText("hiv_test", result), hivTestAddIcon);
                    renderCompleteRatio();
                });
    }

    @OnClick(R.id.profile_edit_seeking)
    void onSeekingClick() {
        Intent intent = new Intent(this, MultiSelectActivity.class);
        // MultiSelectActivity gets the options array, the current value and a title resource; its
        // reply arrives as "result" under REQ_P_SEEKING.
        intent.putExtra("item_id", R.array.gender_option);
        intent.putExtra("value", profileEdit.seeking);
        intent.putExtra("token", R.string.interested_in_t);
        startNextActivityForResult(intent, Globals.REQ_P_SEEKING, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.profile_edit_looking_for)
    void onLookingForClick() {
        Intent intent = new Intent(this, MultiSelectActivity.class);
        intent.putExtra("item_id", R.array.looking_for_options);
        intent.putExtra("value", profileEdit.lookingFor);
        intent.putExtra("token", R.string.looking_for);
        startNextActivityForResult(intent, Globals.REQ_P_LOOKING_FOR, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.profile_edit_role)
    void onRoleClick() {
        PopupMenuFactory.createSingleSelectPopupMenu(this, getString(R.string.sexual_role),
                getResources().getStringArray(R.array.sexual_orientation), profileEdit.role,
                result -> {
                    profileEdit.role = result;
                    renderProfileView(roleView,
                            ProfileHelper.getProfileFieldText("sexual_orientation", result), roleAddIcon);
                });
    }

    @OnClick(R.id.profile_edit_fantasy)
    void onFantasyClick() {
        Intent intent = new Intent(this, MultiSelectActivity.class);
        intent.putExtra("item_id", R.array.fantasy_option);
        intent.putExtra("value", profileEdit.fantasy);
        intent.putExtra("token", R.string.fantasy);
        // Same as seeking and looking-for, plus 2 passed as "num".
        intent.putExtra("num", 2);
        startNextActivityForResult(intent, Globals.REQ_P_FANTASY, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    @OnClick(R.id.profile_edit_back)
    void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.profile_edit_preview)
    void onPreview() {
        // Built from the unsaved copy, so the preview shows pending edits that have not reached
        // the server yet.
        People people = People.fromProfile(profileEdit);
        BusiLogic.openUserInfo(this, people);
    }

    private void initProfileViews() {
        // The lookup key passed with each field must match the one used when that field is edited,
        // or the label would change after the first edit.
        renderProfileView(aboutMeView, profileEdit.aboutMe, aboutMeAddIcon);
        renderProfileView(nickView, profileEdit.nickname, nickAddIcon);
        renderProfileView(birthView, profileEdit.birthday, birthAddIcon);
        renderProfileView(genderView, ProfileHelper.getProfileFieldText("sexuality", profileEdit.gender), genderAddIcon);
        renderProfileView(locationView, ProfileHelper.getLocationText(profileEdit), locationAddIcon);
        renderProfileView(seekingView, ProfileHelper.getProfileListFieldText("sexuality", profileEdit.seeking), seekingAddIcon);
        renderProfileView(lookingForView, ProfileHelper.getProfileListFieldText("looking_for", profileEdit.lookingFor), lookingForAddIcon);
        renderProfileView(relationshipView, ProfileHelper.getProfileFieldText("relationship", profileEdit.relationship), relationshipAddIcon);
        renderProfileView(roleView, ProfileHelper.getProfileFieldText("sexual_orientation", profileEdit.role), roleAddIcon);
        renderProfileView(heightView, ProfileHelper.getHeight(profileEdit.height), heightAddIcon);
        renderProfileView(bodyTypeView, ProfileHelper.getProfileFieldText("body_type", profileEdit.body), bodyAddIcon);
        renderProfileView(fantasyView, ProfileHelper.getProfileListFieldText("fantasy", profileEdit.fantasy), fantasyAddIcon);
        renderProfileView(hivTestView, ProfileHelper.getProfileFieldText("hiv_test", profileEdit.hivTest), hivTestAddIcon);

        // The grid is built from profileEdit here, so it must run after the clone in onCreate.
        initAlbumView();

        renderCompleteRatio();
    }

    private void initMainScrollView() {
        // View.setOnScrollChangeListener needs API 23 or later; only a change in the vertical
        // offset t dismisses the tip.
        profileMainView.setOnScrollChangeListener((v, l, t, oldl, oldt) -> {
            if (t != oldt) {
                if (tipWindow != null && tipWindow.isShowing()) {
                    tipWindow.dismiss();
                }
            }
        });
    }

    private void renderCompleteRatio() {
        // The percentage from ProfileHelper.calcCompleteRatio fills the format argument of
        // R.string.complete_ratio.
        int complete = ProfileHelper.calcCompleteRatio(profileEdit);
        completeRatioView.setText(getString(R.string.complete_ratio, complete));
    }

    private void renderProfileView(TextView view, String value, View addIcon) {
        // Example: null or empty gives blank gray text in the default face with the add icon
        // shown; "Alex" gives bold black text with the icon hidden.
        boolean notEmpty = !Common.empty(value);
        view.setText(notEmpty ? value : "");
        view.setTypeface(notEmpty ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setTextColor(notEmpty ? getColor(R.color.black) : getColor(R.color.gray_888));
        addIcon.setVisibility(notEmpty ? View.GONE : View.VISIBLE);
    }

    private void initAlbumView() {
        initAlbumPhotoList();

        // With 4 spans, positions 0 and 1 take 2 each and fill the first row as large tiles (2 + 2
        // = 4); positions 2 to 5 take 1 each and fill the second row (1 × 4 = 4).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position <= 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        albumGridView.setLayoutManager(gridLayoutManager);

        albumAdapter = new AlbumViewAdapter();
        albumGridView.setAdapter(albumAdapter);
    }

    private void initAlbumPhotoList() {
        // Rebuilt from profileEdit on every call, so the grid reflects the copy and not the held
        // profile.
        mediaList.clear();
        mediaList.add(new MediaItem(1, profileEdit.getWrappedHeadImage()));
        // Only these users get a video slot; for everyone else slot 1 holds an album photo, which
        // getPhotoIndex and removeVideo depend on.
        if (UserInfoHolder.isFemale() || UserInfoHolder.isTrans()) {
            mediaList.add(new MediaItem(9, profileEdit.video));
        }
        for (String pic : profileEdit.userAlbumImageList) {
            mediaList.add(new MediaItem(3, pic));
        }
        for (String pic : profileEdit.userPendingAlbumList) {
            mediaList.add(new MediaItem(30, pic));
        }
        // Example: a female user with 6 album photos gives 1 + 1 + 6 = 8 items, trimmed to the
        // first 6; a user with no video slot, 2 photos and 1 pending gets 4 items plus 2 blanks.
        if (mediaList.size() > ALBUM_COUNT) {
            mediaList = mediaList.subList(0, ALBUM_COUNT);
        } else if (mediaList.size() < ALBUM_COUNT) {
            for (int j = mediaList.size(); j < ALBUM_COUNT; j++) {
                mediaList.add(new MediaItem(3, ""));
            }
        }
    }

    private void showPhotoPopupMenu() {
        // Callers set isAvatar and, for replacements, replaceId before showing this menu;
        // uploadPhoto reads them later.
        PopupMenuFactory.createPhotoSelectMenu(this, true, new ImageSelectCallback() {
            @Override
            public void takePhoto() {
                ProfileEditActivity.this.takePicture();
            }

            @Override
            public void pickFromGallery() {
                ProfileEditActivity.this.pickPhotoFromGallery();
            }
        });
    }

    private void showVideoPopupMenu() {
        PopupMenuFactory.createPopupMenu(this, R.layout.popmenu_video_options, (dialog, view) -> {
            // The menu is dismissed before any action so the camera or gallery does not open
            // behind it.
            dialog.dismiss();
            switch (view.getId()) {
                case R.id.video_options_take:
                    openVideoCamera();
                    break;
                case R.id.video_options_choose:
                    imagePicker.startVideoGallery(this);
                    break;
            }
        }, true).show();
    }

    private void openVideoCamera() {
        Intent intent = new Intent(ProfileEditActivity.this, CameraActivity.class);
        // CameraActivity gets an output file name and 2 as "single_mode"; its reply under
        // REQ_VIDEO_TAKE carries the "file" extra read in onActivityResult.
        intent.putExtra("file", "m_video.mp4");
        intent.putExtra("single_mode", 2);
        startActivityForResult(intent, Globals.REQ_VIDEO_TAKE);
        AnimationProxy.setNextActivityTransition(ProfileEditActivity.this, AnimationProxy.ANIMATOR_ORIENTATION_LEFT_RIGHT);
    }

    /**
     * Open camera
     */
    @AfterPermissionGranted(Globals.REQ_TAKE_PHOTO)
    private void takePicture() {
        // The annotation lets EasyPermissions call this method again once the REQ_TAKE_PHOTO
        // permission request is granted, which relies on onRequestPermissionsResult forwarding the
        // result.
        imagePicker.startCamera(this, pickerCallback);
    }

    /**
     * Pick from gallery
     */
    @AfterPermissionGranted(Globals.REQ_GALLERY)
    private void pickPhotoFromGallery() {
        // Re-run by EasyPermissions after the REQ_GALLERY permission is granted, the same way as
        // takePicture.
        imagePicker.startGallery(this, pickerCallback);
    }

    private void removeAlbumPhoto(String photoId, int position) {
        // A blank slot has no photo to delete, so nothing changes and no request is sent.
        if (Common.empty(photoId)) return;

        // MediaItem.equals compares ids only, so the type 3 probe also matches a pending (type 30)
        // item; the first matching item is removed.
        mediaList.remove(new MediaItem(3, photoId));
        // A blank is appended so the grid keeps ALBUM_COUNT items after the removal shifts later
        // items left.
        mediaList.add(new MediaItem(3, ""));
        // Example: deleting at position 3 rebinds positions 3, 4 and 5 (6 - 3 = 3 items), since
        // all of them moved.
        albumAdapter.notifyItemRangeChanged(position, ALBUM_COUNT - position);

        // The album lists are edited on the held profile, not on profileEdit, and both lists are
        // written to preferences so the stored copy matches.
        Profile profile = UserInfoHolder.getInstance().getProfile();
        profile.removeUserAlbumImage(photoId);

        // Update local profile preference
        SharedPrefTool.savePreference("profile",
                profile, "userAlbumImageList");
        SharedPrefTool.savePreference("profile",
                profile, "userPendingAlbumList");

        // Tells the server to delete the photo as type 3.
        BusiLogic.deleteUserPhoto(this, 3, photoId, null, false);
    }

    private class PickerCallback extends ConfigPickCallback {

        @Override
        public void onCropImage(Uri imageUri) {
            uploadPhoto(imageUri);
        }
    }

    private static class AlbumViewHolder extends RecyclerView.ViewHolder {

        View mainFrame;
        ImageView photoView;
        View deleteButton;
        CenterCropVideoView videoView;
        View videoBgView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            mainFrame = itemView.findViewById(R.id.add_album_fr);
            photoView = itemView.findViewById(R.id.add_album_image);
            deleteButton = itemView.findViewById(R.id.add_album_del);
            videoView = itemView.findViewById(R.id.add_album_video);
            videoBgView = itemView.findViewById(R.id.add_album_video_bg);
        }
    }

    /**
     * User profile photos and videos adapter
     */
    private class AlbumViewAdapter extends RecyclerView.Adapter<AlbumViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return Math.min(position, 2);
        }

        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int resId = R.layout.layout_add_album_item;
            if (viewType == 0) {
                resId = R.layout.layout_edit_avatar;
            } else if (viewType == 1) {
                resId = R.layout.layout_add_album_item_b;
            }
            // Inflated with no parent, so the root's layout params are dropped; onBindViewHolder
            // sets explicit LayoutParams for that reason.
            View view = LayoutInflater.from(ProfileEditActivity.this).inflate(resId, null);
            return new AlbumViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AlbumViewHolder holder, int position) {
            int widthPx, heightPx;
            // Example: a 1080 px screen with dip2px(20) = 60 gives large tiles of (1080 - 60) / 2
            // = 510 × 663 px and small tiles of 1020 / 4 = 255 px square.
            if (position < 2) {
                widthPx = (UiViewHelper.getScreenWidth(ProfileEditActivity.this) - Common.dip2px(20.0F)) / 2;
                heightPx = (int) (widthPx * 1.3);
            } else {
                widthPx = (UiViewHelper.getScreenWidth(ProfileEditActivity.this) - Common.dip2px(20.0F)) / 4;
                heightPx = widthPx;
            }
            holder.mainFrame.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));

            MediaItem mediaItem = mediaList.get(position);
            // A video is recognised by its type, not its position, so slot 1 is a video tile only
            // when initAlbumPhotoList added one.
            boolean isVideo = (mediaItem.type == 9);
            // Non-video tiles load their image from this URL, built with the AVATAR media kind for
            // every photo id.
            String url = MediaUtils.getMediaUrl(mediaItem.id,
                    MediaUtils.AVATAR, UserInfoHolder.getMyProfile().id);
            ImageView iconView = holder.itemView.findViewById(R.id.add_album_icon);
            if (iconView != null) {
                iconView.setImageResource(isVideo ? R.drawable.pic_video : R.drawable.add_icon_gray);
            }
            TextView textView = holder.itemView.findViewById(R.id.add_album_text);
            if (textView != null) {
                textView.setText(UserInfoHolder.isFTUser() ? R.string.add_video : R.string.add_photo);
            }
            View logoView = holder.itemView.findViewById(R.id.add_video_logo);
            if (logoView != null) {
                // The video badge shows only when the video tile actually holds a video.
                logoView.setVisibility(!Common.empty(mediaItem.id) && isVideo ? View.VISIBLE : View.GONE);
            }
            if (isVideo) {
                if (holder.videoView != null) {
                    holder.videoView.setVisibility(Common.empty(mediaItem.id) ? View.GONE : View.VISIBLE);
                    holder.videoBgView.setVisibility(Common.empty(mediaItem.id) ? View.GONE : View.VISIBLE);
                    // Playback starts only for FT users with a stored video. The clip streams
                    // through the app's proxy cache URL, loops with the volume at zero, and starts
                    // once the async prepare completes.
                    if (!Common.empty(mediaItem.id) && UserInfoHolder.isFTUser()) {
                        String videoUrl = TransDApp.getProxyCacheServer()
                                .getProxyUrl(MediaUtils.getMediaUrl(mediaItem.id,
                                        MediaUtils.VIDEO, profileEdit.id));
                        try {
                            holder.videoView.setDataSource(videoUrl);
                            holder.videoView.setLooping(true);
                            holder.videoView.setVolume(0.0F, 0.0F);
                            holder.videoView.prepareAsync(mp -> holder.videoView.start());
                            // Clips the playing video to a rounded rectangle with a 10 dp radius,
                            // sized to the view's current width and height.
                            holder.videoView.setOutlineProvider(new ViewOutlineProvider() {
                                @Override
                                public void getOutline(View view, Outline outline) {
                                    outline.setRoundRect(new Rect(0, 0, holder.videoView.getWidth(),
                                            holder.videoView.getHeight()), Common.dip2px(10.0F));
                                }
                            });
                            holder.videoView.setClipToOutline(true);
                        } catch (IOException e) {
                            Log.e("ProfileEdit", "Play video error", e);
                        }
                        // Set after the try block, so the preview still opens even if setting the
                        // data source threw.
                        holder.videoView.setOnClickListener(v -> VideoPreviewActivity.startActivity(ProfileEditActivity.this, videoUrl));
                    }
                }
            } else {
                if (holder.videoView != null) {
                    holder.videoView.setVisibility(View.GONE);
                    holder.videoBgView.setVisibility(View.GONE);
                }
                if (Common.empty(mediaItem.id)) {
                    // An empty slot shows a transparent drawable so the "add" icon underneath
                    // stays visible.
                    holder.photoView.setImageResource(R.drawable.bg_trans);
                } else {
                    Glide.with(ProfileEditActivity.this)
                            .load(url)
                            .transform(new GlideRoundTransform(10.0F))
                            .placeholder(R.drawable.layout_bg_gray3_c10)
                            .into(holder.photoView);
                }
            }
            if (position == 0) {
                View editView = holder.itemView.findViewById(R.id.avatar_edit);
                if (editView != null) {
                    editView.setOnClickListener(v -> {
                        // The avatar edit button always targets the avatar, whatever isAvatar held
                        // before.
                        isAvatar = true;
                        showPhotoPopupMenu();
                    });
                }
            }
            if (holder.deleteButton != null) {
                holder.deleteButton.setVisibility(Common.empty(mediaItem.id) ? View.GONE : View.VISIBLE);
                // Approved photos (type 3) go straight to the delete confirmation. Avatar, video
                // and pending items open an options menu instead: the video menu for type 9 and
                // the album menu otherwise.
                holder.deleteButton.setOnClickListener((view) -> {
                    if (mediaItem.type == 3) {
                        showDeletePhotoAlert(mediaItem.id, position);
                    } else {
                        PopupMenuFactory.createPopupMenu(ProfileEditActivity.this,
                                isVideo ? R.layout.popmenu_video_edit_options : R.layout.popmenu_album_edit_options,
                                (dialog, clicked) -> {
                                    switch (clicked.getId()) {
                                        case R.id.photo_options_delete:
                                            dialog.dismiss();
                                            // The alert is posted 200 ms after the menu's dismiss
                                            // is issued instead of in the same click.
                                            new Handler().postDelayed(() -> showDeletePhotoAlert(mediaItem.id, position), 200);
                                            break;
                                        case R.id.photo_options_take:
                                            dialog.dismiss();
                                            isAvatar = false;
                                            // Passing this id makes uploadPhoto replace this
                                            // pending photo in place instead of filling a blank
                                            // slot.
                                            replaceId = mediaItem.id;
                                            takePicture();
                                            break;
                                        case R.id.photo_options_choose:
                                            dialog.dismiss();
                                            isAvatar = false;
                                            replaceId = mediaItem.id;
                                            pickPhotoFromGallery();
                                            break;
                                        case R.id.video_options_delete:
                                            dialog.dismiss();
                                            new Handler().postDelayed(() -> showDeleteVideoAlert(mediaItem.id), 200);
                                            break;
                                        case R.id.video_options_take:
                                            dialog.dismiss();
                                            openVideoCamera();
                                            break;
                                        case R.id.video_options_choose:
                                            dialog.dismiss();
                                            imagePicker.startVideoGallery(ProfileEditActivity.this);
                                            break;
                                        default:
                                            dialog.dismiss();
                                            break;
                                    }
                                }, true).show();
                    }
                });
            }
            // An empty tile opens the add menu, for the avatar only at position 0. A filled photo
            // at position 0 reopens the avatar menu, and any other filled photo acts like its
            // delete button. A filled video tile does nothing here.
            holder.photoView.setOnClickListener(photoView -> {
                if (Common.empty(mediaItem.id)) {
                    if (isVideo) {
                        showVideoPopupMenu();
                    } else {
                        isAvatar = (position == 0);
                        showPhotoPopupMenu();
                    }
                } else if (!isVideo) {
                    if (position == 0) {
                        isAvatar = true;
                        showPhotoPopupMenu();
                    } else {
                        holder.deleteButton.callOnClick();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return ALBUM_COUNT;
        }
    }

    /**
     * Type codes as used here: 1 avatar, 9 video, 3 approved album photo, 30 pending album photo.
     */
    private static class MediaItem {
        String id;
        int type;

        MediaItem(int type, String id) {
            this.type = type;
            this.id = id;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof MediaItem) {
                return Common.isObjectEquals(((MediaItem) obj).id, id);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Matches equals by hashing only the id.
            return id != null ? id.hashCode() : 0;
        }
    }

    private void uploadPhoto(Uri imageUri) {
        // Uploads as type 1 for the avatar and type 3 for album photos; replaceId tells the server
        // which photo the upload replaces.
        int type = isAvatar ? 1 : 3;
        String imageFile = GalleryTool.getPathForUri(this, imageUri);
        BusiLogic.uploadUserPhoto(ProfileEditActivity.this, type, imageFile, replaceId, (response) -> {
            JSONObject json = (JSONObject) response;
            String photoId = json.optString("photo_id");

            Profile profile = UserInfoHolder.getMyProfile();

            // isAvatar and replaceId are read when the response arrives, not when the upload
            // started, so they must not change while it is in flight.
            if (isAvatar) {
                // The avatar response updates slot 0 and the held profile's pending head image,
                // and persists that one field.
                mediaList.set(0, new MediaItem(1, photoId));
                profile.headImagePending = photoId;
                SharedPrefTool.savePreference("profile", profile, "headImagePending");
                albumAdapter.notifyItemChanged(0);
            } else {
                // With replaceId "" this finds the first blank slot, since blanks have id "".
                // Example: [avatar, video, a1, blank, blank, blank] for an FT user gives index 3;
                // a result of 0 means no slot matched.
                int index = getPhotoIndex(replaceId);
                if (index > 0) {
                    // The new photo is shown as pending (type 30), whether it fills a blank or
                    // replaces an old one.
                    mediaList.set(index, new MediaItem(30, photoId));
                    if (Common.empty(replaceId)) {
                        profile.addUserPendingAlbum(photoId);
                    } else {
                        // A replaced id that is not in the pending list leaves the list unchanged.
                        int oldIndex = profile.userPendingAlbumList.indexOf(replaceId);
                        if (oldIndex >= 0) {
                            profile.userPendingAlbumList.set(oldIndex, photoId);
                        }
                    }
                    albumAdapter.notifyItemChanged(index);
                }
            }
            // Cleared after every response so the next upload adds a photo unless a caller sets a
            // new id.
            replaceId = "";
        });
    }

    private int getPhotoIndex(String photoId) {
        // Slot 0 is the avatar and is never searched, so 0 can safely mean "not found". For FT
        // users slot 1 is skipped too, as the video slot.
        int index = 1;
        if (UserInfoHolder.isFTUser()) index++;
        for (; index < mediaList.size(); index++) {
            MediaItem item = mediaList.get(index);
            if (Common.isObjectEquals(photoId, item.id)) {
                return index;
            }
        }
        return 0;
    }

    private void showDeletePhotoAlert(String photoId, int position) {
        // Cancel closes the dialog without changing anything.
        DialogFactory.showAlertDialog(this, "", getString(R.string.are_you_sure), false,
                R.string.delete, dialog -> {
                    removeAlbumPhoto(photoId, position);
                },
                R.string.cancel, dialog -> {
                });
    }

    private void showDeleteVideoAlert(String videoId) {
        // Same confirmation as for photos; Delete ends in removeVideo.
        DialogFactory.showAlertDialog(this, "", getString(R.string.are_you_sure), false,
                R.string.delete, dialog -> {
                    removeVideo(videoId);
                },
                R.string.cancel, dialog -> {
                });
    }

    private void removeVideo(String videoId) {
        // The delete is sent to the general user/profile endpoint with the del_video flag and the
        // video id.
        HashMap<String, String> params = new HashMap<>();
        params.put("del_video", "1");
        params.put("video_id", videoId);

        NetworkService.getInstance().submitRequest(this, "user/profile",
                params, new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Assumes the video sits in slot 1. On success the video is cleared in the
                        // grid, profileEdit, the held profile and the stored preference.
                        mediaList.set(1, new MediaItem(9, ""));
                        albumAdapter.notifyItemChanged(1);

                        profileEdit.video = "";
                        UserInfoHolder.getMyProfile().video = "";
                        SharedPrefTool.updatePreference("profile", "video", "");
                    }

                    @Override
                    public void onFail(JSONObject response) {
                        DialogFactory.showAlertDialog(ProfileEditActivity.this, "Remove user video failed");
                    }
                }, true);
    }

    private void uploadVideo(String videoFile) {
        HashMap<String, String> params = new HashMap<>();
        // The file goes up as a multipart part named "video_file" next to the type 9 field.
        params.put("type", String.valueOf(9));
        params.put("video", "video_file");

        NetworkService.getInstance().submitRequest(this, "user/video_upload",
                params, "video_file", new File(videoFile),
                new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            String fileId = response.optString("file_id");
                            // The guard keeps the call from indexing past the list; after
                            // initAlbumPhotoList, mediaList always holds ALBUM_COUNT items.
                            if (mediaList.size() >= 2) {
                                mediaList.set(1, new MediaItem(9, fileId));
                                albumAdapter.notifyItemChanged(1);
                            }
                            profileEdit.video = fileId;
                            SharedPrefTool.updatePreference("profile", "video", fileId);
                        } catch (Exception e) {
                            Log.e("ProfileEdit", "Upload video failed", e);
                            ToastTool.showLong(R.string.video_upload_error);
                        }
                    }

                    @Override
                    public void onFail(JSONObject response) {
                        ToastTool.showLong(R.string.video_upload_error);
                    }
                }, true);
    }

    private void updateProfile() {
        HashMap<String, String> params = new HashMap<>();
        // The helper fills the field values first; uid and the three location ids are then set on
        // top of them.
        ProfileHelper.fillRequestParams(profileEdit, params);
        params.put("uid", profileEdit.id);
        // Location objects are sent as their numeric ids, and an empty part is sent as "" so the
        // server receives every key.
        params.put("country", Common.empty(profileEdit.country) ? "" : String.valueOf(profileEdit.country.getId()));
        params.put("state", Common.empty(profileEdit.district) ? "" : String.valueOf(profileEdit.district.getId()));
        params.put("city", Common.empty(profileEdit.city) ? "" : String.valueOf(profileEdit.city.getId()));

        // Update server-side
        NetworkService.getInstance().submitRequest(this, "user/profile",
                params, new NetworkService.OnResponseCallBack() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Saves profileEdit into UserInfoHolder only on success and posts
                        // ProfileUpdateEvent so other screens can refresh. A failure is ignored,
                        // so those edits are lost once the activity closes.
                        UserInfoHolder.getInstance().saveProfileWithoutAlbum(profileEdit);
                        EventBus.getDefault().post(new ProfileUpdateEvent());
                    }

                    @Override
                    public void onFail(JSONObject response) {
                    }
                }, false);
    }
}
