package unnamed

/**
 * Who may see a routine, as the routine details screen sets it (RoutineDetailsCache.setPrivacy).
 */
enum class Visibility {
    PUBLIC,
    FRIENDS,
    PRIVATE
}
