/*
 * Background task that cancels work for a WorkScheduler, with kind choosing how the payload is
 * read. Kind 0 treats the payload as one work UUID, cancels that work inside a transaction and
 * then asks WorkSpecScheduler to schedule again. Any other kind treats the payload as a string
 * key, looks up the matching work spec ids and cancels each one inside a single transaction,
 * without rescheduling.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.UUID;

public final class WorkCleanupRunnable extends WorkerTask {
    public final byte kind;
    public final Object payload;
    public final WorkScheduler owner;

    public WorkCleanupRunnable(WorkScheduler scheduler, Object obj, byte classId) {
        super();
        kind = classId;
        owner = scheduler;
        payload = obj;
    }

    @Override
    public final void run() {
        byte classId = kind;
        WorkScheduler scheduler = owner;
        Object taskData = payload;

        int i = 0;
        switch (classId) {
            case 0:
                // Cancel the work with the given id, then reschedule
                StatementFactory database = scheduler.workDatabase;
                database.beginTransaction();
                try {
                    String uuidString = ((UUID) taskData).toString();
                    WorkerTask.cancel(scheduler, uuidString);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Runs only after the transaction has ended, and only if the cancel did not throw.
                WorkSpecScheduler.schedule(scheduler.config, scheduler.workDatabase, scheduler.schedulers);
                break;
            default:
                // Cancel every work spec id found for the given key
                WorkDatabase workDatabase = scheduler.workDatabase;
                workDatabase.beginTransaction();
                try {
                    // An empty id list skips the loop, and the transaction is still marked
                    // successful.
                    ArrayList workSpecIds = (ArrayList) workDatabase.f().o((String) taskData);
                    while (i < workSpecIds.size()) {
                        String workSpecId = (String) workSpecIds.get(i);
                        WorkerTask.cancel(scheduler, workSpecId);
                        i++;
                    }
                    workDatabase.setTransactionSuccessful();
                    // Returning inside the try still runs the finally, which ends the transaction.
                    return;
                } finally {
                    workDatabase.endTransaction();
                }
        }
    }
}
