/*
 * Turns content or file URIs from pickers and galleries into file-system paths. The Context
 * overload chooses a strategy by URI scheme and authority: some document URIs are mapped straight
 * to paths, and the rest are resolved by querying the DATA column through getImageRealPath. The
 * ContentResolver overload makes one DATA query for content URIs and returns the raw path
 * otherwise.
 */
package com.zalrivik.transhookup.transd.tool;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

public class GalleryTool {

    /**
     * Returns "" when the input is null or no branch produces a path.
     */
    public static String getPathForUri(Context context, Uri r) {
        String path = "";

        if (context == null || r == null) {
            return path;
        }

        if (isContentUri(r)) {
            if (isGooglePhotoDoc(r.getAuthority())) {
                // For this authority the last path segment is taken as the path.
                path = r.getLastPathSegment();
            } else if (isQQMediaDocument(r.getAuthority())) {
                File f = null;
                String sr = r.getPath();
                File sdRoot = Environment.getExternalStorageDirectory();
                // Drops the first 10 characters of the URI path and resolves the rest under
                // external storage; the path is kept only if that file exists.
                f = new File(sdRoot, sr.substring(10));
                if (f.exists()) {
                    path = f.toString();
                }
            } else if (isDocumentUri(context, r)) {
                final String docId = DocumentsContract.getDocumentId(r);
                final String uriAuth = r.getAuthority();

                if (isMediaDoc(uriAuth)) {
                    // Media document ids look like "image:42": the type picks the images, video or
                    // audio table (images by default), and the row is selected with "_id = 42".
                    final String[] split = docId.split(":");
                    if (split.length == 2) {
                        final String type = split[0];
                        final String id = split[1];

                        Uri fileUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        if ("video".equals(type)) {
                            fileUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        } else if ("audio".equals(type)) {
                            fileUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }

                        final String selection = "_id = " + id;

                        Log.i("GalleryTool", "Uri=" + fileUri + " whereClause=" + selection);
                        path = getImageRealPath(context.getContentResolver(),fileUri, selection);
                    }
                } else if (isDownloadDoc(uriAuth)) {
                    // Download document ids are read as a number and appended to the public
                    // downloads URI.
                    Uri fileUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = getImageRealPath(context.getContentResolver(),fileUri, null);
                } else if (isExternalStoreDoc(uriAuth)) {
                    final String[] split = docId.split(":");
                    if (split.length == 2) {
                        final String type = split[0];
                        final String id = split[1];

                        // Only the primary volume is mapped: "primary:DCIM/a.jpg" becomes the
                        // external storage directory plus "/DCIM/a.jpg".
                        if ("primary".equalsIgnoreCase(type)) {
                            path = Environment.getExternalStorageDirectory() + "/" + id;
                        }
                    }
                }
            } else {
                // Other content URIs are queried directly for their DATA column.
                path = getImageRealPath(context.getContentResolver(),r, null);
            }
        } else if (isFileUri(r)) {
            path = r.getPath();
        }

        return path;
    }

    private static boolean isDocumentUri(Context context, Uri r) {
        if (context != null && r != null) {
            return DocumentsContract.isDocumentUri(context, r);
        } else {
            return false;
        }
    }

    private static boolean isContentUri(Uri r) {
        if (r != null) {
            return "content".equalsIgnoreCase(r.getScheme());
        }

        return false;
    }

    private static boolean isFileUri(Uri r) {
        if (r != null) {
            return "file".equalsIgnoreCase(r.getScheme());
        }

        return false;
    }

    public static boolean isQQMediaDocument(String uriAuth) {
        return "com.tencent.mtt.fileprovider".equals(uriAuth);
    }

    private static boolean isExternalStoreDoc(String uriAuth) {
        return "com.android.externalstorage.documents".equals(uriAuth);
    }

    private static boolean isDownloadDoc(String uriAuth) {
        return "com.android.providers.downloads.documents".equals(uriAuth);
    }

    private static boolean isMediaDoc(String uriAuth) {
        return "com.android.providers.media.documents".equals(uriAuth);
    }

    private static boolean isGooglePhotoDoc(String uriAuth) {
        return "com.google.android.apps.photos.content".equals(uriAuth);
    }

    /**
     * Reads the DATA column of the first row; with no row, or no such column, it returns "". The
     * cursor is closed on both paths.
     */
    private static String getImageRealPath(ContentResolver contentResolver, Uri uri, String whereClause) {
        String ret = "";
        Cursor cursor = contentResolver.query(uri, null, whereClause, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    || uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    || uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) {
            }
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (dataColumn >= 0) {
                ret = cursor.getString(dataColumn);
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        return ret;
    }

    /**
     * Returns null for a null URI, and for a content URI that yields no row; any other scheme
     * returns uri.getPath() unchanged.
     */
    public static String getPathForUri(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }

        String path = uri.getPath();
        Cursor cursor = null;
        String scheme = uri.getScheme();
        if ("content".equals(scheme)) {
            try {
                cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                return cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return path;
    }
}
