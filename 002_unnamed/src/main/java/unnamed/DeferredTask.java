/*
 * One deferred action type serving four unrelated interfaces through shared target, payload, extra
 * and delay fields. The constructor decides which method may be called, because each method casts
 * the fields to its own types and a mismatch throws ClassCastException. The Uploader constructor
 * (kind 3) serves execute. The Didomi constructor (kind 4) serves call. The general constructor is
 * the only one that can supply the types scheduleWith and writeNativeSession need.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DeferredTask implements ProviderHandler, CompleterScheduler, TaskCallable, DidomiCallable {

    public final byte kind;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final long delayMillis;

    public DeferredTask(Uploader target, Iterable payload, EventContext extra, long delayMillis) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.delayMillis = delayMillis;
    }
    public DeferredTask(io.didomi.sdk.nd payload, io.didomi.sdk.md extra, String target, long delayMillis) {
        this.kind = 4;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
        this.delayMillis = delayMillis;
    }

    public DeferredTask(Object target, Object payload, long delayMillis, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.delayMillis = delayMillis;
        this.extra = extra;
    }

    @Override
    public ScheduledFuture scheduleWith(FutureCompleter completer) {
        DelegatingScheduler executor;
        // Kind 1 treats payload as a Runnable, and every other kind treats it as a Callable. In
        // both cases delayMillis is read in the TimeUnit stored in extra, so it is not necessarily
        // milliseconds, and the completer goes to the wrapper.
        switch (this.kind) {
            case 1: {
                Runnable runnable = (Runnable) this.payload;
                TimeUnit unit = (TimeUnit) this.extra;
                executor = (DelegatingScheduler) this.target;
                return executor.scheduler.schedule(new CompletingRunnable(executor, runnable, completer, (byte) 1), delayMillis, unit);
            }
            default: {
                Callable callable = (Callable) payload;
                TimeUnit unit = (TimeUnit) this.extra;
                executor = (DelegatingScheduler) this.target;
                return executor.scheduler.schedule(new CompletingCallable(executor, callable, completer, (byte) 2), delayMillis, unit);
            }
        }
    }

    @Override
    public void call() {
        // Fields go out in the same order as the Didomi constructor's parameters: payload, extra,
        // target, delayMillis.
        io.didomi.sdk.nd.b((io.didomi.sdk.nd) this.payload, (io.didomi.sdk.md) this.extra, (String) this.target, this.delayMillis);
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.target;
        Iterable iterable = (Iterable) this.payload;
        EventContext eventContext = (EventContext) this.extra;
        SQLiteEventStore eventStore = (SQLiteEventStore) uploader.c;
        // An empty iterable skips the attempt-count update, but the next request time below is
        // still written.
        if (iterable.iterator().hasNext()) {
            // The statement adds one to num_attempts for each matching row, with the IN clause
            // text produced by SQLiteEventStore.m.
            final StringBuilder query = new StringBuilder("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ");
            query.append(SQLiteEventStore.m(iterable));
            final String sql = query.toString();
            eventStore.d(new StoreLambda(eventStore, sql, (byte) 27));
        }
        // Example: if uploader.g.a() returns 1000 and delayMillis is 500, then 1500 is stored for
        // eventContext.
        final long nextRequestTime = uploader.g.a() + this.delayMillis;
        eventStore.d(new NextRequestTimeUpdate(nextRequestTime, eventContext));
        return null;
    }

    @Override
    public void writeNativeSession(ComponentProvider provider) {
        // Both target and payload must be Strings here, and delayMillis is passed through as the
        // third argument.
        String sessionId = (String) this.target;
        String generator = (String) this.payload;
        StaticSessionData staticSessionData = (StaticSessionData) this.extra;
        CrashlyticsNativeComponentDeferredProxy.a(sessionId, generator, this.delayMillis, staticSessionData, provider);
    }
}
