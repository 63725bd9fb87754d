/*
 * Cancels a batch of WorkManager work inside one database transaction, with the batch chosen by a
 * byte given at construction. Type 0 cancels the ids returned by one work-spec query and then
 * schedules work again. Any other type cancels the ids from a different query and stores the
 * cancel-all time as a preference in the same transaction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class WorkCleanupTask extends WorkerTask {

   public final byte taskType;

   public final WorkScheduler work;

   public WorkCleanupTask(WorkScheduler workScheduler, byte taskType) {
      super();
      this.taskType = taskType;
      this.work = workScheduler;
   }

   @Override
   public final void execute() {
      byte taskType = this.taskType;
      WorkScheduler workScheduler = this.work;
      switch (taskType) {
         case 0: {
            WorkDatabase workDatabase2 = workScheduler.workDatabase;
            workDatabase2.beginTransaction();
            try {
               for (String id : (ArrayList<String>) workDatabase2.f().p()) {
                  WorkerTask.cancelWork(workScheduler, id);
               }
               // Success is marked only after every cancel has returned; if any cancel throws,
               // this line is skipped and endTransaction rolls the whole batch back.
               workDatabase2.setTransactionSuccessful();
            } finally {
               workDatabase2.endTransaction();
            }
            // Scheduling runs after the transaction has ended, outside the try block.
            WorkSpecScheduler.schedule(workScheduler.config, workScheduler.workDatabase, workScheduler.schedulers);
            return;
         }
         default: {
            WorkDatabase workDatabase3 = workScheduler.workDatabase;
            workDatabase3.beginTransaction();
            try {
               for (String id : (ArrayList<String>) workDatabase3.f().j()) {
                  WorkerTask.cancelWork(workScheduler, id);
               }
               WorkDatabase workDatabase = workScheduler.workDatabase;
               long currentTimeMillis2 = System.currentTimeMillis();
               // The timestamp is written inside the transaction, so it is saved only if every
               // cancellation succeeded.
               WorkManagerPreference preference = new WorkManagerPreference("last_cancel_all_time_ms", currentTimeMillis2);
               workDatabase.b().t(preference);
               workDatabase3.setTransactionSuccessful();
            } finally {
               workDatabase3.endTransaction();
            }
            return;
         }
      }
   }
}
