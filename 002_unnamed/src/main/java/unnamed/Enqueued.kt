/*
 * A work request that carries only a workout identifier.
 */
package unnamed

data class Enqueued(val workoutId: String) : WorkRequest
