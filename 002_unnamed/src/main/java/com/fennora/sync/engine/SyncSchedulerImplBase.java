package com.fennora.sync.engine;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Starts syncs on the delegate's engine: at once (enqueue), after a quiet time in which no other
 * request came (debounce, see SyncDebouncer), or every periodic sync time of the delegate.
 */
public class SyncSchedulerImplBase<TSyncGroup> {
    final SyncSchedulerDelegate<TSyncGroup> delegate;
    final Object lock = new Object();
    Set<TSyncGroup> pending = new HashSet<>();
    volatile long lastSyncTime;

    private final SyncDebouncer<TSyncGroup> debouncer;
    private final Handler periodicHandler = new Handler(Looper.getMainLooper());
    private boolean periodicSyncScheduled;

    /**
     * Debounces the default groups when no sync has reset the timer yet or none has for a periodic
     * sync time, then waits for the next one.
     */
    private final Runnable periodicSync = new Runnable() {
        @Override
        public void run() {
            long due = lastSyncTime + delegate.getPeriodicSyncTime() - System.currentTimeMillis();
            if (lastSyncTime == 0 || due <= 0) {
                debounceSyncTypes(delegate.getDefaultSyncTypes());
                due = delegate.getPeriodicSyncTime();
            }
            periodicHandler.postDelayed(this, due);
        }
    };

    public SyncSchedulerImplBase(SyncSchedulerDelegate<TSyncGroup> delegate) {
        this.delegate = delegate;
        this.debouncer = new SyncDebouncer<>(this, delegate.getSyncDebounceTimeout());
    }

    public String enqueue(TSyncGroup syncType, SyncEngine.Callbacks<TSyncGroup> callbacks) {
        if (delegate.shouldResetLastPeriodicSyncTime(syncType)) {
            lastSyncTime = System.currentTimeMillis();
        }
        return delegate.getSyncEngine().enqueue(syncType, callbacks);
    }

    public void debounceSyncTypes(TSyncGroup... syncTypes) {
        synchronized (lock) {
            pending.addAll(Arrays.asList(syncTypes));
        }
        debouncer.debounce();
    }

    /**
     * Starts the periodic syncs unless they run already.
     */
    public void schedulePeriodicSyncIfNecessary() {
        synchronized (lock) {
            if (periodicSyncScheduled) {
                return;
            }
            periodicSyncScheduled = true;
        }
        periodicHandler.post(periodicSync);
    }
}
