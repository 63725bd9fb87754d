/*
 * Callback object that implements several callback interfaces and carries three untyped captured
 * values; their meaning depends on which interface method runs and, for call and apply, on the
 * kind byte. It covers Didomi calls, a media load-started dispatch, a timer-driven characteristic
 * notification, saving and announcing a Firebase Messaging token, Firebase Remote Config
 * activation, and the transport-event SQLite store: reading events, inserting an event and
 * assembling metrics. execute links the last of these: it wraps the store, event and context in a
 * kind-9 instance, passes it to the store's d method and then schedules an upload. Each instance
 * must be built with the value types its chosen method casts to, or that method fails with
 * ClassCastException.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.functionalinterfaces.DidomiVendorStatusListener;
import io.didomi.sdk.lifecycle.DidomiLifecycleHandler$createLifecycleObserver$lifecycleObserver$1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.logging.Logger;

public final class TaggedCallback4 implements TimerCallback, TaskCallable, DidomiCallable, SuccessContinuation, Continuation, ValueConsumer, StoreFunction, EventListener {
    /**
     * first, second and third are typed only by the casts in each method; for example, apply
     * always treats first as the SQLiteEventStore.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Chooses the branch in call (2 versus anything else) and in apply (8, 9 or anything else);
     * the other methods ignore it.
     */
    public final byte kind;
    public TaggedCallback4(Object first, Object second, Object third, byte b) {
        this.kind = b;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public void call() throws DidomiNotReadyException {
        switch (this.kind) {
            case 2: {
                Didomi.b( (Didomi) this.first, (String) this.second, (DidomiVendorStatusListener) this.third);
                return;
            }
            default: {
                DidomiLifecycleHandler$createLifecycleObserver$lifecycleObserver$1.b( (WeakReference) this.first, (DidomiLifecycleHandler$createLifecycleObserver$lifecycleObserver$1) this.second, (Didomi) this.third);
            }
        }
    }
    @Override
    public void accept(Object object) {
        MediaSourceEventDispatcher mediaSourceEventDispatcher = (MediaSourceEventDispatcher) this.first;
        SelectionKey selectionKey = (SelectionKey) this.second;
        MediaLoadPayload mediaLoadPayload = (MediaLoadPayload) this.third;
        StreamLoadListener object2 = (StreamLoadListener) object;
        object2.onLoadStarted( mediaSourceEventDispatcher.windowIndex, selectionKey, mediaLoadPayload);
    }
    @Override
    public void timerEventTriggered() {
        ServiceResult serviceResult = (ServiceResult) this.second;
        WriteCallback writeCallback = (WriteCallback) this.first;
        ((CharacteristicCallback) writeCallback).onCharacteristicChanged(serviceResult.sessionId, ((TimerResponseHandler) this.third).buffer);
    }
    @Override
    public Task then(Object object) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        String str = (String) this.second;
        TokenEntry tokenEntry = (TokenEntry) this.third;
        String token = (String) object;
        TokenStore tokenStore = FirebaseMessaging.c( firebaseMessaging.b);
        String string = firebaseMessaging.d();
        String string2 = firebaseMessaging.i.getAppVersion();
        // The store is locked while its preferences are written; commit writes synchronously, and
        // a null encoding leaves the stored entry unchanged.
        synchronized (tokenStore) {
            String encoded = TokenEntry.encodeToken( System.currentTimeMillis(), token, string2);
            if (encoded != null) {
                SharedPreferences.Editor editor = tokenStore.preferences.edit();
                editor.putString(TokenStore.createTokenKey(string, str), encoded);
                editor.commit();
            }
        }
        // A token is announced when there was no previous entry or the new token differs from it;
        // an unchanged token is only re-saved.
        if (tokenEntry == null || !token.equals(tokenEntry.token)) {
            FirebaseAppHandle app = firebaseMessaging.a;
            app.ensureActive();
            // Only the app named "[DEFAULT]" sends the NEW_TOKEN intent; tokens for other apps are
            // saved but not announced.
            if ("[DEFAULT]".equals(app.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    app.ensureActive();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.name);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new IntentProcessor(firebaseMessaging.b, (byte) 1).process(intent);
            }
        }
        // Resolves with the new token whether or not it was saved or announced.
        return Tasks.forResult(token);
    }
    @Override
    public Object then(Task task) {
        Task task22;
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.first;
        Task task2 = (Task) this.second;
        task = (Task) this.third;
        firebaseRemoteConfig.getClass();
        // A failed fetch or a null fetch result gives FALSE without touching the cache.
        if (task2.isSuccessful() && task2.getResult() != null) {
            ConfigSnapshot fetchedConfig = (ConfigSnapshot) task2.getResult();
            // If the activated-config task failed, the code falls through and activates the
            // fetched snapshot.
            if (!task.isSuccessful()) {
            } else {
                task22 = task;
                ConfigSnapshot activatedConfig = (ConfigSnapshot) task22.getResult();
                // Matching fetch stamps mean the fetched snapshot is the one already activated, so
                // FALSE is returned and nothing is written.
                if (activatedConfig != null && fetchedConfig.fetchStamp.equals(activatedConfig.fetchStamp)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            ConfigCache configCache = firebaseRemoteConfig.d;
            ExecutorService executor = configCache.executor;
            // Chain: CacheCallable runs on the cache executor, CacheContinuation runs on the same
            // executor after success, and ActivationContinuation runs on firebaseRemoteConfig.b to
            // produce the final result.
            task = Tasks.call(executor, new CacheCallable(configCache, fetchedConfig, (byte) 0)).onSuccessTask(executor, new CacheContinuation(configCache, fetchedConfig, (byte)7)).continueWith(firebaseRemoteConfig.b, new ActivationContinuation(firebaseRemoteConfig));
            return task;
        }
        return Tasks.forResult( Boolean.FALSE);
    }
    @Override
    public Object apply(Object object) {
        final byte b2 = this.kind;
        final LogEventDropReason cacheFull = LogEventDropReason.CACHE_FULL;
        final Object third = this.third;
        final Object second = this.second;
        final SQLiteEventStore sQLiteEventStore2 = (SQLiteEventStore)this.first;
        switch (b2) {
            // Turns event rows into StoredEventRecords added to the list in second, all tagged
            // with the context in third. Columns: 0 id, 1 transport name, 2 event time, 3 uptime,
            // 4 encoding name, 5 inline payload, 6 nullable code, 7 inline flag.
            case 8: {
                final ArrayList arrayList2 = (ArrayList)second;
                final EventTransportContext transportContext = (EventTransportContext)third;
                final Cursor cursor = (Cursor)object;
                PayloadEncoding f = SQLiteEventStore.f;
                while (cursor.moveToNext()) {
                    final long id = cursor.getLong(0);
                    // A nonzero column 7 means the payload is stored in the row itself; zero means
                    // it is in event_payloads.
                    final int i7 = cursor.getInt(7) != 0 ? 1 : 0;
                    final Container container = new Container();
                    container.metadata = new HashMap<>();
                    String str = cursor.getString(1);
                    // A row without a transport name stops the loop, so later rows are never read.
                    if (str == null) {
                        NullValueErrors.fail("Null transportName");
                        break;
                    }
                    container.transportName = str;
                    container.eventMillis = cursor.getLong(2);
                    container.uptimeMillis = cursor.getLong(3);
                    if (i7 != 0) {
                        String string3 = cursor.getString(4);
                        // A null encoding name falls back to SQLiteEventStore.f.
                        EncodedBytes payload = new EncodedBytes((string3 == null ? SQLiteEventStore.f : new PayloadEncoding(string3)), cursor.getBlob(5));
                        container.payload = payload;
                    } else {
                        String string3 = cursor.getString(4);
                        PayloadEncoding encoding = string3 == null ? SQLiteEventStore.f : new PayloadEncoding(string3);
                        // Chunks are read in sequence_num order, matching the order they were
                        // written in, and concatenated; chunks of 4, 4 and 2 bytes fill a 10-byte
                        // array at offsets 0, 4 and 8.
                        Cursor payloadCursor = sQLiteEventStore2.a()
                                .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                new String[]{String.valueOf(id)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            PayloadEncoding f1 = SQLiteEventStore.f;
                            ArrayList chunks = new ArrayList<>();
                            int totalLength = 0;
                            while (payloadCursor.moveToNext()) {
                                byte[] blob = payloadCursor.getBlob(0);
                                chunks.add(blob);
                                totalLength += blob.length;
                            }
                            bytes = new byte[totalLength];
                            int offset = 0;
                            for (int i = 0; i < chunks.size(); i++) {
                                byte[] chunk = (byte[]) chunks.get(i);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // The payload cursor is closed even if reading a chunk throws.
                            payloadCursor.close();
                        }
                        container.payload = new EncodedBytes(encoding, bytes);
                    }
                    // The code is set only when column 6 is not SQL NULL.
                    if (!cursor.isNull(6)) {
                        container.code = cursor.getInt(6);
                    }
                    TransportEvent event = container.build();
                    arrayList2.add(new StoredEventRecord(id, transportContext, event));
                }
                // Results reach the caller only through the list in second.
                return null;
            }
            // Inserts one event: second is the event, third its context, and the argument the
            // database to write to. Returns the new events row id, or -1 when storage is full.
            case 9: {
                final TransportEvent event = (TransportEvent)second;
                final EncodedBytes payload = event.payload;
                String string2 = event.transportName;
                final EventTransportContext transportContext2 = (EventTransportContext)third;
                final SQLiteDatabase sQLiteDatabase = (SQLiteDatabase)object;
                PayloadEncoding f = SQLiteEventStore.f;
                Integer zero = 0;
                // Used size is page_size × page_count, for example 4096 × 2500 = 10,240,000 bytes.
                // At or above maxStorageBytes, one CACHE_FULL drop is recorded through h for this
                // transport name and nothing is inserted.
                long pageCount = sQLiteEventStore2.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes = sQLiteEventStore2.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                StoreConfig config = (StoreConfig) sQLiteEventStore2.d;
                Long result;
                if (usedBytes >= config.maxStorageBytes) {
                    sQLiteEventStore2.h(1L, cacheFull, string2);
                    result = -1L;
                } else {
                    // The context's existing row id from c is reused; otherwise a
                    // transport_contexts row is inserted with next_request_ms 0 and the extras
                    // Base64-encoded with flag 0 when present.
                    Long l6 = SQLiteEventStore.c(sQLiteDatabase, transportContext2);
                    long l4;
                    if (l6 != null) {
                        l4 = l6;
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("backend_name", transportContext2.backendName);
                        contentValues.put("priority", Integer.valueOf(PriorityValues.getPriorityValue(transportContext2.priority)));
                        contentValues.put("next_request_ms", zero);
                        byte[] extras = transportContext2.extras;
                        if (extras != null) {
                            contentValues.put("extras", Base64.encodeToString(extras, 0));
                        }
                        l4 = sQLiteDatabase.insert("transport_contexts", null, contentValues);
                    }
                    int maxBlobSize = config.maxBlobSize;
                    byte[] arr = payload.bytes;
                    // Payloads up to maxBlobSize bytes stay in the events row; larger ones leave
                    // an empty payload there and go to event_payloads.
                    boolean inline = arr.length <= maxBlobSize;
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("context_id", Long.valueOf(l4));
                    contentValues2.put("transport_name", string2);
                    contentValues2.put("timestamp_ms", Long.valueOf(event.eventMillis));
                    contentValues2.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                    contentValues2.put("payload_encoding", payload.encoding.name);
                    contentValues2.put("code", event.code);
                    contentValues2.put("num_attempts", zero);
                    contentValues2.put("inline", Boolean.valueOf(inline));
                    contentValues2.put("payload", inline ? arr : new byte[0]);
                    long l10 = sQLiteDatabase.insert("events", null, contentValues2);
                    if (!inline) {
                        // Payloads above the inline limit are stored in numbered chunks
                        int chunkCount = (int) Math.ceil((double) arr.length / maxBlobSize);
                        // With maxBlobSize 4 and a 10-byte payload, ceil(2.5) gives 3 chunks,
                        // covering bytes [0,4), [4,8) and [8,10), with sequence_num 1 to 3.
                        for (int i6 = 1; i6 <= chunkCount; i6++) {
                            byte[] chunk = Arrays.copyOfRange(arr, (i6 - 1) * maxBlobSize, Math.min(i6 * maxBlobSize, arr.length));
                            ContentValues contentValues3 = new ContentValues();
                            contentValues3.put("event_id", Long.valueOf(l10));
                            contentValues3.put("sequence_num", Integer.valueOf(i6));
                            contentValues3.put("bytes", chunk);
                            sQLiteDatabase.insert("event_payloads", null, contentValues3);
                        }
                    }
                    // Each metadata entry becomes its own event_metadata row keyed by the new
                    // event id.
                    for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(l10));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        sQLiteDatabase.insert("event_metadata", null, metadataValues);
                    }
                    result = l10;
                }
                return result;
            }
            // Builds the metrics report. Cursor rows (log source, reason code, count) are grouped
            // by source into the map in second and added to the builder in third.
            default: {
                HashMap map = (HashMap) second;
                MetricsBuilder builder = (MetricsBuilder) third;
                ArrayList sourceMetrics = (ArrayList) builder.logSourceMetrics;
                Cursor cursor = (Cursor) object;
                PayloadEncoding f = SQLiteEventStore.f;
                sQLiteEventStore2.getClass();
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    LogEventDropReason reason = LogEventDropReason.REASON_UNKNOWN;
                    // Codes 1 to 6 map to named reasons, 0 stays REASON_UNKNOWN, and any other
                    // code is logged and also treated as REASON_UNKNOWN.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = LogEventDropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = cacheFull;
                        } else if (reasonCode == 3) {
                            reason = LogEventDropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = LogEventDropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = LogEventDropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = LogEventDropReason.SERVER_ERROR;
                        } else {
                            ComposeStateFactory.log("SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    reasonCode);
                        }
                    }
                    long count = cursor.getLong(2);
                    // The first row seen for a source creates its list, so later rows for the same
                    // source append to it.
                    if (!map.containsKey(string)) {
                        map.put(string, new ArrayList<>());
                    }
                    ((List) map.get(string)).add(new DroppedEventCount(count, reason));
                }
                // Each source becomes a NamedItemList wrapping an unmodifiable view of its counts,
                // appended to the builder's logSourceMetrics.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    int initMarker = NamedItemList.initMarker;
                    new ArrayList<>();
                    String key = (String) entry.getKey();
                    List list = Collections.unmodifiableList((List) entry.getValue());
                    sourceMetrics.add(new NamedItemList(key, list));
                }
                // The last upload time is read inside a transaction, and TimeWindowReader turns it
                // into a window ending at the current clock time.
                long now = sQLiteEventStore2.b.getTime();
                SQLiteDatabase database = sQLiteEventStore2.a();
                database.beginTransaction();
                UploadTimeWindow timeWindow;
                try {
                    PayloadEncoding f1 = SQLiteEventStore.f;
                    timeWindow = (UploadTimeWindow) SQLiteEventStore.u(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]), new TimeWindowReader(now));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                builder.timeWindow = timeWindow;
                // Storage usage pairs the current size (page size × page count) with the maximum
                // from StoreConfigDefaults.DEFAULT.
                long pageCount = sQLiteEventStore2.a().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes = sQLiteEventStore2.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long maxBytes = StoreConfigDefaults.DEFAULT.maxStorageBytes;
                StorageUsage storageUsage = new StorageUsage(usedBytes, maxBytes);
                builder.storageMetrics = new StorageMetricsHolder(storageUsage);
                // The namespace is taken from the store's supplier e when the report is built.
                builder.namespace = (String) sQLiteEventStore2.e.get();
                return new MetricsReport((UploadTimeWindow) builder.timeWindow, Collections.unmodifiableList(sourceMetrics),
                        (StorageMetricsHolder) builder.storageMetrics, (String) builder.namespace);
            }
        }
    }
    @Override
    public Object execute() {
        DefaultScheduler scheduler = (DefaultScheduler) this.first;
        EventTransportContext context = (EventTransportContext) this.second;
        TransportEvent event = (TransportEvent) this.third;
        Logger f = DefaultScheduler.f;
        SQLiteEventStore store = (SQLiteEventStore) scheduler.d;
        EventPriority priority = context.priority;
        String name = event.transportName;
        String backendName = context.backendName;
        // Logs at debug level only, and only when the tag allows it.
        if (Log.isLoggable("TRuntime.SQLiteEventStore", 3)) {
            Log.d("TRuntime.SQLiteEventStore",
                    "Storing event with priority=" + priority + ", name=" + name + " for destination " + backendName);
        }
        store.d(new TaggedCallback4(store, event, context, (byte) 9));
        ((UploadScheduler) scheduler.a).schedule(context, 1, false);
        return null;
    }
    @Override
    public void processEvent(Event event) {
        VideoDisplayComponent.b( (VideoDisplayComponent) this.first, (Video) this.second, (Source) this.third, event);
    }
}
