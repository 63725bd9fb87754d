package com.fennora.core.util;

import android.database.Cursor;

public final class CursorUtils {
    private CursorUtils() {
    }

    /**
     * The string in the named column of the cursor's current row.
     */
    public static String getString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }
}
