/*
 * Runs one of five deferred actions, chosen by kind, over the objects stored at construction. The
 * actions are a Bluetooth characteristic write, a cascading menu item action, a blocking coroutine
 * run, an insets dispatch followed by an animator start, and storing a worker's progress in the
 * work database. Each case casts owner, first, second and third to the types it needs, so the
 * creator must pair each kind with objects of exactly those types.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.bluetooth.BluetoothGattCharacteristic;
import android.view.View;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.UUID;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes owner as the fourth argument rather than the first; otherwise it fills the same fields
     * as the other constructor.
     */
    public DispatchRunnable(Object first, Object second, Object third, Object owner, byte kind, boolean marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
    }

    public DispatchRunnable(Object owner, Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            // Records the write in the connection's action queue under the device address and
            // characteristic UUID, then hands the bytes in third to the writer with offset 0 and
            // the request's write type.
            case 0: {
                BluetoothGattCharacteristic td = (BluetoothGattCharacteristic) second;
                WorkoutStateRequest remote = (WorkoutStateRequest) first;
                ((BleDeviceConnection) owner).actionQueue.recordWrite(String.valueOf(remote.address), td.getUuid().toString());
                remote.writer.write(td.getUuid(), (byte[]) third, 0, remote.writeType);
                return;
            }
            case 1: {
                CascadingMenuPopup menuPopup = (CascadingMenuPopup) ((FilterPredicate) owner).value;
                MenuItemState item = (MenuItemState) second;
                MenuInfo info = (MenuInfo) first;
                // Sets closingSilently only while the other menu closes, so code that reads the
                // flag sees it true during that close alone.
                if (info != null) {
                    menuPopup.closingSilently = true;
                    info.menu.close(false);
                    menuPopup.closingSilently = false;
                }
                // Only an enabled item that has a submenu has its action performed, through the
                // menu builder held in third.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuBuilder) third).performItemAction(item, null, 4);
                }
                return;
            }
            case 2: {
                Continuation3 continuation3 = (Continuation3) second;
                try {
                    // Runs the block on this thread without the caller's dispatcher.
                    CoroutineContext context = ((CoroutineContext) first).minusKey(ContinuationInterceptor.Key);
                    CoroutineYield.runBlocking(context, new SuspendTaskLambda((StatementFactory) third, continuation3, (DispatchingSuspendLambda2) owner, null, (byte) 15));
                } catch (Throwable th) {
                    continuation3.cancel(th);
                }
                return;
            }
            case 3:
                // The animator in owner starts only after the insets have been dispatched to the
                // view.
                InsetsAnimationDispatcher.dispatch((View) first, (InsetsValue) second, (BillingEventLogger) third);
                ((ValueAnimator) owner).start();
                return;
            default: {
                // Stores the worker's progress if its work spec is still running.
                CompletionHandle completer = (CompletionHandle) third;
                UUID id = (UUID) first;
                String id2 = id.toString();
                WorkLogger logger = WorkLogger.get();
                String tag = ProgressUpdater.TAG;
                String idText = String.valueOf(id);
                ProgressData progress = (ProgressData) second;
                logger.debug(tag, "Updating progress for " + idText + " (" + progress + ")");
                ProgressUpdater helper = (ProgressUpdater) owner;
                // statementFactory and workDatabase are the same object, so the transaction begun
                // here is the one ended in the finally block.
                StatementFactory statementFactory = helper.workDatabase;
                WorkDatabase workDatabase = helper.workDatabase;
                statementFactory.beginTransaction();
                try {
                    WorkSpecEntry column = workDatabase.workSpecDao().getWorkSpec(id2);
                    // A missing spec becomes an error whose message says progress calls must
                    // finish before the worker completes; the catch below passes it to the
                    // completer.
                    if (column == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only for a spec in state 2; any other state logs that the
                    // spec is not running and still completes normally.
                    if (column.state == 2) {
                        WorkProgressEntry entry = new WorkProgressEntry(id2, progress);
                        WorkProgressStore workProgressDao = workDatabase.workProgressDao();
                        StatementFactory statementFactory1 = (WorkDatabase_Impl) workProgressDao.database;
                        // The progress store runs its insert in a nested transaction on its own
                        // database and marks it successful only if the insert returns.
                        statementFactory1.assertNotSuspendingTransaction();
                        statementFactory1.beginTransaction();
                        try {
                            ((EntityInserter) workProgressDao.insertAdapter).insert(entry);
                            statementFactory1.setTransactionSuccessful();
                        } finally {
                            statementFactory1.endTransaction();
                        }
                    } else {
                        WorkLogger.get().info(tag, "Ignoring setProgressAsync(...). WorkSpec (" + id2 + ") is not in a RUNNING state.");
                    }
                    // Completes the caller before marking the outer transaction successful; on any
                    // failure, failWith is called and the transaction ends without being marked
                    // successful.
                    completer.completeWith(null);
                    workDatabase.setTransactionSuccessful();
                } catch (Throwable th2) {
                    WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", th2);
                    completer.failWith(th2);
                } finally {
                    workDatabase.endTransaction();
                }
                return;
            }
        }
    }
}
