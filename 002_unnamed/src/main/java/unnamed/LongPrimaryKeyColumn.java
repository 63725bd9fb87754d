/*
 * Column type for a nullable Long used as an auto-increment integer primary key.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public class LongPrimaryKeyColumn extends ColumnType<Long> {
    public LongPrimaryKeyColumn(int index, String name) {
        super(index, name);
    }

    @Override // unnamed.ColumnType
    public String getSqlType() {
        return "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
    }

    @Override // unnamed.ColumnType
    public void writeValue(Object value, ContentValues contentValues) {
        Long id = (Long) value;
        String name = getName();
        if (id == null) {
            contentValues.putNull(name);
        } else {
            contentValues.put(name, id);
        }
    }

    @Override // unnamed.ColumnType
    public Object readValue(Cursor cursor) {
        int index = getIndex();
        if (cursor.isNull(index)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(index));
    }
}
