/*
 * Action carrying the workout photo list result, printed as Finish(payload=...).
 */
package unnamed

data class FinishAction(
    val payload: WorkoutPhotoListResultPayload
) : Action() {
    override fun toString(): String = "Finish(payload=$payload)"
}
