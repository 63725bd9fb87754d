/*
 * A suspend block with two modes fixed by the constructor. The MotionSpec form animates the
 * handler's animatable to value once and returns. The ScrollAnimator form waits on the frame clock
 * in a loop for as long as the scope stays active.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ScrollAnimationCoroutine private constructor(
    private val kind: Byte,
    private val payload: Any,
    private val state: Any?,
    private val value: Float
) : suspend (TaskScope) -> Unit {

    /**
     * The animator is stored as payload with kind 1; state and value are not read in this mode.
     */
    constructor(animator: ScrollAnimator) : this(1, animator, null, 0f)

    /**
     * Kind 0 stores spec as payload and handler as state, and the invoke casts rely on that order.
     */
    constructor(handler: ScanResultHandler, value: Float, spec: MotionSpec) : this(0, spec, handler, value)

    override suspend fun invoke(scope: TaskScope) {
        if (kind.toInt() == 0) {
            (state as ScanResultHandler).animatable.animateInternal(value, payload as MotionSpec)
            return
        }
        // prevValue is read once before the loop and passed unchanged to every ScrollStep.
        var prevValue = SerializationErrors.readScale(scope.coroutineContext)
        while (CommonUtils.isScopeActive(scope)) {
            val step = payload as ScrollAnimator
            val scroll = prevValue
            ArraysUtil.frameClock(coroutineContext).awaitFrame(ScrollStep(step, scroll))
        }
    }
}
