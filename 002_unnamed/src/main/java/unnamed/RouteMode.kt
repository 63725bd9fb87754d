package unnamed

/**
 * Why the routes screen was opened: from home, to pick a route before recording, or to pick one for a workout being
 * edited (the picked route goes back to the caller).
 */
enum class RouteMode {
    HOME,
    PRE_WORKOUT,
    WORKOUT_EDIT,
}
