/*
 * Registers an in-memory SQLite table under the MediaStore authority, so code that queries the
 * content resolver for images sees the rows a test adds. addImage inserts through the resolver,
 * and the call lands in insert. query and insert both key rows by the media kind taken from the
 * URI, and openFile maps a row URI back to the real file named in _data. install must run before
 * the code under test queries.
 */
package com.dalterel.resumemaker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/** The device's MediaStore for tests: images and videos in an in-memory table, queried with SQL. */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds an image file to a folder (bucket), modified at the given time. */
    Uri addImage(String path, long bucketId, String bucketName, long modified) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("_display_name", Uri.parse(path).getLastPathSegment());
        values.put("bucket_id", bucketId);
        values.put("bucket_display_name", bucketName);
        values.put("mime_type", "image/png");
        values.put("date_modified", modified);
        values.put("_size", 100);
        return getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so every installed provider starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_id INTEGER, bucket_display_name TEXT,"
                + " mime_type TEXT, date_modified INTEGER, datetaken INTEGER, _size INTEGER, duration INTEGER, kind TEXT)");
        return true;
    }

    private static String kind(Uri uri) {
        // In MediaStore URIs such as external/images/media, the second path segment is the media
        // kind, "images" or "video", which keeps the two apart in the one table.
        return uri.getPathSegments().get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every query is narrowed to the URI's kind, and the caller's selection is bracketed so an
        // OR inside it cannot escape that filter.
        String where = "kind = '" + kind(uri) + "'" + (selection == null ? "" : " AND (" + selection + ")");
        return db.query("files", projection, where, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("kind", kind(uri));
        // db.insert returns the new _id, which is appended to the caller's URI; for example, row 1
        // under the images URI becomes .../images/media/1. The change is then notified on that row
        // URI.
        Uri row = Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The last segment of a row URI is its _id. A missing row or a null _data path is reported
        // as FileNotFoundException, and the cursor is closed once the descriptor is open.
        try (Cursor row = db.query("files", new String[]{"_data"}, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
            if (!row.moveToFirst() || row.getString(0) == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
