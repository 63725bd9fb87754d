/*
 * Maps a nullable Integer column between a database Cursor and ContentValues, declaring its SQL
 * type as INTEGER.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public class IntegerColumnAdapter extends ColumnType<Integer> {

    public IntegerColumnAdapter(int index, String name) {
        super(index, name);
    }

    @Override
    public final String getSqlType() {
        return "INTEGER";
    }

    @Override
    public final Object readValue(Cursor cursor) {
        // The column position is the index given to the base class at construction.
        int index = getIndex();
        // SQL NULL is checked first, so a null column reads back as null rather than going through
        // getInt.
        if (cursor.isNull(index)) {
            return null;
        }
        return Integer.valueOf(cursor.getInt(index));
    }

    @Override
    public final void writeValue(Object value, ContentValues contentvalues) {
        // value must be an Integer or null, otherwise a ClassCastException is thrown. Null is
        // written with putNull.
        Integer integer = (Integer) value;
        String name = getName();
        if (integer == null) {
            contentvalues.putNull(name);
            return;
        } else {
            contentvalues.put(name, integer);
            return;
        }
    }
}
