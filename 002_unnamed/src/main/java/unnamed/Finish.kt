/*
 * Wraps a workout photos result payload as a SealedBase case.
 */
package unnamed

internal data class Finish(val payload: WorkoutPhotosResultPayload) : SealedBase()
