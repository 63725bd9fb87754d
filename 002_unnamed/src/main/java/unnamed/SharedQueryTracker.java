/*
 * Wraps a Room database's invalidation tracking. The constructor builds an stc tracker from the
 * database, the two table maps and the table names, and routes its invalidations back through
 * notifyInvalidatedObservers on this object. createFlow turns a set of table names into a Flow fed
 * by a tracker task, and tryRefresh runs the tracker's refresh as a suspending step. When
 * pendingHandle is set, it adds a second source to each flow created afterwards.
 */
package unnamed;

import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.Unit;

public final class SharedQueryTracker {
    public final rca database;
    public final String[] tableNames;
    public final stc tracker;
    public final LinkedHashMap observerMap;
    public final ReentrantLock lock;
    public final FactorySupplier refreshAction;
    public final FactorySupplier invalidateAction;
    public final Object monitor;
    public TrackerClient pendingHandle;
    public Intent intent;

    public SharedQueryTracker(
            rca database,
            HashMap primaryMap,
            HashMap secondaryMap,
            String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
        stc createdTracker = new stc(
                database, primaryMap, secondaryMap, tableNames,
                database.getUseTempTrackingTable$room_runtime_release(),
                new MethodReferenceAdapter(1, this, SharedQueryTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, (byte) 3));
        tracker = createdTracker;
        observerMap = new LinkedHashMap();
        lock = new ReentrantLock();
        refreshAction = new FactorySupplier(this, (byte) 26);
        invalidateAction = new FactorySupplier(this, (byte) 27);
        Collections.newSetFromMap(new IdentityHashMap());
        monitor = new Object();
        // Assigned after every other field, so the thunk holding this is installed only once the
        // object's fields are set.
        tracker.k = new DelegatingThunk((byte) 0, this);
    }

    public final Flow2 createFlow(String[] tables) {
        stc tracker = this.tracker;
        // The pair holds a String array and an int array. Both go into the task, and the names
        // also go into the merged flow.
        Pair pair = tracker.n(tables);
        String[] refTables = (String[]) pair.component1();
        int[] resolvedIds = (int[]) pair.component2();

        CoroutineTask task = new CoroutineTask(tracker, resolvedIds, refTables, null, (byte) 20);

        Flow5 flow = new Flow5((byte) 8, task);
        // Read once into a local so that the null check and the use see the same handle.
        TrackerClient handle = this.pendingHandle;
        Flow4 mergeFlow = null;
        // With a client attached, its flow is merged into the result.
        if (handle != null) {
            FlowCollector2 collector = (FlowCollector2) handle.collector;
            mergeFlow = new Flow4(collector, refTables, (byte) 4);
        }

        return mergeFlow != null ? FlowMergeKt.merge(flow, mergeFlow) : flow;
    }

    public final Object tryRefresh(b4c continuation) {
        // Nothing to refresh while in compatibility mode with the database not open.
        if (this.database.inCompatibilityMode$room_runtime_release() && !this.database.isOpenInternal()) {
            return Unit.INSTANCE;
        } else {
            Object result = this.tracker.m(continuation);
            // The suspension marker is passed up unchanged so the caller suspends; any other
            // result is reported as Unit.
            return result == vh2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
