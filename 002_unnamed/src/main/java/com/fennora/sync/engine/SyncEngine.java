/*
 * Declares a generic sync engine: callers enqueue a Type value, optionally with Callbacks for
 * progress and completion, or block for the result.
 */
package com.fennora.sync.engine;

public interface SyncEngine<Type> {
    interface Callbacks<Type> {
        void onProgress(SyncProgressInfo<Type> syncProgress);
        void onCompleted(SyncFinishedInfo<Type> syncFinished);
    }

    boolean isIdle();
    String enqueue(Type tickerType);
    String enqueue(Type tickerType, Callbacks<Type> callbacks);
    SyncFinishedInfo<Type> enqueueAndWait(Type tDimension);
    void abortAndClearQueue();
}
