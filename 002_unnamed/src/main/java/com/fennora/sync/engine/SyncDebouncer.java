/*
 * When the debounce delay runs out, this drains the scheduler's pending entities and hands each
 * one to the sync engine. Entities that the delegate asks to reschedule are not enqueued. They go
 * back into the pending set for a later round.
 */
package com.fennora.sync.engine;

import com.fennora.core.util.Ln;

import java.util.HashSet;
import java.util.Set;

import unnamed.Debouncer;

class SyncDebouncer<T> extends Debouncer<Object> {
    final SyncSchedulerImplBase<T> scheduler;

    public SyncDebouncer(SyncSchedulerImplBase<T> scheduler, int debounceDelay) {
        super(debounceDelay);
        this.scheduler = scheduler;
    }

    @Override
    public final void onDebounced() {
        Ln.d("onDebounced() called");
        Set<T> rescheduled = new HashSet<>();
        Set<T> pending;
        // Swap out the pending set under the lock, then process it outside.
        synchronized (this.scheduler.lock) {
            pending = this.scheduler.pending;
            this.scheduler.pending = new HashSet<>();
        }
        for (T entity : pending) {
            // Rescheduled entities skip both the timestamp update and the enqueue.
            if (this.scheduler.delegate.requiresReschedule(entity)) {
                rescheduled.add(entity);
                continue;
            }
            if (this.scheduler.delegate.shouldResetLastPeriodicSyncTime(entity)) {
                this.scheduler.lastSyncTime = System.currentTimeMillis();
            }
            this.scheduler.delegate.getSyncEngine().enqueue(entity);
        }
        // addAll merges into the new set, so entities queued by other threads during the loop are
        // kept.
        synchronized (this.scheduler.lock) {
            this.scheduler.pending.addAll(rescheduled);
            return;
        }
    }
}
