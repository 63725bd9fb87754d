package com.velvadex.android.sync.engine;

import com.fennora.sync.engine.SyncEngine;
import com.fennora.sync.engine.SyncSchedulerDelegate;

import io.uacf.core.auth.UacfAuthProvider;

public class MmfSyncSchedulerDelegate implements SyncSchedulerDelegate<MmfSyncGroup> {
    /**
     * The maximum amount of time (in ms) to debounce a sync.  e.g.  if the
     * debounce timeout is 3000, we will debounce the sync until there are
     * no requests for 3 seconds.
     */
    private static final int SYNC_DEBOUNCE_TIMEOUT_MILLIS = 3000;

    /**
     * how often do we sync when the app is in the background
     */
    private final static long SYNC_PERIOD_MILLIS = 1000 * 60 * 15; // Fifteen minutes

    private final SyncEngine<MmfSyncGroup> syncEngine;
    private final UacfAuthProvider authProvider;

    public MmfSyncSchedulerDelegate(final SyncEngine<MmfSyncGroup> syncEngine, final UacfAuthProvider authProvider) {
        this.syncEngine = syncEngine;
        this.authProvider = authProvider;
    }

    @Override
    public SyncEngine<MmfSyncGroup> getSyncEngine() {
        return syncEngine;
    }

    @Override
    public MmfSyncGroup[] getDefaultSyncTypes() {
        return new MmfSyncGroup[] { MmfSyncGroup.FOREGROUND };
    }

    @Override
    public int getSyncDebounceTimeout() {
        return SYNC_DEBOUNCE_TIMEOUT_MILLIS;
    }

    @Override
    public boolean shouldResetLastPeriodicSyncTime(MmfSyncGroup syncType) {
        // Only a FOREGROUND sync resets the periodic timer, since the start-up groups cover only rollouts.
        return syncType == MmfSyncGroup.FOREGROUND;
    }

    @Override
    public long getPeriodicSyncTime() {
        // 1000 * 60 * 15 = 900000 ms.
        return SYNC_PERIOD_MILLIS;
    }

    @Override
    public boolean requiresReschedule(MmfSyncGroup lastSyncType) {
        // A reschedule is needed whenever the login session is invalid, whatever group ran last.
        return !authProvider.isValidLoginSession();
    }

}
