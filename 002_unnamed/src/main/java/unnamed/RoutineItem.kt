package unnamed

/**
 * A row of the routine details list that the view model can remove.
 */
interface RoutineItem
