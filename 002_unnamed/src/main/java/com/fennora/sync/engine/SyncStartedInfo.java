package com.fennora.sync.engine;

/**
 * Tells that a queued sync has started, giving its id and group.
 */
public class SyncStartedInfo<TSyncGroup> {

    private final String syncId;

    private final TSyncGroup syncType;

    public SyncStartedInfo(String syncId, TSyncGroup syncType) {
        this.syncId = syncId;
        this.syncType = syncType;
    }

    public String getSyncId() {
        return syncId;
    }

    public TSyncGroup getSyncType() {
        return syncType;
    }
}
