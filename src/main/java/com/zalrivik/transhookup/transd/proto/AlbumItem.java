/*
 * Wraps one MediaStore row as an image or video item. valueOf reads the id, MIME type and optional
 * duration. The constructor normalizes the type and builds the content uri once. The Parcelable
 * methods rebuild an item from the same three values. Two items are equal when their ids are.
 */
package com.zalrivik.transhookup.transd.proto;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One image or video of an album, read from a MediaStore files row.
 */
public class AlbumItem implements Parcelable {
    public final long id;
    public final String mimeType;
    /** Video length in ms, 0 for images. */
    public final long duration;
    private final Uri uri;

    private AlbumItem(long id, String mimeType, long duration) {
        this.id = id;
        // A null type becomes an empty string, so the isImage, isGif and isVideo prefix checks
        // never meet null.
        this.mimeType = mimeType == null ? "" : mimeType;
        this.duration = duration;
        uri = contentUri(id, this.mimeType);
    }

    /** The item's own MediaStore uri (images or video table). */
    public static Uri contentUri(long id, String mimeType) {
        // Any type not starting with "video/", including an empty one, goes to the images table.
        // For example, id 42 with "video/mp4" gives the video table's uri with 42 appended.
        Uri base = mimeType != null && mimeType.startsWith("video/")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return ContentUris.withAppendedId(base, id);
    }

    public static AlbumItem valueOf(Cursor cursor) {
        // getColumnIndex gives -1 when the query has no duration column; that case and a null cell
        // both yield 0.
        int durationIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
        return new AlbumItem(
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                durationIndex < 0 || cursor.isNull(durationIndex) ? 0 : cursor.getLong(durationIndex));
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isImage() {
        return mimeType.startsWith("image/");
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public boolean isVideo() {
        return mimeType.startsWith("video/");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AlbumItem && ((AlbumItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    protected AlbumItem(Parcel in) {
        // The uri is not written to the parcel; this constructor recomputes it from the id and
        // type read back.
        this(in.readLong(), in.readString(), in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumItem> CREATOR = new Creator<AlbumItem>() {
        @Override
        public AlbumItem createFromParcel(Parcel in) {
            return new AlbumItem(in);
        }

        @Override
        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}
