/*
 * The queue and the running count are shared state guarded by this object's monitor. Each enqueue
 * adds one sync and posts one runNext task to a single-thread executor, and each task takes the
 * queue head, so syncs run in FIFO order. Delegate hooks and callbacks for run syncs fire on the
 * executor thread. Callbacks for syncs dropped by abortAndClearQueue fire on the aborting caller's
 * thread.
 */
package com.fennora.sync.engine;

import android.content.Context;

import com.fennora.core.util.Ln;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the queued syncs one at a time on a background thread: each runs the delegate's ops for its
 * group in order and reports its stages to the delegate and to the caller's callbacks. An op that
 * throws ends as the sync's last error; the ops after it still run.
 */
public class SyncEngineImpl<TSyncGroup> implements SyncEngine<TSyncGroup> {
    private final SyncContext syncContext;
    private final SyncEngineDelegate<TSyncGroup> delegate;
    /**
     * A single thread is what keeps syncs one at a time and in enqueue order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ArrayDeque<QueuedSync> queue = new ArrayDeque<>();
    /**
     * Number of syncs taken off the queue and not yet finished; isIdle uses it together with the
     * queue.
     */
    private int running;

    public SyncEngineImpl(Context context, SyncEngineDelegate<TSyncGroup> delegate) {
        this.syncContext = new SyncContext(context);
        this.delegate = delegate;
    }

    @Override
    public synchronized boolean isIdle() {
        // runNext polls the queue and increments running under one lock, so a sync that has been
        // taken but not yet counted is never reported as idle.
        return queue.isEmpty() && running == 0;
    }

    @Override
    public String enqueue(TSyncGroup syncType) {
        return enqueue(syncType, null);
    }

    @Override
    public String enqueue(TSyncGroup syncType, Callbacks<TSyncGroup> callbacks) {
        // The random UUID string is returned to the caller and carried in every info object for
        // this sync.
        QueuedSync sync = new QueuedSync(UUID.randomUUID().toString(), syncType, callbacks);
        synchronized (this) {
            queue.add(sync);
        }
        // This is called outside the lock, on the caller's thread.
        delegate.onSyncEnqueued(new SyncEnqueuedInfo<>(sync.id, syncType));
        // Each task runs whatever sync is at the head of the queue, not necessarily this one.
        // Tasks left over after an abort find the queue empty and return.
        executor.execute(this::runNext);
        return sync.id;
    }

    @Override
    public SyncFinishedInfo<TSyncGroup> enqueueAndWait(TSyncGroup syncType) {
        final CountDownLatch done = new CountDownLatch(1);
        // A one-slot array lets the anonymous callback pass its result back to this frame.
        final Object[] finished = new Object[1];
        enqueue(syncType, new Callbacks<TSyncGroup>() {
            @Override
            public void onProgress(SyncProgressInfo<TSyncGroup> syncProgress) {
            }

            @Override
            public void onCompleted(SyncFinishedInfo<TSyncGroup> syncFinished) {
                finished[0] = syncFinished;
                done.countDown();
            }
        });
        try {
            // Blocks until onCompleted runs, either at the end of run or from abortAndClearQueue.
            done.await();
        } catch (InterruptedException e) {
            // An interrupt restores the flag and stops the wait; the result is then null if the
            // sync has not completed.
            Thread.currentThread().interrupt();
        }
        @SuppressWarnings("unchecked")
        SyncFinishedInfo<TSyncGroup> info = (SyncFinishedInfo<TSyncGroup>) finished[0];
        return info;
    }

    /**
     * Drops the syncs that have not started; the running one finishes.
     */
    @Override
    public synchronized void abortAndClearQueue() {
        List<QueuedSync> dropped = new ArrayList<>(queue);
        queue.clear();
        for (QueuedSync sync : dropped) {
            if (sync.callbacks != null) {
                // A dropped sync still gets onCompleted, with success false and UnknownError,
                // which releases any enqueueAndWait blocked on it; the delegate hears nothing
                // about it.
                sync.callbacks.onCompleted(new SyncFinishedInfo<>(sync.id, sync.type, null, false, SyncEngineConstants.ResultCodes.UnknownError, "aborted"));
            }
        }
    }

    private void runNext() {
        QueuedSync sync;
        synchronized (this) {
            sync = queue.poll();
            if (sync == null) {
                return;
            }
            running++;
        }
        try {
            run(sync);
        } finally {
            synchronized (this) {
                running--;
            }
        }
    }

    private void run(QueuedSync sync) {
        delegate.onSyncStarted(new SyncStartedInfo<>(sync.id, sync.type));
        List<SyncOp> ops = delegate.getSyncOpsForType(sync.type);
        SyncException lastError = null;
        int progress = 0;
        // With no ops the loop is skipped and the sync finishes as OK.
        for (SyncOp op : ops) {
            SyncException error = null;
            try {
                op.sync(syncContext, sync);
            } catch (SyncException e) {
                error = e;
            } catch (Exception e) {
                // Any other exception is wrapped with UnknownError and its message, so one failing
                // op does not stop the ones after it.
                error = new SyncException(e, SyncEngineConstants.ResultCodes.UnknownError, String.valueOf(e.getMessage()));
            }
            if (error != null) {
                Ln.e(error, "sync op %s failed", op.getClass().getSimpleName());
                lastError = error;
            }
            // Progress counts ops done whether or not they failed; with three ops the callbacks
            // see 1/3, 2/3 and 3/3.
            SyncProgressInfo<TSyncGroup> progressInfo = new SyncProgressInfo<>(sync.id, sync.type, ++progress, ops.size());
            delegate.onSyncProgress(progressInfo);
            if (sync.callbacks != null) {
                sync.callbacks.onProgress(progressInfo);
            }
        }
        if (lastError != null) {
            // onSyncFailed fires once per sync and gets only the last error; earlier errors are
            // only logged.
            delegate.onSyncFailed(new SyncFailedInfo<>(sync.id, sync.type, lastError));
        }
        // The result code and message come from the last error; with no error they are OK and an
        // empty message.
        SyncFinishedInfo<TSyncGroup> finished = lastError == null
            ? new SyncFinishedInfo<>(sync.id, sync.type, null, true, SyncEngineConstants.ResultCodes.OK, "")
            : new SyncFinishedInfo<>(sync.id, sync.type, lastError, false, lastError.getStatusCode(), lastError.getStatusMessage());
        delegate.onSyncFinished(finished);
        if (sync.callbacks != null) {
            sync.callbacks.onCompleted(finished);
        }
    }

    /**
     * Each op gets this object as its Progress; callbacks may be null.
     */
    private class QueuedSync implements SyncOp.Progress {
        final String id;
        final TSyncGroup type;
        final Callbacks<TSyncGroup> callbacks;

        QueuedSync(String id, TSyncGroup type, Callbacks<TSyncGroup> callbacks) {
            this.id = id;
            this.type = type;
            this.callbacks = callbacks;
        }
    }
}
