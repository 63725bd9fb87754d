package com.velvadex.android.sync.engine;

/**
 * Base class for events that request a sync of one or more sync groups.
 */
public abstract class MmfStartSyncEvent {
    private final MmfSyncGroup[] types;

    /**
     * An event always names at least the FOREGROUND group when built without arguments.
     */
    protected MmfStartSyncEvent() {
        this(MmfSyncGroup.FOREGROUND);
    }

    protected MmfStartSyncEvent(MmfSyncGroup... types) {
        // The varargs array is stored as given, so a caller that passes its own array shares it
        // with this event.
        this.types = types;
    }

    public MmfSyncGroup[] getSyncTypes() {
        return types;
    }
}
