package com.velvadex.android.sync.engine;

/**
 * Requests a debounced sync of the given sync groups.
 */
public class MmfDebounceSyncEvent extends MmfStartSyncEvent {
    /**
     * With no groups given, the base class falls back to the FOREGROUND group.
     */
    public MmfDebounceSyncEvent() {
        super();
    }

    public MmfDebounceSyncEvent(MmfSyncGroup... types) {
        super(types);
    }
}
