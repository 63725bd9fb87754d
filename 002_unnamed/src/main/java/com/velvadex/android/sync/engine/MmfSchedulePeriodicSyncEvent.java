package com.velvadex.android.sync.engine;

/**
 * Requests that the sync scheduler start scheduled periodic syncs if it hasn't already.
 */
public class MmfSchedulePeriodicSyncEvent extends MmfStartSyncEvent {
    /**
     * Carries the FOREGROUND group from the base constructor, though the scheduler handler does not
     * read it.
     */
    public MmfSchedulePeriodicSyncEvent() {
        super();
    }
}
