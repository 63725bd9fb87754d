/*
 * Runs the drag state's resolved fling behavior at initialVelocity and stores the returned value
 * in animatedValue.
 */
package unnamed

internal class FlingSuspendLambda(
    private val state: DragState,
    private val animatedValue: FloatValue,
    private val initialVelocity: Float
) : suspend (TransitionState, Any?) -> Unit {
    override suspend fun invoke(state: TransitionState, target: Any?) {
        // this.state is the DragState field, while the bare state is the TransitionState
        // parameter.
        val result = with(this.state.resolvedFlingBehavior) {
            fling(DragScope(this@FlingSuspendLambda.state, state), initialVelocity)
        }
        animatedValue.value = result
    }
}
