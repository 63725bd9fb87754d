/*
 * Column type that stores Long values as SQL INTEGER, mapping SQL NULL and Java null to each other
 * in both directions.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public class LongColumn
        extends ColumnType<Long> {
    public LongColumn(int n, String string) {
        super(n, string);
    }

    @Override
    public final String getSqlType() {
        return "INTEGER";
    }

    @Override
    public final Object readValue(Cursor cursor) {
        int index = this.getIndex();
        // Checked before getLong, so a NULL column yields null rather than a number.
        if (cursor.isNull(index)) {
            return null;
        }
        return cursor.getLong(index);
    }

    @Override
    public final void writeValue(Object object, ContentValues contentValues) {
        Long value = (Long) object;
        String name = this.getName();
        // A null value is written with putNull, so the column is set to NULL rather than left out.
        if (value == null) {
            contentValues.putNull(name);
            return;
        }
        contentValues.put(name, value);
    }
}
