package unnamed

/**
 * Where the studio's logging monitors hand their events (WorkoutFileHarness writes them to the
 * workout's files).
 */
interface TrackingSink
