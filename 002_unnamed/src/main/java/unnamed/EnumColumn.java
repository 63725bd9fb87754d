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
    public final String getColumnType() {
        return "TEXT";
    }

    @Override // unnamed.ColumnType
    public final T readFromCursor(Cursor cursor) {
        int index = getColumnIndex();
        if (cursor.isNull(index)) {
            return null;
        }
        // The stored text must exactly match a constant name. Any other string makes Enum.valueOf
        // throw IllegalArgumentException.
        return Enum.valueOf(this.clazz, cursor.getString(index));
    }

    @Override // unnamed.ColumnType
    public final void writeToValues(T t, ContentValues values) {
        String columnName = getColumnName();
        if (t == null) {
            values.putNull(columnName);
        } else {
            // toString() is written here, so it round-trips through readFromCursor only while the
            // enum keeps toString() equal to name().
            values.put(columnName, ((Enum) t).toString());
        }
    }
}
