/*
 * Maps an enum-typed database column to SQL TEXT, storing each constant by its toString text and
 * reading it back with Enum.valueOf on the stored enum class.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public class EnumColumn<T extends Enum<T>> extends ColumnType<T> {
    private Class<T> clazz;

    public EnumColumn(int columnIndex, String columnName, Class<T> clazz2) {
        super(columnIndex, columnName);
        this.clazz = clazz2;
    }

    @Override // unnamed.ColumnType
    public final String getSqlType() {
        return "TEXT";
    }

    @Override // unnamed.ColumnType
    public final Object readValue(Cursor cursor) {
        int index = getIndex();
        if (cursor.isNull(index)) {
            return null;
        }
        // valueOf needs the exact constant name, so a stored string that names no constant makes
        // this throw IllegalArgumentException.
        return Enum.valueOf(this.clazz, cursor.getString(index));
    }

    @Override // unnamed.ColumnType
    public final void writeValue(Object t, ContentValues values) {
        String columnName = getName();
        // A null value is written as SQL NULL, which readValue turns back into null.
        if (t == null) {
            values.putNull(columnName);
        } else {
            values.put(columnName, ((Enum) t).toString());
        }
    }
}
