/*
 * Stores autocomplete entries as rows of one table in a per-user SQLite database and rebuilds
 * Autocomplete objects from those rows. Each entry is a query text, a filter value and an entity
 * href. getInstance hands out one shared instance. The public query and delete methods are
 * synchronized on that instance, open the database through the base class, and call close() before
 * returning. Most of them log failures and return a default instead of throwing: an empty list,
 * false, Long.MAX_VALUE or -1.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.autocomplete.Autocomplete;
import com.ua.zenvenix.internal.AbstractEntityList;
import com.ua.zenvenix.internal.LinkListRef;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteTable extends EntityTableBase<Autocomplete, LinkListRef> {

    private final static String ENTITY_NAME = "autocomplete";

    /**
     * Concatenates two literals, so the database is always named "uasdk_user_autocomplete".
     */
    private final static String AUTOCOMPLETE_DATABASE_NAME = "uasdk_user_" + ENTITY_NAME;

    /**
     * Passed to the base class as the schema version; upgradeTable ignores the old version and
     * rebuilds the table, so stored entries do not survive an upgrade.
     */
    private final static int AUTOCOMPLETE_DATABASE_VERSION = 3;

    private static AutocompleteTable instance;

    /**
     * The numbers 0 to 3 given to the columns follow their order in ALL_COLUMNS, and the key of
     * LOCAL_ID is what the constructor passes on as the primary key.
     */
    public static final ColumnType<Long> LOCAL_ID = new LongPrimaryKeyColumn(0, "_id");

    public static final ColumnType<String> QUERY_TEXT = new TextColumn(1, "query_text");

    public static final ColumnType<Autocomplete.Filter> FILTER = new EnumColumn<>(2, "filter", Autocomplete.Filter.class);

    public static final ColumnType<String> ENTITY_HREF = new TextColumn(3, "entity_href");

    private final static ColumnType[] ALL_COLUMNS = {LOCAL_ID, QUERY_TEXT, FILTER, ENTITY_HREF};


    public AutocompleteTable(Context context) {
        super(context, ENTITY_NAME, AUTOCOMPLETE_DATABASE_NAME, columnList(ALL_COLUMNS), LOCAL_ID.getPrimaryKey(), AUTOCOMPLETE_DATABASE_VERSION);
    }

    /**
     * Built lazily on the application context, so the shared table holds no Activity; every later
     * call returns that first instance, whatever context it is given.
     */
    public static AutocompleteTable getInstance(Context context) {
        AutocompleteTable autocompleteTable = instance;
        if (autocompleteTable == null) {
            autocompleteTable = new AutocompleteTable(context.getApplicationContext());
            instance = autocompleteTable;
        }
        return autocompleteTable;
    }


    @Override
    public final void createTable(SQLiteDatabase db) {
        // The schema comes from this SQL script, not from the column constants, so the script must
        // create the same column names the constants use.
        runScript(db, "cache/user/1_autocomplete_create_table.sql", "Fatal error, unable to initialize autocomplete table for user database.");
    }

    @Override
    public final void upgradeTable(SQLiteDatabase db, int oldVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + mEntityTable);
        createTable(db);
    }

    /**
     * LOCAL_ID is not written, so these values never set or change the _id column.
     */
    @Override
    public final ContentValues toContentValues(Entity entity) {
        Autocomplete autocomplete = (Autocomplete) entity;
        ContentValues values = new ContentValues();
        QUERY_TEXT.writeValue(autocomplete.getQueryText(), values);
        FILTER.writeValue(autocomplete.getFilter(), values);
        ENTITY_HREF.writeValue(autocomplete.getEntityHref(), values);
        return values;
    }

    /**
     * Reads all four columns of the row the cursor points at; it is static so every query here can
     * map rows without an instance.
     */
    public static Autocomplete fromCursor(Cursor cursor) {
        Autocomplete autocomplete = new Autocomplete();
        autocomplete.setLocalId((Long) LOCAL_ID.readValue(cursor));
        autocomplete.setQueryText((String) QUERY_TEXT.readValue(cursor));
        autocomplete.setFilter((Autocomplete.Filter) FILTER.readValue(cursor));
        autocomplete.setEntityHref((String) ENTITY_HREF.readValue(cursor));
        return autocomplete;
    }

    @Override
    public final com.ua.zenvenix.Entity toEntity(Cursor cursor) {
        return fromCursor(cursor);
    }

    @Override
    public final AbstractEntityList createEntityList(int offset, long rank, String orderBy) {
        return null;
    }

    /**
     * A non-null filter deletes only rows whose filter column equals filter.toString(), and null
     * deletes every row. The transaction is marked successful only after the delete returns, so a
     * failed delete is rolled back by endTransaction. Exceptions are logged and swallowed; any
     * other Throwable still ends the transaction and closes the database before it is rethrown.
     */
    public final synchronized void deleteByFilter(Autocomplete.Filter filter) {
        SQLiteDatabase db = null;
        try {
            try {
                db = getWritableDatabase();
                db.beginTransaction();
                int deletedCount = filter != null ? db.delete(mEntityTable, FILTER + "=?", new String[]{filter.toString()}) : db.delete(mEntityTable, null, null);
                Logger.debug("Number of deleted rows: " + deletedCount);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.error("Failed to update the cache after delete", e);
            }
        } catch (Throwable th) {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception endTransactionException) {
                    Logger.error("Failed to end transaction.", endTransactionException);
                }
            }
            close();
            throw th;
        }
        if (db != null) {
            try {
                db.endTransaction();
            } catch (Exception endTransactionException) {
                Logger.error("Failed to end transaction.", endTransactionException);
            }
        }
        close();
    }

    /**
     * Wrapping the filter text in % makes LIKE match every stored filter that contains it, so rows
     * of any filter whose text includes this one come back too. The "%%" pattern on query text
     * only drops rows whose query text is NULL. On failure the rows read so far are returned.
     */
    public final synchronized List<Autocomplete> loadMatching(Autocomplete.Filter filter) {
        List<Autocomplete> autocompletes = new ArrayList<>(10);

        Cursor c = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String where = QUERY_TEXT + " LIKE ? AND " + FILTER + " LIKE ? ";
            c = db.query(mEntityTable, null, where, new String[]{"%%", "%" + filter.toString() + "%"}, null, null, null, null);
            while (c.moveToNext()) {
                autocompletes.add(fromCursor(c));
            }
        } catch (Throwable ex) {
            Logger.error("Unable to get entity.", ex);
        } finally {
            if (c != null) {
                c.close();
            }
            close();
        }
        return autocompletes;
    }

    /**
     * True when at least one row's entity_href equals href exactly. The null check runs before the
     * try, so its failure reaches the caller; a failing query is logged and gives false.
     */
    public final synchronized boolean existsByHref(String href) {
        Cursor cursor = null;
        boolean exists = false;
        SQLiteDatabase db = null;
        SdkInitializer.checkNotNull(href, "Autocomplete Href");
        try {
            db = this.getReadableDatabase();
            cursor = db.query(mEntityTable, null, ENTITY_HREF + "=?", new String[]{href}, null, null, null, null);
            exists = cursor.moveToFirst();
        } catch (Throwable ex) {
            Logger.error("Unable to look for autocomplete.", ex);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return exists;
    }

    /**
     * A non-null filter counts only exact matches of filter.toString(), unlike the substring match
     * in loadMatching, and null counts the whole table; a failure is logged and gives false.
     */
    public final synchronized boolean hasEntries(Autocomplete.Filter filter) {

        boolean hasEntries = false;
        Cursor c = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            c = filter != null ? db.rawQuery("SELECT COUNT(*) FROM " + mEntityTable + " WHERE " + FILTER + "=?", new String[]{filter.toString()}) : db.rawQuery("SELECT COUNT(*) FROM " + mEntityTable, null);
            c.moveToFirst();
            if (c.getInt(0) > 0) {
                hasEntries = true;
            } else {
                hasEntries = false;
            }

        } catch (Throwable ex) {
            Logger.error("Unable to get autocomplete count.", ex);
        } finally {
            if (c != null) {
                c.close();
            }
            close();
        }
        return hasEntries;
    }

    /**
     * Joins the metadata table to this table on entity_id = _id, takes the newest update_time and
     * subtracts it from the current time. For example, a newest update_time of 1,000,000 read at
     * 1,060,000 gives 60,000. Null filter keeps all rows. A failed query or no row leaves
     * Long.MAX_VALUE.
     */
    public final synchronized long getLastSyncedAge(Autocomplete.Filter filter) {
        Cursor cursor = null;
        long age = Long.MAX_VALUE;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String extra = filter != null ? " WHERE " + mEntityTable + "." + FILTER + " like ?" : "";
            String[] args = filter != null ? new String[]{"%" + filter.toString() + "%"} : null;
            String select = "SELECT MAX(" + mMetaTable + ".update_time) " + " FROM " + mMetaTable + " INNER JOIN " + mEntityTable + " ON " + mEntityTable + "." + LOCAL_ID + "=" + mMetaTable + ".entity_id" + extra;
            cursor = db.rawQuery(select, args);
            if (cursor.moveToFirst()) {
                long lastUpdateTime = cursor.getLong(0);
                age = System.currentTimeMillis() - lastUpdateTime;
            }
        } catch (Exception e) {
            Logger.error("Unable to get last synced time.", e);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return age;
    }

    /**
     * Returns the _id of the first row whose query text and filter both match exactly, or -1 when
     * none does; filter must not be null. Opening the database and querying sit outside the try,
     * so their failures reach the caller.
     */
    public final synchronized long getLocalId(String queryText, Autocomplete.Filter filter) {
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.query(mEntityTable, new String[]{"_id"},
                QUERY_TEXT + "=? AND " + FILTER + "=?",
                new String[]{queryText, filter.toString()},
                null, null, null, "1");
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            Logger.warn("Error getting localId", e);
        } finally {
            cursor.close();
        }

        return -1; // Not found
    }
}
