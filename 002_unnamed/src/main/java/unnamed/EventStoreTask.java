/*
 * Runs one of two event store operations on the Uploader's SQLite store for a single transport
 * context, chosen by the type byte given at construction. Type 0 reports whether any event row
 * exists for that context. Every other type passes an EventStoreFunction to the store's d method
 * and returns the result as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class EventStoreTask implements TaskCallable {
    public final byte type;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public EventStoreTask(Uploader uploader, TransportContext transportContext, byte type) {
        this.type = type;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        byte type = this.type;
        TransportContext transportContext = this.transportContext;
        Uploader uploader = this.uploader;
        switch (type) {
            case 0: {
                // Whether any event is still stored for this transport context.
                SQLiteEventStore eventStore = (SQLiteEventStore) uploader.c;
                SQLiteDatabase database = eventStore.a();
                // The context-id lookup and the events query run inside one transaction, so both
                // see the same state.
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    // A context with no id yields false without touching the events table.
                    Long contextId = SQLiteEventStore.c(database, transportContext);
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first match; moveToNext is true only when a row
                        // came back, so the answer is true or false, never a count.
                        Cursor rawQuery = eventStore.a().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            hasEvents = Boolean.valueOf(rawQuery.moveToNext());
                        } finally {
                            // The cursor is closed in finally, so it is released even if reading
                            // it throws.
                            rawQuery.close();
                        }
                    }
                    // The transaction is marked successful only if no step threw. endTransaction
                    // in the finally block always ends it.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return hasEvents;
            }
            default: {
                // Every type other than 0 falls here, so an unknown byte is not rejected.
                SQLiteEventStore eventStore = (SQLiteEventStore) uploader.c;
                return (Iterable) eventStore.d(new EventStoreFunction(eventStore, transportContext, (byte) 28));
            }
        }
    }
}
