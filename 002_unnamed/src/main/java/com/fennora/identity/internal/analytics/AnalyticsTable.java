/*
 * Keeps analytics events as a queue in an SQLite table. Each event is serialized to JSON with
 * lower-case-underscore field names and stored with a format version number. next reads a batch of
 * raw JSON strings and deletes rows whose JSON is empty or no longer maps to an event.
 * removeOldest deletes the rows with the lowest autoincrement ids once a batch has been handled.
 */
package com.fennora.identity.internal.analytics;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.FieldNamingPolicy;
import com.fennora.core.database.DatabaseTableImpl;
import com.fennora.core.database.SQLiteDatabaseWrapper;
import com.fennora.core.util.CollectionUtils;
import com.fennora.core.util.Ln;
import com.fennora.core.util.Strings;
import com.fennora.identity.internal.mapping.GsonObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsTable extends DatabaseTableImpl {

    /**
     * This version number is written into every row beside the JSON.
     */
    private static final int CURRENT_JSON_VERSION = 1;

    /**
     * Used only by insert. The read path builds its own mapper with the same settings.
     */
    private GsonObjectMapper mapper = new GsonObjectMapper(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).withType(UacfAnalyticsEvent.class);

    private static final String TABLE_NAME = "events";

    private interface Columns {
        String ID = "_id";
        String EVENT_JSON = "event_json";
        String EVENT_JSON_VERSION = "event_json_version";
    }

    public AnalyticsTable(SQLiteDatabaseWrapper db) {
        super(db, TABLE_NAME);
    }

    @Override
    public void onCreate() {
        // The autoincrement id follows insertion order, and removeOldest relies on that order.
        createTable(
                Columns.ID + " integer primary key autoincrement",
                Columns.EVENT_JSON + " text not null",
                Columns.EVENT_JSON_VERSION + " integer"
        );
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion) {
        // Nothing yet.
    }

    public void insert(UacfAnalyticsEvent event) {
        if (event == null) {
            throw new IllegalArgumentException("Argument 'event' must not be null");
        }

        ContentValues cv = new ContentValues();
        cv.put(Columns.EVENT_JSON, mapper.reverseMap(event));
        cv.put(Columns.EVENT_JSON_VERSION, CURRENT_JSON_VERSION);
        insertData(cv);
    }

    /**
     * The count is formatted straight into LIMIT. For example, with ids 5, 6 and 9 stored,
     * removeOldest(2) deletes 5 and 6, and removeOldest(0) deletes nothing.
     */
    public void removeOldest(int numberToRemove) {

        String sql = String.format(
                "DELETE from %1$s WHERE %2$s in (SELECT %2$s FROM %1$s ORDER BY %2$s ASC LIMIT %3$s)",
                TABLE_NAME, Columns.ID,
                numberToRemove
        );
        execSQL(sql);
    }

    public void clear() {
        String sql = String.format("DELETE from %1$s", TABLE_NAME);
        execSQL(sql);
    }


    /**
     * Returns the stored JSON strings, not parsed events. Corrupt rows are dropped during the
     * read, so the list can be shorter than num even when more rows exist.
     */
    public List<String> next(int num) {
        String sql = String.format("SELECT * from %s LIMIT %s", TABLE_NAME, num);
        Cursor fromDb = super.rawQuery(sql);
        return parseEventsAndCloseCursor(fromDb);
    }

    private List<String> parseEventsAndCloseCursor(Cursor fromDb) {
        List<String> out = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        try {
            int idIndex = fromDb.getColumnIndexOrThrow(Columns.ID);
            int jsonIndex = fromDb.getColumnIndexOrThrow(Columns.EVENT_JSON);
            GsonObjectMapper mapper = new GsonObjectMapper(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).withType(UacfAnalyticsEvent.class);

            while (fromDb.moveToNext()) {
                String json = fromDb.getString(jsonIndex);

                // An empty string, or JSON that fails to map to an event, counts as corrupt.
                UacfAnalyticsEvent event = Strings.notEmpty(json) ? (UacfAnalyticsEvent) mapper.tryMapFrom(json) : null;

                if (event != null) {
                    out.add(json);
                } else {
                    Ln.e("ANALYTICS: event is corrupt, skip it");
                    ids.add(fromDb.getLong(idIndex));
                }
            }
        } finally {
            // The cursor is closed before the deletes run. Because this is a finally block, rows
            // collected so far are removed even if reading throws.
            fromDb.close();
            removeIds(ids);
        }
        return out;
    }

    private void removeIds(List<Long> ids) {
        if (CollectionUtils.notEmpty(ids)) {
            for (Long id : ids) {
                // Each corrupt row is deleted with its own call.
                deleteData(Columns.ID + " = ?", id);
            }
        }
    }
}
