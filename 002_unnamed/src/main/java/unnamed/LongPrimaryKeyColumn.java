package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A Long column declared as an auto-incrementing SQLite primary key.
 */
public class LongPrimaryKeyColumn extends ColumnType<Long> {
    public LongPrimaryKeyColumn(int i, String str) {
        super(i, str);
    }

    @Override // unnamed.ColumnType
    public String getSqlType() {
        return "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
    }

    @Override // unnamed.ColumnType
    public void writeValue(Object obj, ContentValues contentValues) {
        Long l = (Long) obj;
        String name = getName();
        // A null id is stored as SQL NULL, so SQLite assigns the next key on insert.
        if (l == null) {
            contentValues.putNull(name);
        } else {
            contentValues.put(name, l);
        }
    }

    @Override // unnamed.ColumnType
    public Object readValue(Cursor cursor) {
        int index = getIndex();
        // A NULL cell reads back as null, not as a number.
        if (cursor.isNull(index)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(index));
    }
}
