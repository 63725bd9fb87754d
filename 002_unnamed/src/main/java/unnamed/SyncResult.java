package unnamed;

/**
 * Defines the result of the sync operation
 */
public enum SyncResult {

    /**
     * Sync completed successfully.
     */
    SUCCESS,

    SUCCESS_STARTING_ONLY,

    /**
     * Sync failed and should be retried.
     */
    FAIL_RETRY,

    /**
     * Sync failed and should not be retried.
     */
    FAIL_NORETRY,


    /**
     * User was not authorized to complete sync.
     */
    FAIL_UNAUTHORIZED,

    /**
     * Sync was halted due to conflict.
     */
    FAIL_CONFLICT,

    /**
     * Sync pause requested.
     */
    FAIL_PAUSE_OPREPO
}
