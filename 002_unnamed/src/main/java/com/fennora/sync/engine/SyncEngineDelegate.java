package com.fennora.sync.engine;

import java.util.List;

/**
 * Supplies the operations for each sync group and receives each stage of a sync's lifecycle.
 */
public interface SyncEngineDelegate<TSyncGroup> {

    /**
     * Called when a sync has been enqueued. You should use this callback to display some sort of progress indicator.
     */
    void onSyncEnqueued(SyncEnqueuedInfo<TSyncGroup> syncEnqueuedInfo);

    /**
     * Get the list of sync ops to run for the given group.
     *
     * @param syncGroup The sync group.
     *
     * @return a List of SyncOp objects that will be performed during the sync.
     */
    List<SyncOp> getSyncOpsForType(TSyncGroup syncGroup);

    /**
     * Called when a sync starts. You should use this callback to show a loading indicator or to snackbar.
     */
    void onSyncStarted(SyncStartedInfo<TSyncGroup> syncStartedInfo);

    /**
     * Called when a step of the sync has completed. You should use this notification to update progress indicators and
     * feedback.
     */
    void onSyncProgress(SyncProgressInfo<TSyncGroup> syncProgressInfo);

    /**
     * Called when a sync has finished.
     */
    void onSyncFinished(SyncFinishedInfo<TSyncGroup> syncFinishedInfo);

    /**
     * Called when a sync fails; the info carries the exception that caused the failure.
     */
    void onSyncFailed(SyncFailedInfo<TSyncGroup> syncFailedInfo);

}
