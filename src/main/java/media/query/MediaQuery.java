/*
 * Runs one ContentResolver query and exposes its rows as a replayable sequence of media files. The
 * cursor is opened lazily by OpenCursorLambda the first time count() or iterator() forces the
 * sequence, and that step also sets the cursor and count fields. Rows are then mapped one at a
 * time by the supplied column mapper.
 */
package media.query;

import kotlin.jvm.functions.Function2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.ralbenex.utils.album.data.MediaFile;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaQuery implements MediaSequence {
    public Cursor cursor;
    public int count;
    @NotNull
    public final String[] projection;
    @NotNull
    public final Lazy sequence;
    @Nullable
    public final String selection;
    @NotNull
    public final String[] selectionArgs;
    @NotNull
    public final List<String> sortColumns;
    public final int sortDirection;
    public final int limit;
    public final int offset;
    @NotNull
    public final ContentResolver resolver;
    @NotNull
    public final Uri uri;
    @NotNull
    public final Function2<Cursor, Map<String, Integer>, MediaFile> columnMapper;

    public MediaQuery(ContentResolver resolver, Uri uri, String[] projection, String[] selectionArgs, List sortColumns, Function2 columnMapper) {
        this.resolver = resolver;
        this.uri = uri;
        this.projection = projection;
        // Keeps rows whose _size differs from the first selection argument, which the caller
        // supplies.
        this.selection = "_size!=?";
        this.selectionArgs = selectionArgs;
        this.sortColumns = sortColumns;
        // 1 is the ContentResolver value for descending sort order.
        this.sortDirection = 1;
        // Integer.MIN_VALUE here and offset 0 below mean no limit and no offset; OpenCursorLambda
        // leaves those query args out.
        this.limit = Integer.MIN_VALUE;
        this.offset = 0;
        this.columnMapper = columnMapper;
        this.sequence = kotlin.LazyKt.lazy(new OpenCursorLambda(this));
        // -1 until a cursor opens; after that it holds the cursor's row count.
        this.count = -1;
    }

    @Override
    public final void close() {
        Cursor cursor = this.cursor;
        // Nothing is closed when the sequence was never forced or the query failed.
        if (cursor != null) {
            try {
                if (cursor != null) {
                    cursor.close();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cursor");
                }
            } catch (Exception e) {
                // closing errors are ignored
            }

        }
    }

    @Override
    public final int count() {
        // Calling count() before any iteration runs the query here.
        boolean isCachingSequence = (kotlin.sequences.Sequence) this.sequence.getValue() instanceof CachingSequence;
        if (!isCachingSequence) return 0;

        return this.count;
    }

    @Override
    @NotNull
    public final Iterator<MediaFile> iterator() {
        return ((kotlin.sequences.Sequence) this.sequence.getValue()).iterator();
    }
}
