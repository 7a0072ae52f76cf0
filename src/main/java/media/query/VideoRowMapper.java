package media.query;

import kotlin.jvm.functions.Function2;

import android.database.Cursor;
import android.net.Uri;

import com.ralbenex.utils.album.data.MediaFile;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same mapping as ImageRowMapper for a video row (type 2), adding the duration column.
 */
public final class VideoRowMapper extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Uri baseUri;

    public VideoRowMapper(Uri baseUri) {
        super(2);
        this.baseUri = baseUri;
    }

    @Override
    public Object invoke(Object cursor, Object map) {
        Cursor cursor2 = (Cursor) cursor;
        Map columnMap = (Map) map;
        Intrinsics.checkNotNullParameter(cursor2, "$this$$receiver");
        Intrinsics.checkNotNullParameter(columnMap, "columnIndex");
        // Missing keys map to -1 so CursorColumns treats the column as absent.
        int _id = ((Integer) columnMap.get("_id")) != null
                ? ((Integer) columnMap.get("_id")) : -1;
        String str = "";
        int _data2 = ((Integer) columnMap.get("_data")) != null
                ? ((Integer) columnMap.get("_data")) : -1;
        int _displayName = ((Integer) columnMap.get("_display_name")) != null
                ? ((Integer) columnMap.get("_display_name")) : -1;
        int bucketId = ((Integer) columnMap.get("bucket_id")) != null
                ? ((Integer) columnMap.get("bucket_id")) : -1;
        int bucketDisplayName = ((Integer) columnMap.get("bucket_display_name")) != null
                ? ((Integer) columnMap.get("bucket_display_name")) : -1;
        int mimeType = ((Integer) columnMap.get("mime_type")) != null
                ? ((Integer) columnMap.get("mime_type")) : -1;
        int dateModified = ((Integer) columnMap.get("date_modified")) != null
                ? ((Integer) columnMap.get("date_modified")) : -1;
        int _size = ((Integer) columnMap.get("_size")) != null
                ? ((Integer) columnMap.get("_size")) : -1;
        int duration = ((Integer) columnMap.get("duration")) != null
                ? ((Integer) columnMap.get("duration")) : -1;

        long id = CursorColumns.readLong(cursor2, _id);
        String data = CursorColumns.readString(cursor2, _data2);
        String displayName = CursorColumns.readString(cursor2, _displayName);
        long bucketId2 = CursorColumns.readLong(cursor2, bucketId);
        String bucketDisplayName2 = CursorColumns.readString(cursor2, bucketDisplayName);
        String mimeType2 = CursorColumns.readString(cursor2, mimeType);
        long modifiedDate = CursorColumns.readLong(cursor2, dateModified);
        long size = CursorColumns.readLong(cursor2, _size);
        // Without a duration column the duration is -1, not 0 as for images.
        long duration2 = CursorColumns.readLong(cursor2, duration);

        // Null name, path and mime type become empty strings; bucketDisplayName2 may stay null.
        String displayName2 = displayName != null ? displayName : str;
        String data2 = data != null ? data : str;
        // baseUri plus the row id, e.g. id 7 gives baseUri/7.
        Uri withAppendedPath = Uri.withAppendedPath(baseUri, String.valueOf(id));
        Intrinsics.checkNotNullExpressionValue(withAppendedPath, "withAppendedPath(...)");
        if (mimeType2 != null) {
            str = mimeType2;
        }

        return new MediaFile(id, 2, displayName2, data2, withAppendedPath, bucketId2, bucketDisplayName2,
                duration2, str, size, modifiedDate);
    }
}
