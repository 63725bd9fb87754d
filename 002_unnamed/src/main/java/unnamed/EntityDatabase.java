/*
 * Keeps entities of one type in one SQLite table, and the subclass's createTables and
 * upgradeTables own the schema. Reads and writes find their row by matching the key column against
 * the reference's id. save updates that row and inserts only when no row matched. The methods that
 * touch the database directly are synchronized on the helper, so calls from several threads run
 * one at a time. resolveId and bindId treat the first column as a numeric row id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.internal.AbstractEntityList;

/**
 * The SDK's local store of one entity type: a SQLite table "ENTITY_entity" with one row an entity,
 * found by the key column (the entity's id, from its reference); subclasses give the columns and
 * how an entity becomes a row and back. Lists are not kept.
 */
public abstract class EntityDatabase<T extends Resource, L extends EntityListRef<T>> extends SQLiteOpenHelper implements ResourceDiskCache<T> {

    private final String table;
    private final String[] columns;
    private final String keyColumn;

    public EntityDatabase(Context context, String entityName, String databaseName, String[] columns, String keyColumn, int version) {
        super(context, databaseName, null, version);
        // The table name is derived from the entity name: for "route" it is "route_entity".
        this.table = entityName + "_entity";
        this.columns = columns;
        this.keyColumn = keyColumn;
    }

    public static String[] columnsOf(ColumnType[] columns) {
        String[] names = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            names[i] = columns[i].getName();
        }
        return names;
    }

    public static String createTableSql(String table, ColumnType[] columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (int i = 0; i < columns.length; i++) {
            // For columns (id INTEGER, name TEXT) this builds "CREATE TABLE IF NOT EXISTS t (id
            // INTEGER, name TEXT)", with no comma before the first column.
            sql.append(i == 0 ? "" : ", ").append(columns[i].getName()).append(' ').append(columns[i].getSqlType());
        }
        return sql.append(')').toString();
    }

    public abstract void createTables(SQLiteDatabase db);

    public abstract void upgradeTables(SQLiteDatabase db, int oldVersion);

    public abstract ContentValues toContentValues(Entity entity);

    public abstract T fromCursor(Cursor cursor);

    public abstract AbstractEntityList<T, L> createEntityList(int pageSize, long offset, String id);

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeTables(db, oldVersion);
    }

    private static String keyOf(Reference reference) {
        return reference == null ? null : reference.getId();
    }

    @Override
    public synchronized Resource fetch(Reference reference) {
        String key = keyOf(reference);
        // A null reference, or one without an id, finds nothing and the query is not run.
        if (key == null) {
            return null;
        }
        // Only the first matching row is read, and try-with-resources closes the cursor on every
        // path.
        try (Cursor cursor = getReadableDatabase().query(table, columns, keyColumn + " = ?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? fromCursor(cursor) : null;
        }
    }

    /**
     * Keeps the entity in the row of its key, replacing what the row held.
     */
    @Override
    public synchronized void save(Resource t) {
        ContentValues values = toContentValues((Entity) t);
        SQLiteDatabase db = getWritableDatabase();
        // The key is read from the row values, so toContentValues must fill the key column. When
        // zero rows are updated no row existed yet, and the values are inserted.
        if (db.update(table, values, keyColumn + " = ?", new String[]{values.getAsString(keyColumn)}) == 0) {
            db.insert(table, null, values);
        }
    }

    @Override
    public void update(Resource t) {
        save(t);
    }

    @Override
    public synchronized void delete(Reference reference) {
        String key = keyOf(reference);
        if (key != null) {
            getWritableDatabase().delete(table, keyColumn + " = ?", new String[]{key});
        }
    }

    @Override
    public void evict(Reference reference) {
        delete(reference);
    }

    @Override
    public void remove(Resource t) {
        delete(t == null ? null : t.getRef());
    }

    @Override
    public synchronized long resolveId(Reference reference) {
        String key = keyOf(reference);
        if (key == null) {
            return -1;
        }
        // Gives the first column of the matching row as a long, or -1 when the reference has no id
        // or no row matches.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{columns[0]}, keyColumn + " = ?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    @Override
    public long idOf(Resource t) {
        return t == null ? -1 : resolveId(t.getRef());
    }

    @Override
    public synchronized void bindId(long id, Resource t) {
        // Rewrites the row whose first column equals id. When no row matches, nothing is written
        // and no row is added.
        getWritableDatabase().update(table, toContentValues((Entity) t), columns[0] + " = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public EntityList getList(EntityListRef entityListRef) {
        // Lists are never read back from disk, and every list reference gets null.
        return null;
    }

    @Override
    public void saveList(EntityListRef entityListRef, EntityList entityList, boolean z) {
        // Each item is upserted in its own synchronized call, so another thread's writes may fall
        // between items.
        for (int i = 0; i < entityList.getSize(); i++) {
            save((Resource) entityList.get(i));
        }
    }
}
