/*
 * Maps a String field to a TEXT column. writeValue puts it into ContentValues under the column
 * name, and readValue reads it back from the cursor at the column index.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A String column; null is stored as SQL NULL.
 */
public class TextColumn extends ColumnType<String> {
    public TextColumn(int index, String name) {
        super(index, name);
    }

    @Override
    public String getSqlType() {
        return "TEXT";
    }

    @Override
    public void writeValue(Object value, ContentValues values) {
        if (value == null) {
            values.putNull(getName());
        } else {
            // The cast throws ClassCastException for a non-String value.
            values.put(getName(), (String) value);
        }
    }

    @Override
    public Object readValue(Cursor cursor) {
        return cursor.isNull(getIndex()) ? null : cursor.getString(getIndex());
    }
}
