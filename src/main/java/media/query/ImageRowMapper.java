package media.query;

import kotlin.jvm.functions.Function2;

import android.database.Cursor;
import android.net.Uri;

import com.ralbenex.utils.album.data.MediaFile;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the cursor's current row to an image MediaFile (type 1) with duration 0.
 */
public final class ImageRowMapper extends kotlin.jvm.internal.Lambda implements Function2 {
    public final Uri baseUri;

    public ImageRowMapper(Uri baseUri) {
        super(2);
        this.baseUri = baseUri;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Cursor) obj, (Map) obj2);
    }

    public MediaFile invoke(Cursor receiver, Map<String, Integer> columnIndex) {
        String str = "";
        Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
        Intrinsics.checkNotNullParameter(columnIndex, "columnIndex");

        Integer i1 = columnIndex.get("_id");
        // Absent columns become -1, which CursorColumns reads as -1L or null.
        int i2 = i1 != null ? i1.intValue() : -1;

        Integer i3 = columnIndex.get("_data");
        int i4 = i3 != null ? i3.intValue() : -1;

        Integer i5 = columnIndex.get("_display_name");
        int i6 = i5 != null ? i5.intValue() : -1;

        Integer i7 = columnIndex.get("bucket_id");
        int i8 = i7 != null ? i7.intValue() : -1;

        Integer i9 = columnIndex.get("bucket_display_name");
        int i10 = i9 != null ? i9.intValue() : -1;

        Integer i11 = columnIndex.get("mime_type");
        int i12 = i11 != null ? i11.intValue() : -1;

        Integer i13 = columnIndex.get("date_modified");
        int i14 = i13 != null ? i13.intValue() : -1;

        Integer i15 = columnIndex.get("_size");
        int i16 = i15 != null ? i15.intValue() : -1;

        long id = CursorColumns.readLong(receiver, i2);
        String path = CursorColumns.readString(receiver, i4);
        String name = CursorColumns.readString(receiver, i6);
        long bucketId = CursorColumns.readLong(receiver, i8);
        String bucketName = CursorColumns.readString(receiver, i10);
        String mimeType = CursorColumns.readString(receiver, i12);
        long modifiedTime = CursorColumns.readLong(receiver, i14);
        long size = CursorColumns.readLong(receiver, i16);

        // Null name, path and mime type become empty strings; bucketName may stay null.
        if (name == null) {
            name = "";
        }
        if (path == null) {
            path = "";
        }

        // baseUri plus the row id, e.g. id 42 gives baseUri/42; without an id column the id is -1.
        Uri contentUri = Uri.withAppendedPath(this.baseUri, String.valueOf(id));
        Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedPath(...)");

        if (mimeType != null) {
            str = mimeType;
        }

        return new MediaFile(id, 1, name, path, contentUri, bucketId, bucketName, 0L, str, size, modifiedTime);
    }
}
