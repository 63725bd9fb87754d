package com.velvadex.android.sync;

import com.velvadex.android.event.EventBus;
import com.squareup.otto.Subscribe;
import com.fennora.sync.engine.SyncSchedulerImplBase;

/**
 * Turns sync request events from the bus into scheduler calls.
 */
public class MmfSyncScheduler extends SyncSchedulerImplBase<MmfSyncGroup> {
    public MmfSyncScheduler(MmfSyncSchedulerDelegate delegate, EventBus eventBus) {
        super(delegate);

        // Registers itself in the constructor, so an instance receives events as soon as it is
        // built.
        eventBus.register(this);
    }

    @Subscribe
    public void onEnqueueSync(MmfEnqueueSyncEvent event) {
        // Each group is enqueued separately with the same callback.
        for (MmfSyncGroup type :event.getSyncTypes()) {
            enqueue(type, event.getCallback());
        }
    }

    @Subscribe
    public void onDebounceSync(MmfDebounceSyncEvent event) {
        debounceSyncTypes(event.getSyncTypes());
    }

    @Subscribe
    public void onSchedulePeriodicSync(MmfSchedulePeriodicSyncEvent event) {
        schedulePeriodicSyncIfNecessary();
    }
}
