package unnamed

/**
 * Marks the screen that hosts the routine details sections. Its callers only test a context
 * against it before treating that context as the RoutineDetailsActivity.
 */
interface RoutineDetailsHost
