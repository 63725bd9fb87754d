/*
 * Lists six pool states; Inactive and Idle each have a pending-work variant.
 */
package unnamed;

public enum PoolState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork;

}
