package unnamed

/** The activity that hosts the gym workouts screens. */
interface ActivityCallbacks
