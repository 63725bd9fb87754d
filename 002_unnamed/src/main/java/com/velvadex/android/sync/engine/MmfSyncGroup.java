package com.velvadex.android.sync.engine;

/**
 * Sync groups the scheduler and engine delegate switch on.
 */
public enum MmfSyncGroup {
    /**
     * Sync everything: the sync v2 op, client events and rollouts.
     */
    FOREGROUND,
    /**
     * Sync a small set of values that the user should require immediately upon startup, such as rollouts.
     */
    ROLLOUT_VARIANTS,
    /**
     * The start of the app for a logged-in user.
     */
    STARTUP_LOGGED_IN,
}
