package media.query;

import android.database.Cursor;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import p0.a0_2;

/**
 * Opens the query's cursor on first use and builds the row sequence over it.
 */
public final class OpenCursorLambda extends b1.l_2 implements a1.a_2 {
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
            queryArgs.putStringArray("android:query-arg-sort-columns",
                    query.sortColumns.toArray(new String[0]));
            queryArgs.putInt("android:query-arg-sort-direction", query.sortDirection);
            // Integer.MIN_VALUE means no limit; together with offset 0 neither argument is sent by
            // default.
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

            result = androidx.appcompat.widget.e_2.b(query.resolver, query.uri, query.projection, queryArgs);
        } catch (Throwable th) {
            // A thrown exception becomes a failure value, which yields a null cursor below.
            result = n0.l_2.a(th);
        }

        Cursor cursor = (Cursor) (result instanceof n0.k_2.a_2 ? null : result);
        Object sequence;

        // No cursor falls back to h1.d_2.a, which is not a CachingSequence, so MediaQuery.count()
        // reports 0.
        if (cursor == null) {
            sequence = h1.d_2.a;
        } else {
            query.cursor = cursor;
            // Set before any row is read, so count() is valid as soon as the sequence exists.
            query.count = cursor.getCount();
            String[] projection = query.projection;
            int capacity;
            Map<String, Integer> columnIndexMap = new LinkedHashMap<>(
                    (capacity = a0_2.a(projection.length)) < 16 ? 16 : capacity);
            for (String column : projection) {
                Cursor current = query.cursor;
                if (current == null) {
                    b1.k_2.i("cursor");
                    throw null;
                }
                columnIndexMap.put(column, current.getColumnIndex(column));
            }

            // Keep only the columns the cursor actually has
            LinkedHashMap<String, Integer> filteredMap = new LinkedHashMap<>();
            for (Map.Entry<String, Integer> entry : columnIndexMap.entrySet()) {
                // getColumnIndex returns -1 for a column the cursor lacks.
                if (entry.getValue().intValue() != -1) {
                    filteredMap.put(entry.getKey(), entry.getValue());
                }
            }

            h1.g_2 iteratorSeq = h1.l_2.b(new NextMediaFileLambda(query, filteredMap));

            // Cached because the cursor only moves forward; later iterators replay rows already
            // read.
            sequence = new CachingSequence<>(iteratorSeq);
        }
        return sequence;
    }
}
