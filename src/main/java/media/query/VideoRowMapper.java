/*
 * Turns the cursor's current video row into a MediaFile of type 2. Column indices come from the
 * supplied name map, with -1 for absent names, and values are read through CursorColumns. The
 * content URI is the base URI with the row id appended.
 */
package media.query;

import kotlin.jvm.functions.Function2;

import android.database.Cursor;
import android.net.Uri;

import com.ralbenex.utils.album.data.MediaFile;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same mapping as ImageRowMapper for a video row (type 2), adding the durationIndex column.
 */
public final class VideoRowMapper extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Uri baseUri;

    public VideoRowMapper(Uri baseUri) {
        super(2);
        this.baseUri = baseUri;
    }

    @Override
    public Object invoke(Object cursor, Object map) {
        // These casts fail with ClassCastException when the arguments are not a Cursor and a Map.
        Cursor cursor2 = (Cursor) cursor;
        Map columnMap = (Map) map;
        Intrinsics.checkNotNullParameter(cursor2, "$this$$receiver");
        Intrinsics.checkNotNullParameter(columnMap, "columnIndex");
        // Each lookup runs twice, once for the null test and once to unbox the Integer.
        int idIndex = ((Integer) columnMap.get("_id")) != null
                ? ((Integer) columnMap.get("_id")) : -1;
        String str = "";
        int dataIndex = ((Integer) columnMap.get("_data")) != null
                ? ((Integer) columnMap.get("_data")) : -1;
        int displayNameIndex = ((Integer) columnMap.get("_display_name")) != null
                ? ((Integer) columnMap.get("_display_name")) : -1;
        int bucketIdIndex = ((Integer) columnMap.get("bucket_id")) != null
                ? ((Integer) columnMap.get("bucket_id")) : -1;
        int bucketDisplayNameIndex = ((Integer) columnMap.get("bucket_display_name")) != null
                ? ((Integer) columnMap.get("bucket_display_name")) : -1;
        int mimeTypeIndex = ((Integer) columnMap.get("mime_type")) != null
                ? ((Integer) columnMap.get("mime_type")) : -1;
        int dateModifiedIndex = ((Integer) columnMap.get("date_modified")) != null
                ? ((Integer) columnMap.get("date_modified")) : -1;
        int sizeIndex = ((Integer) columnMap.get("_size")) != null
                ? ((Integer) columnMap.get("_size")) : -1;
        int durationIndex = ((Integer) columnMap.get("duration")) != null
                ? ((Integer) columnMap.get("duration")) : -1;

        long id = CursorColumns.readLong(cursor2, idIndex);
        String data = CursorColumns.readString(cursor2, dataIndex);
        String displayName = CursorColumns.readString(cursor2, displayNameIndex);
        long bucketId = CursorColumns.readLong(cursor2, bucketIdIndex);
        String bucketDisplayName = CursorColumns.readString(cursor2, bucketDisplayNameIndex);
        String mimeType = CursorColumns.readString(cursor2, mimeTypeIndex);
        long modifiedDate = CursorColumns.readLong(cursor2, dateModifiedIndex);
        long size = CursorColumns.readLong(cursor2, sizeIndex);
        // A missing duration column gives -1 here, where ImageRowMapper always passes 0.
        long duration = CursorColumns.readLong(cursor2, durationIndex);

        // Null name, path and mime type become empty strings; bucketDisplayName may stay null.
        String displayName2 = displayName != null ? displayName : str;
        String data2 = data != null ? data : str;
        // Example: id 7 gives the base URI followed by /7, and a missing _id gives /-1.
        Uri withAppendedPath = Uri.withAppendedPath(baseUri, String.valueOf(id));
        Intrinsics.checkNotNullExpressionValue(withAppendedPath, "withAppendedPath(...)");
        if (mimeType != null) {
            str = mimeType;
        }

        // The argument order matches ImageRowMapper: the duration read above goes in the eighth
        // slot, and the mime type, or an empty string, in the ninth.
        return new MediaFile(id, 2, displayName2, data2, withAppendedPath, bucketId, bucketDisplayName,
                duration, str, size, modifiedDate);
    }
}
