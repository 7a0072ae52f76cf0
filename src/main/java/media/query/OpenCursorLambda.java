/*
 * Opens the cursor for a MediaQuery and builds the sequence it will serve. It packs the sort,
 * paging and selection settings into a ContentResolver query-args Bundle and runs the query. It
 * then records the cursor and its row count on the query and maps each projected column name to
 * its cursor index. Finally it wraps a sequence driven by NextMediaFileLambda in a
 * CachingSequence, so repeated iteration replays rows already read.
 */
package media.query;

import android.database.Cursor;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class OpenCursorLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MediaQuery query;

    public OpenCursorLambda(MediaQuery query) {
        super(0);
        this.query = query;
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            Bundle queryArgs = new Bundle();
            // The Bundle keys are the string values of ContentResolver's QUERY_ARG constants.
            queryArgs.putStringArray("android:query-arg-sort-columns",
                    query.sortColumns.toArray(new String[0]));
            queryArgs.putInt("android:query-arg-sort-direction", query.sortDirection);
            if (query.limit != Integer.MIN_VALUE) {
                queryArgs.putInt("android:query-arg-limit", query.limit);
            }
            if (query.offset != 0) {
                queryArgs.putInt("android:query-arg-offset", query.offset);
            }

            if (query.selection != null) {
                queryArgs.putString("android:query-arg-sql-selection", query.selection);
            }
            if (query.selectionArgs.length != 0) {
                queryArgs.putStringArray("android:query-arg-sql-selection-args", query.selectionArgs);
            }

            // Any throw from the query becomes a Result failure and therefore a null cursor; a
            // null return from the resolver is handled the same way.
            result = query.resolver.query(query.uri, query.projection, queryArgs, null);
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }

        Cursor cursor = (Cursor) (result instanceof kotlin.Result.Failure ? null : result);
        Object sequence;

        // No cursor falls back to kotlin.sequences.SequencesKt.emptySequence(), which is not a CachingSequence, so MediaQuery.count()
        // reports 0.
        if (cursor == null) {
            sequence = kotlin.sequences.SequencesKt.emptySequence();
        } else {
            query.cursor = cursor;
            // From this point, MediaQuery.count() returns this value.
            query.count = cursor.getCount();
            String[] projection = query.projection;
            int capacity;
            Map<String, Integer> columnIndexMap = new LinkedHashMap<>(
                    (capacity = MapsKt.mapCapacity(projection.length)) < 16 ? 16 : capacity);
            for (String column : projection) {
                Cursor current = query.cursor;
                if (current == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cursor");
                    throw null;
                }
                // getColumnIndex returns -1 for a projected name that the cursor does not contain.
                columnIndexMap.put(column, current.getColumnIndex(column));
            }

            // Keep only the columns the cursor actually has
            LinkedHashMap<String, Integer> filteredMap = new LinkedHashMap<>();
            // Names dropped here make the mappers fall back to index -1 through their null map
            // lookup.
            for (Map.Entry<String, Integer> entry : columnIndexMap.entrySet()) {
                if (entry.getValue().intValue() != -1) {
                    filteredMap.put(entry.getKey(), entry.getValue());
                }
            }

            kotlin.sequences.Sequence iteratorSeq = kotlin.sequences.SequencesKt.generateSequence(new NextMediaFileLambda(query, filteredMap));

            sequence = new CachingSequence<>(iteratorSeq);
        }
        return sequence;
    }
}
