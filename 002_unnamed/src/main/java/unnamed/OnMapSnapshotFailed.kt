/*
 * ShareEvent data holder carrying only a WorkoutCardVariant, compared by that value.
 */
package unnamed

data class OnMapSnapshotFailed(val variant: WorkoutCardVariant) : ShareEvent
