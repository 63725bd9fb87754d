package unnamed;

/**
 * How a refresh of the activity type list ended.
 */
public enum RefreshResult {
    CURRENT,
    ALREADY_RUNNING,
    REJECTED,
    FAILED
}
