package unnamed

/**
 * A host of the routine details screen that switches the screen to another mode (edit, duplicate).
 */
interface RoutineDetailsModeHost {
    fun setRoutineDetailsMode(mode: RoutineEntryPoint)
}
