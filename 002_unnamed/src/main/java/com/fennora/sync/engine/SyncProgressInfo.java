package com.fennora.sync.engine;

/**
 * Progress of a running sync: how many of its ops are done out of the total.
 */
public class SyncProgressInfo<TSyncGroup> {

    private final String syncId;

    private final TSyncGroup syncType;

    private final int progress;

    private final int total;

    public SyncProgressInfo(String syncId, TSyncGroup syncType, int progress, int total) {
        this.syncId = syncId;
        this.syncType = syncType;
        this.progress = progress;
        this.total = total;
    }

    public String getSyncId() {
        return syncId;
    }

    public TSyncGroup getSyncType() {
        return syncType;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }
}
