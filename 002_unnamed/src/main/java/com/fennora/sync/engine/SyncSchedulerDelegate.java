/*
 * Supplies the scheduler with its engine, periodic interval in milliseconds, the default groups
 * synced each period, and the debounce timeout.
 */
package com.fennora.sync.engine;

public interface SyncSchedulerDelegate<TScheduleGroup> {
    SyncEngine<TScheduleGroup> getSyncEngine();
    long getPeriodicSyncTime();
    TScheduleGroup[] getDefaultSyncTypes();
    int getSyncDebounceTimeout();
    boolean requiresReschedule(TScheduleGroup newGroup);

    /**
     * True makes enqueue restart the periodic timer, so the next default sync comes a full period
     * later.
     */
    boolean shouldResetLastPeriodicSyncTime(TScheduleGroup oldGroup);
}
