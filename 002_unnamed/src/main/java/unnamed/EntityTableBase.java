package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.internal.AbstractEntityList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * A local cache of one entity type in its own SQLite database: the entity table that the subclass
 * creates, and a meta table that records when each row was last written (update_time, ms).
 */
public abstract class EntityTableBase<E extends Entity, L extends EntityListRef> extends SQLiteOpenHelper {

    protected final Context mContext;
    protected final String mEntityTable;
    protected final String mMetaTable;
    protected final List<ColumnType> mColumns;
    protected final String mPrimaryKey;

    public EntityTableBase(Context context, String entityName, String databaseName, List<ColumnType> columns, String primaryKey, int version) {
        super(context, databaseName, null, version);
        this.mContext = context;
        this.mEntityTable = entityName;
        this.mMetaTable = entityName + "_meta";
        this.mColumns = columns;
        this.mPrimaryKey = primaryKey;
    }

    public static List<ColumnType> columnList(ColumnType... columns) {
        return Arrays.asList(columns);
    }

    public abstract void createTable(SQLiteDatabase db);

    public abstract void upgradeTable(SQLiteDatabase db, int oldVersion);

    public abstract ContentValues toContentValues(Entity entity);

    public abstract Entity toEntity(Cursor cursor);

    public abstract AbstractEntityList createEntityList(int offset, long rank, String orderBy);

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
        createMetaTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeTable(db, oldVersion);
        db.execSQL("DROP TABLE IF EXISTS " + mMetaTable);
        createMetaTable(db);
    }

    private void createMetaTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + mMetaTable + " (entity_id INTEGER PRIMARY KEY NOT NULL, update_time INTEGER NOT NULL)");
    }

    /**
     * Runs each statement of a SQL script that ships with the code (a class path resource).
     */
    protected void runScript(SQLiteDatabase db, String path, String errorMessage) {
        try (InputStream in = EntityTableBase.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IOException(path + " not found");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            for (String statement : new String(out.toByteArray(), StandardCharsets.UTF_8).split(";")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(errorMessage, e);
        }
    }

    /**
     * Writes what the entity keeps outside its row (files named after the local id); none by default.
     */
    public void writeFiles(long localId, Entity entity) {
    }

    /**
     * Stores the entity in place of the row with the same key, records the write time and writes
     * its files; returns its local id.
     */
    @SuppressWarnings("unchecked")
    public synchronized long save(E entity) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            long id = db.insertWithOnConflict(mEntityTable, null, toContentValues(entity), SQLiteDatabase.CONFLICT_REPLACE);
            ContentValues meta = new ContentValues();
            meta.put("entity_id", id);
            meta.put("update_time", System.currentTimeMillis());
            db.insertWithOnConflict(mMetaTable, null, meta, SQLiteDatabase.CONFLICT_REPLACE);
            writeFiles(id, entity);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The entity stored under the key, or null.
     */
    @SuppressWarnings("unchecked")
    public synchronized E fetch(String key) {
        try (Cursor cursor = getReadableDatabase().query(mEntityTable, null, mPrimaryKey + "=?", new String[]{key}, null, null, null, "1")) {
            return cursor.moveToFirst() ? (E) toEntity(cursor) : null;
        }
    }
}
