/*
 * Effect carrying the photo viewer result, printed as Finish(payload=...).
 */
package unnamed

internal data class FinishEvent(
    val payload: WorkoutPhotoViewerResultPayload
) : Effect() {
    override fun toString(): String = "Finish(payload=$payload)"
}
