package com.fennora.sync.engine;

/**
 * One operation that a sync group runs; the delegate lists them per group.
 */
public interface SyncOp {
}
