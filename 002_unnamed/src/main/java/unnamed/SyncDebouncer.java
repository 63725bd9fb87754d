package unnamed;

import java.util.HashSet;
import java.util.Set;

class SyncDebouncer extends Debouncer<Object> {
    final SyncScheduler scheduler;

    public SyncDebouncer(SyncScheduler scheduler, int debounceDelay) {
        super(debounceDelay);
        this.scheduler = scheduler;
    }

    @Override
    public final void onDebounced2() {
        ErrorLogger.log("onDebounced() called");
        // Entities that need rescheduling are gathered here and put back into pending only after
        // the loop.
        Set rescheduled = new HashSet();
        Set pending;
        // Swap out the pending set under the lock, then process it outside.
        synchronized (SyncScheduler.getLock(this.scheduler)) {
            pending = SyncScheduler.getPending(this.scheduler);
            SyncScheduler.setPending(this.scheduler, new HashSet<>());
        }
        // The loop runs without the lock, so entities queued meanwhile land in the fresh set and
        // are not lost.
        for (Object entity : pending) {
            if (this.scheduler.delegate.requiresReschedule(entity)) {
                rescheduled.add(entity);
                continue;
            }
            // The last sync time is reset before that entity's sync runs.
            if (this.scheduler.delegate.shouldResetLastPeriodicSyncTime(entity)) {
                SyncScheduler.setLastSyncTime(this.scheduler, System.currentTimeMillis());
            }
            ((DefaultSyncEngine) this.scheduler.delegate.getSyncEngine()).performSync(entity);
        }
        // addAll merges the rescheduled entities with anything queued during the loop. The set
        // drops duplicates.
        synchronized (SyncScheduler.getLock(this.scheduler)) {
            SyncScheduler.getPending(this.scheduler).addAll(rescheduled);
            return;
        }
    }
}
