package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps a nullable Integer to an SQL INTEGER column.
 */
public class IntegerColumnAdapter extends ColumnType<Integer> {

    public IntegerColumnAdapter(int i, String s) {
        super(i, s);
    }

    @Override
    public final String getSqlType() {
        return "INTEGER";
    }

    @Override
    public final Object readValue(Cursor cursor) {
        int i = getIndex();
        // Checked first so that SQL NULL reads back as null rather than a number.
        if (cursor.isNull(i)) {
            return null;
        }
        return Integer.valueOf(cursor.getInt(i));
    }

    @Override
    public final void writeValue(Object obj, ContentValues contentvalues) {
        // obj must be an Integer or null, otherwise a ClassCastException is thrown. Null is
        // written with putNull.
        Integer integer = (Integer) obj;
        String s = getName();
        if (integer == null) {
            contentvalues.putNull(s);
            return;
        } else {
            contentvalues.put(s, integer);
            return;
        }
    }
}
