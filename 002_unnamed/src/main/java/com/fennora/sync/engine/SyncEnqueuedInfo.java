/*
 * Pairs a sync id with its group value; the delegate's onSyncEnqueued receives it, and both final
 * fields are set once in the constructor.
 */
package com.fennora.sync.engine;

public class SyncEnqueuedInfo<TSyncGroup> {

    private final String syncId;

    private final TSyncGroup syncType;

    public SyncEnqueuedInfo(String syncId, TSyncGroup syncType) {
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
