/*
 * Bridges sync requests from SyncDataConsumer into the base scheduler. Enqueue requests go to
 * enqueue one group at a time with their callback, other requests go to debounceSyncTypes as one
 * batch, and periodic requests go to schedulePeriodicSyncIfNecessary. Each request is wrapped in
 * an event object and then unwrapped by the matching public handler.
 */
package com.velvadex.android.sync.engine;

import com.fennora.sync.engine.SyncEngine;
import com.fennora.sync.engine.SyncSchedulerImplBase;
import com.velvadex.android.dataconsumer.consumers.SyncDataConsumer;
import com.velvadex.android.dataconsumer.consumers.SyncDataListener;

import java.util.List;

/**
 * Turns sync requests from the SyncDataEmitter into scheduler calls.
 */
public class MmfSyncScheduler extends SyncSchedulerImplBase<MmfSyncGroup> {
    public MmfSyncScheduler(MmfSyncSchedulerDelegate delegate, SyncDataConsumer syncDataConsumer) {
        super(delegate);

        // Registers itself in the constructor, so an instance receives requests as soon as it is
        // built.
        syncDataConsumer.register(new SyncDataListener() {
            @Override
            public void startSync(List<? extends MmfSyncGroup> groups, SyncEngine.Callbacks<MmfSyncGroup> callback, StartSyncType syncType) {
                // An empty list becomes an empty array, which the explicit-array constructors keep
                // instead of falling back to FOREGROUND, so an empty enqueue request enqueues
                // nothing.
                MmfSyncGroup[] types = groups.toArray(new MmfSyncGroup[0]);
                // Any type other than ENQUEUE, including null, takes the debounce path, and the
                // debounce event carries no callback.
                if (syncType == StartSyncType.ENQUEUE) {
                    onEnqueueSync(new MmfEnqueueSyncEvent(callback, types));
                } else {
                    onDebounceSync(new MmfDebounceSyncEvent(types));
                }
            }

            @Override
            public void onSchedulePeriodicSync() {
                // The qualifier is required because the listener has its own no-argument
                // onSchedulePeriodicSync, which name lookup would otherwise find first.
                MmfSyncScheduler.this.onSchedulePeriodicSync(new MmfSchedulePeriodicSyncEvent());
            }
        });
    }

    public void onEnqueueSync(MmfEnqueueSyncEvent event) {
        // One enqueue call is made per group, and every call shares the same callback, which may
        // be null.
        for (MmfSyncGroup type :event.getSyncTypes()) {
            enqueue(type, event.getCallback());
        }
    }

    public void onDebounceSync(MmfDebounceSyncEvent event) {
        debounceSyncTypes(event.getSyncTypes());
    }

    public void onSchedulePeriodicSync(MmfSchedulePeriodicSyncEvent event) {
        schedulePeriodicSyncIfNecessary();
    }
}
