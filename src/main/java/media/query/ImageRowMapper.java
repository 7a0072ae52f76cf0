/*
 * Turns the cursor's current row into an image MediaFile marked with type 1. It looks up the index
 * of each known column by name in the supplied map, treating an absent entry as -1 so that
 * CursorColumns returns -1 or null. It then fills in defaults and builds the content URI from the
 * base URI and the row id.
 */
package media.query;

import kotlin.jvm.functions.Function2;

import android.database.Cursor;
import android.net.Uri;

import com.ralbenex.utils.album.data.MediaFile;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ImageRowMapper extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Uri baseUri;

    public ImageRowMapper(Uri baseUri) {
        super(2);
        this.baseUri = baseUri;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bridges the untyped Function2 call to the typed overload; arguments that are not a
        // Cursor and a Map fail with ClassCastException.
        return invoke((Cursor) obj, (Map) obj2);
    }

    public MediaFile invoke(Cursor receiver, Map<String, Integer> columnIndex) {
        String mimeTypeOrEmpty = "";
        Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
        Intrinsics.checkNotNullParameter(columnIndex, "columnIndex");

        Integer idColumn = columnIndex.get("_id");
        // A column missing from the map gives -1; if _id is missing, the id read below becomes -1.
        int idIndex = idColumn != null ? idColumn.intValue() : -1;

        Integer pathColumn = columnIndex.get("_data");
        int pathIndex = pathColumn != null ? pathColumn.intValue() : -1;

        Integer nameColumn = columnIndex.get("_display_name");
        int nameIndex = nameColumn != null ? nameColumn.intValue() : -1;

        Integer bucketIdColumn = columnIndex.get("bucket_id");
        int bucketIdIndex = bucketIdColumn != null ? bucketIdColumn.intValue() : -1;

        Integer bucketNameColumn = columnIndex.get("bucket_display_name");
        int bucketNameIndex = bucketNameColumn != null ? bucketNameColumn.intValue() : -1;

        Integer mimeTypeColumn = columnIndex.get("mime_type");
        int mimeTypeIndex = mimeTypeColumn != null ? mimeTypeColumn.intValue() : -1;

        Integer modifiedTimeColumn = columnIndex.get("date_modified");
        int modifiedTimeIndex = modifiedTimeColumn != null ? modifiedTimeColumn.intValue() : -1;

        Integer sizeColumn = columnIndex.get("_size");
        int sizeIndex = sizeColumn != null ? sizeColumn.intValue() : -1;

        long id = CursorColumns.readLong(receiver, idIndex);
        String path = CursorColumns.readString(receiver, pathIndex);
        String name = CursorColumns.readString(receiver, nameIndex);
        long bucketId = CursorColumns.readLong(receiver, bucketIdIndex);
        String bucketName = CursorColumns.readString(receiver, bucketNameIndex);
        String mimeType = CursorColumns.readString(receiver, mimeTypeIndex);
        long modifiedTime = CursorColumns.readLong(receiver, modifiedTimeIndex);
        long size = CursorColumns.readLong(receiver, sizeIndex);

        // Name and path default to empty strings, while bucketName may stay null.
        if (name == null) {
            name = "";
        }
        if (path == null) {
            path = "";
        }

        // Example: id 42 yields the base URI with /42 appended.
        Uri contentUri = Uri.withAppendedPath(this.baseUri, String.valueOf(id));
        Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedPath(...)");

        if (mimeType != null) {
            mimeTypeOrEmpty = mimeType;
        }

        // The 0L in the eighth argument fills the slot where VideoRowMapper passes its duration.
        return new MediaFile(id, 1, name, path, contentUri, bucketId, bucketName, 0L, mimeTypeOrEmpty, size, modifiedTime);
    }
}
