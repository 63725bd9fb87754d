/*
 * Holds the outcome of a finished sync in final fields: its id, its group value, a success flag, a
 * status code, a status message and the last SyncException. Callbacks.onCompleted and
 * onSyncFinished receive it, and enqueueAndWait returns it.
 */
package com.fennora.sync.engine;

public class SyncFinishedInfo<TSyncGroup> {

    private final String syncId;

    private final TSyncGroup syncType;

    private final boolean successful;

    private final int statusCode;

    private final String statusMessage;

    private final SyncException lastError;

    /**
     * lastError is the third argument, ahead of successful, statusCode and statusMessage, so
     * argument order differs from field order.
     */
    public SyncFinishedInfo(String syncId, TSyncGroup syncType, SyncException lastError, boolean successful, int statusCode, String statusMessage) {
        this.syncId = syncId;
        this.syncType = syncType;
        this.successful = successful;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.lastError = lastError;
    }

    public String getSyncId() {
        return syncId;
    }

    public TSyncGroup getSyncType() {
        return syncType;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public SyncException getLastError() {
        return lastError;
    }
}
