package com.fennora.sync.engine;

/**
 * One operation that a sync group runs; the delegate lists them per group. The engine runs a
 * group's ops in order; an op fails by throwing.
 */
public interface SyncOp {
    Result sync(SyncContext syncContext, Progress progress) throws SyncException;

    /**
     * The running sync that an op belongs to.
     */
    interface Progress {
    }

    final class Result {
        private static final Result COMPLETED = new Result();

        private Result() {
        }

        public static Result completed() {
            return COMPLETED;
        }
    }
}
