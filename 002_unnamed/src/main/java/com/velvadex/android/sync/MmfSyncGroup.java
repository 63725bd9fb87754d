package com.velvadex.android.sync;

/**
 * Sync groups the scheduler and engine delegate switch on.
 */
public enum MmfSyncGroup {
    /**
     * Sync everything: the sync v2 op, client events and rollouts.
     */
    Default,
    /**
     * Sync a small set of values that the user should require immediately upon startup, such as rollouts.
     */
    Startup,
}
