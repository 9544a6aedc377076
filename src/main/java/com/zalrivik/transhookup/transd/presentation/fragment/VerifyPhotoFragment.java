/*
 * Previews a verification photo whose local path arrives in the "imageUrl" argument and uploads it
 * when the user confirms. Retake opens the camera through ExImagePicker; the camera result comes
 * back via onActivityResult, which forwards it to the picker, which hands the image to
 * PickerCallBack to store the new path and redraw the preview. On confirm the file is compressed
 * and sent to user/img_upload with a share flag the user can toggle; on success the cached profile
 * is marked verify-pending, a ProfileUpdateEvent is posted and navigation moves to the success
 * screen.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrivik.transhookup.transd.Globals;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.event.ProfileUpdateEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.image.ConfigPickCallback;
import com.zalrivik.transhookup.transd.presentation.image.ExImagePicker;
import com.zalrivik.transhookup.transd.presentation.image.GlideRoundTransform;
import com.zalrivik.transhookup.transd.proto.Profile;
import com.zalrivik.transhookup.transd.tool.BitmapTool;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.UiViewHelper;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class VerifyPhotoFragment extends Fragment {

    /**
     * The picker and its callback live as long as the fragment, so the callback given to
     * startCamera is still reachable when onActivityResult arrives.
     */
    private ExImagePicker imagePicker = new ExImagePicker();
    private PickerCallBack pickerCallBack = new PickerCallBack();

    @BindView(R.id.verify_photo_view)
    ImageView verifyPhotoView;
    @BindView(R.id.verify_img_share_check)
    ImageView imageShareCheckBox;

    private Unbinder unbinder;

    /**
     * Local file path of the photo to preview and upload; first from the "imageUrl" argument, then
     * replaced by each retake.
     */
    private String verifyPhotoUrl;
    /**
     * Starts true, so is_open is sent unless the user unticks it; onShareOptionClick flips it and
     * the checkbox icon together.
     */
    private boolean isShare = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_photo, container, false);
        unbinder = ButterKnife.bind(this, view);

        imagePicker.setCropImage(false);
        verifyPhotoUrl = getArguments().getString("imageUrl");

        showVerifyPhoto();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding a camera result never reaches PickerCallBack.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions calls takePhoto again through @AfterPermissionGranted once the
        // REQ_TAKE_PHOTO permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick(R.id.verification_back)
    void onBack(View view) {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.verify_img_share_option)
    void onShareOptionClick() {
        isShare = !isShare;
        imageShareCheckBox.setImageResource(isShare ? R.drawable.ic_op_m_sel : R.drawable.ic_op_m);
    }

    @OnClick(2131363442)
    void onVerify() {
        // Nothing happens without a path; a path whose file does not exist is also dropped inside
        // uploadPhoto without any message.
        if (!Common.empty(verifyPhotoUrl)) {
            uploadPhoto();
        }
    }

    @OnClick(R.id.retake_btn)
    void onRetake() {
        takePhoto();
    }

    @AfterPermissionGranted(Globals.REQ_TAKE_PHOTO)
    public void takePhoto() {
        imagePicker.startCamera(this, pickerCallBack);
    }

    private void showVerifyPhoto() {
        // Both caches are skipped so that a retake written to the same path shows its new contents
        // instead of an earlier cached image.
        Glide.with(this).load(verifyPhotoUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new GlideRoundTransform(5))
                .into(verifyPhotoView);
    }

    private void uploadPhoto() {
        HashMap<String, String> params = new HashMap<>();
        params.put("upload_verify_img", "photo_file");
        params.put("type", Integer.valueOf(6).toString());
        params.put("photo", "photo_file");
        // is_open is sent only when sharing is on; otherwise the key is left out rather than sent
        // with another value.
        if (isShare)
            params.put("is_open", "1");

        File file = new File(verifyPhotoUrl);
        if (file.exists()) {
            BitmapTool.compressBitmapFileForUpload(file);
            NetworkService.getInstance().submitRequest(getActivity(), "user/img_upload", params, "photo_file", file, new NetworkService.OnResponseCallBack() {
                @Override
                public void onSuccess(JSONObject response) {
                    Profile profile = UserInfoHolder.getInstance().getProfile();
                    profile.verifyStatus = Profile.VERIFY_PENDING;
                    EventBus.getDefault().post(new ProfileUpdateEvent());

                    // verifyPhotoView is null once onDestroyView has unbound the views, so
                    // navigation is skipped if the screen is gone when the response arrives; the
                    // profile update and event still happen.
                    if (verifyPhotoView != null) {
                        goSuccessPage();
                    }
                }

                @Override
                public void onFail(JSONObject response) {
                    UiViewHelper.showErrorToast(response, R.string.network_error);
                }
            }, true);
        }
    }

    private void goSuccessPage() {
        Navigation.findNavController(verifyPhotoView).navigate(R.id.action_verifyPhoto_to_success);
    }

    private class PickerCallBack extends ConfigPickCallback {
        @Override
        public void onPickImage(Uri imageUri) {
            // The picked image is turned into a local file path by MediaUtils.parseImageUri with
            // the name upload_photo.jpg, replacing the previous path.
            verifyPhotoUrl = MediaUtils.parseImageUri(getActivity(), imageUri, "upload_photo.jpg");
            showVerifyPhoto();
        }
    }
}
