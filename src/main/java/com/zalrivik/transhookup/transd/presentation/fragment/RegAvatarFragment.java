/*
 * Registration step where the user picks an avatar by camera or gallery, cropped through
 * ExImagePicker. The chosen URI is written into the RegData shared by RegisterActivity, the image
 * is previewed, and the Next button changes from grey to active. onActivityResult forwards results
 * to the picker, which reports the cropped URI to PickerCallback.onCropImage. Permission results
 * go to EasyPermissions, which re-runs takePhoto or pickFromGallery once granted. Next navigates
 * to the location step only after an avatar URI is set.
 */
package com.zalrivik.transhookup.transd.presentation.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zalrivik.transhookup.transd.presentation.activity.RegisterActivity;
import com.zalrivik.transhookup.transd.presentation.image.ConfigPickCallback;
import com.zalrivik.transhookup.transd.presentation.image.ExImagePicker;
import com.zalrivik.transhookup.transd.presentation.image.ImageSelectCallback;
import com.zalrivik.transhookup.transd.presentation.view.dialog.PopupMenuFactory;
import com.zalrivik.transhookup.transd.proto.RegData;
import com.zalrivik.transhookup.transd.tool.Common;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RegAvatarFragment extends Fragment implements ImageSelectCallback {
    @BindView(R.id.reg_avatar_view)
    ImageView avatarView;
    @BindView(R.id.reg_next)
    TextView nextButton;
    @BindView(R.id.reg_5_tip)
    TextView topTipView;
    @BindView(R.id.reg_avatar_retake)
    View retakeButton;

    private RegData mData;
    /**
     * Created with the fragment and reused for every pick, so it must receive each activity result
     * through onActivityResult.
     */
    private ExImagePicker imagePicker = new ExImagePicker();
    private PickerCallback pickerCallback = new PickerCallback();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reg_avatar, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The host must be RegisterActivity. Its RegData outlives this view, so an avatar chosen
        // earlier reappears when the user navigates back here.
        mData = ((RegisterActivity) getActivity()).getRegData();
        // Cropping is switched on before any pick, so results arrive through onCropImage.
        this.imagePicker.setCropImage(true);
        initInputValues();
        return rootView;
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
        // Passing the fragment lets the picker continue the camera or gallery flow it started.
        this.imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions finds the @AfterPermissionGranted method for the request code and calls
        // it once every permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick(R.id.reg_title_back)
    void onBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.reg_next)
    void onNext(View view) {
        // Without an avatar URI the tap does nothing; the grey styling from renderNextButton
        // signals this.
        if (!Common.empty(mData.avatarUri)) {
            Navigation.findNavController(view).navigate(R.id.action_reg_avatar_to_loc);
        }
    }

    @OnClick({R.id.reg_avatar_bg, R.id.reg_avatar_bg1})
    void onAddPhoto() {
        // This fragment is the ImageSelectCallback, so the menu's choices call takePhoto or
        // pickFromGallery.
        PopupMenuFactory.createPhotoSelectMenu(getActivity(), true, this);
    }

    @Override
    @AfterPermissionGranted(Globals.REQ_TAKE_PHOTO)
    public void takePhoto() {
        this.imagePicker.startCamera(this, pickerCallback);
    }

    @Override
    @AfterPermissionGranted(Globals.REQ_GALLERY)
    public void pickFromGallery() {
        this.imagePicker.startGallery(this, pickerCallback);
    }

    private void initInputValues() {
        // The greeting uses the nickname entered in an earlier registration step.
        this.topTipView.setText(getString(R.string.hi_someone, mData.nickname));
        if (!Common.empty(mData.avatarUri)) {
            showAvatarImage(mData.avatarUri);
            renderNextButton(mData.avatarUri);
        }
    }

    private void renderNextButton(Uri uri) {
        boolean isUriEmpty = Common.empty(uri);
        // An empty URI gets grey text on the input background, and a set URI gets white text on
        // the main background.
        nextButton.setTextColor(getResources().getColor(isUriEmpty ? R.color.gray_bc : R.color.white));
        nextButton.setBackgroundResource(isUriEmpty ? R.drawable.layout_bg_input_c25 : R.drawable.layout_bg_main_c25);
    }

    private void showAvatarImage(Uri photoUri) {
        // With both the memory and disk caches off, the image is decoded from the URI each time,
        // so a new crop is never shown from a cached copy.
        Glide.with(this).load(photoUri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(avatarView);
        retakeButton.setVisibility(View.VISIBLE);
    }

    private class PickerCallback extends ConfigPickCallback {
        @Override
        public void onCropImage(Uri outUri) {
            // The URI is stored in the shared RegData first, so both the preview and the Next
            // guard use the new photo.
            mData.avatarUri = outUri;
            showAvatarImage(mData.avatarUri);
            renderNextButton(outUri);
        }
    }
}
