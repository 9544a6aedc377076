/*
 * Holds one gallery album read from a loader cursor row, or the "all" album, and carries it
 * between screens as a Parcelable. valueOf maps the four named columns. equals and hashCode use
 * the bucket id alone, so two albums with the same id are equal even if their cover, name or count
 * differ.
 */
package com.zalrivik.transhookup.transd.proto;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalrivik.transhookup.transd.R;

/**
 * One gallery album (a MediaStore bucket), or the "all" album that holds every item of the type.
 * Rows come from AlbumCollection's loader: bucket_id, bucket_display_name, uri (cover), count.
 */
public class Album implements Parcelable {
    /**
     * Id that marks the "all" album; isAll and getDisplayName test for it.
     */
    public static final String ALBUM_ID_ALL = "-1";
    public static final String COLUMN_ID = "bucket_id";
    public static final String COLUMN_NAME = "bucket_display_name";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";

    private final String id;
    private final Uri coverUri;
    private final String displayName;
    private final long count;

    public Album(String id, Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * Each column is looked up by name, so a row missing any of the four makes
     * getColumnIndexOrThrow throw. A null uri string gives a null cover.
     */
    public static Album valueOf(Cursor cursor) {
        String uri = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URI));
        return new Album(
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                uri == null ? null : Uri.parse(uri),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public long getCount() {
        return count;
    }

    /**
     * Only the "all" album with a null or empty name falls back to the localized string; any other
     * album returns its stored name, even if it is null.
     */
    public String getDisplayName(Context context) {
        if (isAll() && TextUtils.isEmpty(displayName)) {
            return context.getString(R.string.photo_video);
        }
        return displayName;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Album && TextUtils.equals(id, ((Album) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, cover, name, count. Changing
     * one side alone scrambles the fields.
     */
    protected Album(Parcel in) {
        id = in.readString();
        coverUri = in.readParcelable(Uri.class.getClassLoader());
        displayName = in.readString();
        count = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(coverUri, 0);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
