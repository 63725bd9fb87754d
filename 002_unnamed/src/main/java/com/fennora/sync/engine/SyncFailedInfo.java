/*
 * Groups a sync id, its group value and the Exception that ended the sync, as onSyncFailed
 * receives them.
 */
package com.fennora.sync.engine;

public class SyncFailedInfo<TSyncGroup> {

    private final String syncId;

    private final TSyncGroup syncType;

    /**
     * Typed as any Exception, not only SyncException.
     */
    private final Exception exception;

    public SyncFailedInfo(String syncId, TSyncGroup syncType, Exception exception) {
        this.syncId = syncId;
        this.syncType = syncType;
        this.exception = exception;
    }

    public String getSyncId() {
        return syncId;
    }

    public TSyncGroup getSyncType() {
        return syncType;
    }

    public Exception getException() {
        return exception;
    }
}
