package unnamed

/** What the routines list rows report back to: RoutinesViewModel. */
interface RoutineCallback {
    fun onPopupDismiss() {}
}
