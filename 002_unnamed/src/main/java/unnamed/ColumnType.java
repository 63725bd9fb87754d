package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One column of an entity table: its place in a full-row cursor, its name and SQL type, and how a
 * value goes into ContentValues and comes back from a cursor. The column reads as its name in SQL text.
 */
public abstract class ColumnType<T> {
    private final int index;
    private final String name;

    public ColumnType(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * The name, for a table whose key this column is.
     */
    public String getPrimaryKey() {
        return name;
    }

    public abstract String getSqlType();

    public abstract void writeValue(Object value, ContentValues values);

    public abstract Object readValue(Cursor cursor);

    @Override
    public String toString() {
        return name;
    }
}
