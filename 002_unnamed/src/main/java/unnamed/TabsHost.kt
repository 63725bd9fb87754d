package unnamed

/** A screen that hosts the gym workouts tabs. */
interface TabsHost
