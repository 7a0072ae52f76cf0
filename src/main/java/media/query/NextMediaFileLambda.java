/*
 * Produces the next media file from a MediaQuery's cursor on each call, for use with
 * generateSequence. It advances the shared cursor and maps the row using the query's column mapper
 * and the filtered column-index map. At the end of the data it closes the cursor and returns null,
 * which ends the generated sequence.
 */
package media.query;

import kotlin.jvm.functions.Function2;

import android.database.Cursor;

import com.ralbenex.utils.album.data.MediaFile;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NextMediaFileLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MediaQuery query;
    public final Map<String, Integer> columnIndex;

    public NextMediaFileLambda(MediaQuery query, LinkedHashMap columnIndex) {
        super(0);
        this.query = query;
        this.columnIndex = columnIndex;
    }

    @Override
    public final Object invoke() {
        Cursor cursor = this.query.cursor;
        MediaFile mediaFile = null;
        // The cursor must have been assigned by OpenCursorLambda before the first call; otherwise
        // this throws.
        if (cursor == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cursor");
            throw null;
        }
        // A cursor already closed elsewhere, for example by MediaQuery.close(), ends the sequence
        // the same way an exhausted one does.
        if (!cursor.isClosed()) {
            Cursor current = this.query.cursor;
            if (current == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cursor");
                throw null;
            }
            if (current.moveToNext()) {
                MediaQuery query = this.query;
                Function2<Cursor, Map<String, Integer>, MediaFile> columnMapper = query.columnMapper;
                Cursor row = query.cursor;
                if (row == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cursor");
                    throw null;
                }
                return (MediaFile) columnMapper.invoke(row, columnIndex);
            }
        }
        Cursor finished = this.query.cursor;
        if (finished == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cursor");
            throw null;
        }
        // Reached at the end of the data; once null is returned, generateSequence makes no further
        // calls.
        finished.close();
        return mediaFile;
    }
}
