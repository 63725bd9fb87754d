package com.velvadex.android.sync.engine;

import com.fennora.sync.engine.SyncEngine;

/**
 * Requests that the given sync groups be enqueued, optionally with a callback.
 */
public class MmfEnqueueSyncEvent extends MmfStartSyncEvent {
    /**
     * Null when the event was built without a callback.
     */
    private final SyncEngine.Callbacks<MmfSyncGroup> callback;

    public MmfEnqueueSyncEvent() {
        // With no groups given, only the FOREGROUND group is enqueued.
        this(MmfSyncGroup.FOREGROUND);
    }

    public MmfEnqueueSyncEvent(MmfSyncGroup... types) {
        this(null, types);
    }

    public MmfEnqueueSyncEvent(SyncEngine.Callbacks<MmfSyncGroup> callback, MmfSyncGroup... types) {
        super(types);

        this.callback = callback;
    }

    public SyncEngine.Callbacks<MmfSyncGroup> getCallback() {
        return callback;
    }
}
