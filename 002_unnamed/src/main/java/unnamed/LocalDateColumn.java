/*
 * Maps a LocalDate to a TEXT column. A date is written as its toString() form, or as SQL NULL,
 * under the column name, and is read back by passing the stored string to LocalDate.e.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.ua.zenvenix.LocalDate;

public class LocalDateColumn extends ColumnType<LocalDate> {
    public LocalDateColumn(int i, String str) {
        super(i, str);
    }

    @Override
    public final void writeValue(Object obj, ContentValues contentValues) {
        LocalDate localDate = (LocalDate) obj;
        int i = ColumnConstants.INDEX;
        if (localDate == null) {
            contentValues.putNull(getName());
        } else {
            contentValues.put(getName(), localDate.toString());
        }
    }

    @Override
    public final String sqlType() {
        return "TEXT";
    }

    @Override
    public final Object readValue(Cursor cursor) {
        int index = getIndex();
        int i = ColumnConstants.INDEX;
        // Checks isNull first, so LocalDate.e only receives a stored string, and a null column
        // reads as null.
        if (!cursor.isNull(index)) {
            return LocalDate.e(cursor.getString(index));
        }
        return null;
    }
}
