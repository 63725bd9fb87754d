package unnamed

/**
 * The date a logged workout is kept under.
 */
class WorkoutDate
