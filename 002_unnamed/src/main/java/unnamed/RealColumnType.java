/*
 * Maps a Double column to SQL type REAL. A null value is written as SQL NULL under the column
 * name, and reading checks isNull first, so a NULL cell comes back as null rather than a number.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public class RealColumnType extends ColumnType<Double> {

    public RealColumnType(int index, String name) {
        super(index, name);
    }

    @Override
    public String getSqlType() {
        return "REAL";
    }

    @Override
    public void writeToValues(Object value, ContentValues target) {
        // value must be a Double or null, otherwise this cast throws ClassCastException.
        Double realValue = (Double) value;

        String key = getName();

        int flag = ColumnConstants.DEFAULT_FLAGS;

        if(realValue == null)
            target.putNull(key);
        else
            target.put(key, realValue);

    }

    @Override
    public Object readFromCursor(Cursor source) {
        int columnIndex = getIndex();

        int flag = ColumnConstants.DEFAULT_FLAGS;

        return source.isNull(columnIndex) ? null : Double.valueOf(source.getDouble(columnIndex));
    }
}
