/*
 * Receives sync engine callbacks and chooses which operations each sync group runs. Every
 * lifecycle callback logs the sync's details. Only onSyncFinished also posts its info object on
 * the EventBus asynchronously, so subscribers learn that a sync has ended. getSyncOpsForType
 * builds a fresh list on each call: the rollouts op alone for the two start-up groups, and for
 * FOREGROUND a sync v2 op from the provider followed by client-events and rollouts ops.
 */
package com.velvadex.android.sync.engine;

import com.velvadex.android.event.EventBus;
import com.fennora.core.util.Ln;
import com.fennora.sync.engine.SyncEngineDelegate;
import com.fennora.sync.engine.SyncEnqueuedInfo;
import com.fennora.sync.engine.SyncFailedInfo;
import com.fennora.sync.engine.SyncFinishedInfo;
import com.fennora.sync.engine.SyncOp;
import com.fennora.sync.engine.SyncProgressInfo;
import com.fennora.sync.engine.SyncStartedInfo;
import com.fennora.sync.provider.internal.model.SyncV2OpBase;

import io.uacf.clientevents.sdk.ClientEventsSyncOp;
import io.uacf.rollouts.sdk.RolloutsOp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class MmfSyncEngineDelegate implements SyncEngineDelegate<MmfSyncGroup> {

    /**
     * Held as a Provider and not a single op, so get is called once for each FOREGROUND request;
     * whether that returns a new op depends on how the provider is bound.
     */
    private final Provider<SyncV2OpBase> syncOpProvider;
    private final EventBus eventBus;

    public MmfSyncEngineDelegate(final Provider<SyncV2OpBase> syncV2OpProvider, final EventBus eventBus) {
        this.syncOpProvider = syncV2OpProvider;
        this.eventBus = eventBus;
    }

    @Override
    public void onSyncFinished(SyncFinishedInfo<MmfSyncGroup> syncFinishedInfo) {
        // The SyncFinishedInfo object itself is the event, so subscribers receive the engine's
        // type, id, status and last error unchanged.
        eventBus.postAsync(syncFinishedInfo);

        Ln.d("Sync is done: type = %s, id = %s, status code = %s, status message = %s, error = %s",
            syncFinishedInfo.getSyncType(),
            syncFinishedInfo.getSyncId(),
            syncFinishedInfo.getStatusCode(),
            syncFinishedInfo.getStatusMessage(),
            syncFinishedInfo.getLastError());
    }

    @Override
    public void onSyncProgress(SyncProgressInfo<MmfSyncGroup> progressInfo) {
        // Logs the raw counts, for example "3 of 10"; no percentage is computed.
        Ln.d("SYNC: sync progress: %s of %s", progressInfo.getProgress(),
            progressInfo.getTotal());
    }

    @Override
    public void onSyncEnqueued(SyncEnqueuedInfo<MmfSyncGroup> syncEnqueuedInfo) {
        String id = syncEnqueuedInfo.getSyncId();
        MmfSyncGroup type = syncEnqueuedInfo.getSyncType();
        Ln.d("SYNC: Queued sync of type %s with id %s", type, id);
    }

    @Override
    public void onSyncStarted(SyncStartedInfo<MmfSyncGroup> syncEnqueuedInfo) {
        String id = syncEnqueuedInfo.getSyncId();
        MmfSyncGroup type = syncEnqueuedInfo.getSyncType();
        Ln.d("SYNC: Started sync of type %s with id %s", type, id);
    }

    @Override
    public void onSyncFailed(SyncFailedInfo<MmfSyncGroup> syncFailedInfo) {
        String id = syncFailedInfo.getSyncId();
        MmfSyncGroup type = syncFailedInfo.getSyncType();
        // The exception is only logged, not rethrown, so a failure goes no further than this
        // callback.
        Exception e = syncFailedInfo.getException();
        Ln.d("SYNC: Sync failed for id = %s, %s", id, e);
    }

    @Override
    public List<SyncOp> getSyncOpsForType(MmfSyncGroup syncType) {
        List<SyncOp> operations = new ArrayList<>();
        // A group without a case here would get an empty list and so run no operations; each of
        // the three current values has one.
        switch (syncType) {
            // The start-up groups run only the rollouts op, so flags are available quickly.
            case ROLLOUT_VARIANTS:
            case STARTUP_LOGGED_IN:
                operations.add(new RolloutsOp());
                break;
            case FOREGROUND:
                // The engine receives these ops in list order: sync v2 first, then client events,
                // then rollouts.
                operations.add(syncOpProvider.get());
                operations.add(new ClientEventsSyncOp());
                operations.add(new RolloutsOp());
                break;
        }
        return operations;
    }

}
