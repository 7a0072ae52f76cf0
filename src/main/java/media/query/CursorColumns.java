/*
 * Helpers shared by the row mappers: an index of -1 yields -1L for numbers and null for text, with
 * no read from the cursor.
 */
package media.query;

import android.database.Cursor;

// Column readers that treat index -1 as a missing column
public final class CursorColumns {

    public static final long readLong(Cursor receiver, int index) {
        if (index == -1) {
            return -1L;
        }

        return receiver.getLong(index);
    }

    public static final String readString(Cursor cursor, int index) {
        if (index == -1) {
            return null;
        }

        return cursor.getString(index);
    }
}
