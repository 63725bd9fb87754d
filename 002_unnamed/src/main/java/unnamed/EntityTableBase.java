/*
 * Caches one entity type in SQLite. The subclass owns the entity table's schema, its row mapping
 * and list building, while this base owns the meta table. SQLiteOpenHelper calls onCreate for a
 * new database and onUpgrade when the version rises. Both steps hand the entity table to the
 * subclass first and then create the meta table. Subclasses can use runScript from createTable or
 * upgradeTable to run SQL files bundled on the class path.
 */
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

    protected final String mEntityTable;
    protected final String mMetaTable;
    protected final List<ColumnType> mColumns;

    public EntityTableBase(Context context, String entityName, String databaseName, List<ColumnType> columns, String primaryKey, int version) {
        super(context, databaseName, null, version);
        this.mEntityTable = entityName;
        // The name is derived from the entity name, so "workout" gives "workout_meta" and each
        // entity keeps its own meta table.
        this.mMetaTable = entityName + "_meta";
        this.mColumns = columns;
    }

    public static List<ColumnType> columnList(ColumnType... columns) {
        // Arrays.asList gives a fixed-size list backed by the array, so add and remove throw.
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
        // An upgrade discards all recorded update times, so after any version bump no row has a
        // write time until it is written again.
        db.execSQL("DROP TABLE IF EXISTS " + mMetaTable);
        createMetaTable(db);
    }

    private void createMetaTable(SQLiteDatabase db) {
        // Because entity_id is the primary key, each entity id has at most one meta row; IF NOT
        // EXISTS makes a repeat call harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + mMetaTable + " (entity_id INTEGER PRIMARY KEY NOT NULL, update_time INTEGER NOT NULL)");
    }

    /**
     * Runs each statement of a SQL script that ships with the code (a class path resource).
     */
    protected void runScript(SQLiteDatabase db, String path, String errorMessage) {
        // The path is resolved from the class path root by the class loader, without a leading
        // slash.
        try (InputStream in = EntityTableBase.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IOException(path + " not found");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Statements are split at every ';' with no regard for quoting, so a script's
            // statements must not contain ';' themselves.
            for (String statement : new String(out.toByteArray(), StandardCharsets.UTF_8).split(";")) {
                // Blank pieces, such as the one after the final ';', are skipped.
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // A missing resource or a read failure becomes an unchecked exception carrying the
            // caller's message; SQL errors from execSQL pass through uncaught.
            throw new IllegalStateException(errorMessage, e);
        }
    }
}
