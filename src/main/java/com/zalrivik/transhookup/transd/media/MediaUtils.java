/*
 * Builds full media URLs from the short resource keys the server stores, and prepares local image
 * files for upload. getMediaUrl picks a path segment and file suffix from the resource type code
 * and prefixes the base server address, which comes from a system property with a built-in
 * default. The other helpers reuse that base for feedback images and the owner's avatar.
 * parseImageUri turns a picked image Uri into a local path and re-encodes it into an app file when
 * needed. hasCameraFeature answers a device capability check.
 */
package com.zalrivik.transhookup.transd.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.tool.BitmapTool;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.FileTool;
import com.zalrivik.transhookup.transd.tool.GalleryTool;

import java.io.File;

public class MediaUtils {

    public static final int FEEDBACK = -1;
    public static final int AVATAR = 1;
    public static final int MOMENT = 2;
    public static final int ALBUM = 3;
    public static final int MOMENT_VIDEO = 4;
    public static final int INCOME = 5;
    public static final int VERIFICATION = 6;
    public static final int IM_PHOTO = 7;
    public static final int IM_VOICE = 8;
    public static final int VIDEO = 9;
    public static final int IM_VIDEO = 10;
    public static final int ALBUM_TMP = 30;

    public static final String PHOTO_FILE = "photo_file";
    public static final String VIDEO_FILE = "video_file";
    public static final String AUDIO_FILE = "audio_file";
    public static final String VIDEO_CACHE = "m_video.mp4";
    public static final String JPG_SUFFIX = ".jpg";
    public static final String MP4_SUFFIX = ".mp4";
    public static final String AMR_SUFFIX = ".amr";
    public static final String THUMB_SUFFIX = "_s.jpg";
    public static final String AVATAR_PREFIX = "/userimg/";
    public static final String MOMENT_PREFIX = "/moment/";
    public static final String IM_PREFIX = "/im/";
    public static final String VIDEO_PREFIX = "/video/";
    public static final String IM_PIC = "im_pic";
    public static final String IM_VOC = "im_voice";
    public static final String UPLOAD_IMAGE_FILE = "upload_photo.jpg";
    public static final String COMP_IMAGE_FILE = "crop_image.jpg";
    public static final String MOMENT_IMAGE_FILE = "moment_image.jpg";

    public static String getMediaUrl(String res, int resType, String userid, boolean thumb) {
        if (!Common.empty(res) && (res.startsWith("http://") || res.startsWith("file://"))) {
            return res;
        }
        switch (resType) {
            case AVATAR:
                // Only AVATAR and MOMENT honour thumb. It swaps ".jpg" for "_s.jpg", the thumbnail
                // file.
                return getBaseImageServerUrl() + userid + AVATAR_PREFIX + res + (thumb ? THUMB_SUFFIX : JPG_SUFFIX);
            case MOMENT:
                return getBaseImageServerUrl() + userid + MOMENT_PREFIX + res + (thumb ? THUMB_SUFFIX : JPG_SUFFIX);
            case IM_PHOTO:
                return getBaseImageServerUrl() + userid + IM_PREFIX + res + JPG_SUFFIX;
            case IM_VOICE:
                return getBaseImageServerUrl() + userid + IM_PREFIX + res + AMR_SUFFIX;
            // All three video type codes share the /video/ segment and the .mp4 suffix.
            case VIDEO:
            case MOMENT_VIDEO:
            case IM_VIDEO:
                return getBaseImageServerUrl() + userid + VIDEO_PREFIX + res + MP4_SUFFIX;
        }
        return "";
    }

    public static String getMediaUrl(String res, int resType, String userid) {
        return getMediaUrl(res, resType, userid, false);
    }

    /**
     * The system property "transd.media.url" overrides the default. userid is appended directly
     * after it, so the value must end with a path separator.
     */
    private static String getBaseImageServerUrl() {
        return System.getProperty("transd.media.url", "https://media.example/User/");
    }

    public static String getFeedbackImageUrl(String url) {
        // The user segment is the fixed literal 1. Unlike getMediaUrl, url is always wrapped in
        // the base path and the .jpg suffix.
        return getBaseImageServerUrl() + 1 + "/feed_back/" + url + ".jpg";
    }

    public static String getOwnerAvatar() {
        // The avatar key comes from getMyProfile(), but the user id comes from
        // getInstance().getProfile(). Both must be loaded before this is called.
        return getMediaUrl(UserInfoHolder.getMyProfile().getWrappedHeadImage(), AVATAR, UserInfoHolder.getInstance().getProfile().id);
    }

    /**
     * Paths under "/storage/" are decoded to a Bitmap and compressed into the app file named
     * crop_image_file, and that file's path is returned instead. If decoding gives null, or the
     * path is empty or elsewhere, the resolved path is returned as is.
     */
    public static String parseImageUri(Context mContext, Uri uri, String crop_image_file) {
        String photoPath = GalleryTool.getPathForUri(mContext, uri);
        if (!Common.empty(photoPath) && photoPath.contains("/storage/")) {
            Bitmap bitmap = BitmapTool.readPublicUri(mContext, uri);
            if (bitmap != null) {
                File photoFile = FileTool.getFile(crop_image_file, mContext, false);
                BitmapTool.compressToFile(bitmap, photoFile);
                photoPath = photoFile.getPath();
            }
        }
        return photoPath;
    }

    public static boolean hasCameraFeature(Context mContext) {
        return mContext.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

}
