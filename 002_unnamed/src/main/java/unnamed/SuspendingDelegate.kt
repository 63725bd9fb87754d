package unnamed

import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Nested-scroll handler that turns downward scrolling into a pulled [offset]
 * and an eased [stretch], and settles both through [state]'s animation when
 * the fling arrives.
 */
class SuspendingDelegate(
    var enabled: Boolean,
    var onMaxReached: () -> Unit,
    var isFlinging: Boolean,
    var state: DragState,
    var sensitivity: Float,
) : ComposeBaseView(), ProgressSource {

    val connection = DragConnection(this, null)
    val stretch = FloatStateHolder(0f)
    val offset = FloatStateHolder(0f)

    /**
     * Pre-scroll consumes only a negative y delta from source 1 during a fling while no animation
     * runs; otherwise it consumes nothing.
     */
    override fun offsetFor(source: Int, available: Long): Long {
        // The low 32 bits of the packed offset hold its y component.
        if (state.animation.isRunning || !isFlinging || source != 1 ||
            !(Float.fromBits((available and 0xffffffffL).toInt()) < 0f)
        ) return 0L
        return applyStretchDelta(available)
    }

    override fun isFlingSupported(): Boolean = false

    override fun onStop() {
        startConnection(connection)
        // The animation jumps to 1 or 0 to match enabled, and the stretch is set to match it.
        coroutineScope.launch { state.animation.snapTo(if (enabled) 1f else 0f) }
        setStretch(if (enabled) getMaxStretchPx().toFloat() else 0f)
    }

    override fun clampOffset(
        source: Int,
        available: Long,
        unconsumed: Long
    ): Long {
        if (state.animation.isRunning || !isFlinging || source != 1) return 0L
        val consumed = applyStretchDelta(unconsumed)
        // Keeps the animation at the stretch as a fraction of the threshold, e.g. stretch 50 with
        // threshold 200 snaps to 0.25.
        coroutineScope.launch { state.animation.snapTo(stretch.getFloat() / getMaxStretchPx()) }
        return consumed
    }

    /** Spring the stretch back to zero, resetting offset and stretch however it ends. */
    suspend fun animateRelease() {
        try {
            state.animation.animateTo(0f)
        } finally {
            setOffset(0f)
            setStretch(0f)
        }
    }

    /** Animate to the full threshold; while attached, offset and stretch are then set to it. */
    suspend fun animateReleaseWithCallback() {
        try {
            state.animation.animateTo(1f)
        } finally {
            if (isAttached) {
                setOffset(getMaxStretchPx().toFloat())
                setStretch(getMaxStretchPx().toFloat())
            }
        }
    }

    fun applyStretchDelta(available: Long): Long {
        val newValue = if (enabled) {
            // When enabled, nothing is consumed and offset and stretch stay as they are.
            0f
        } else {
            val oldValue = offset.getFloat()
            // Offset never drops below zero, and only the actual change is reported as consumed,
            // e.g. offset 10 and y -30 give offset 0 and -10 consumed.
            val tentative = (Float.fromBits((available and 0xffffffffL).toInt()) + oldValue).coerceAtLeast(0f)
            val delta2 = tentative - offset.getFloat()
            setOffset(tentative)
            setStretch(
                if (offset.getFloat() * 0.5f <= getMaxStretchPx()) {
                    offset.getFloat() * 0.5f
                } else {
                    // Past the threshold the overshoot is eased, growing ever slower.
                    val safe = offset.getFloat() * 0.5f / getMaxStretchPx()
                    val eased = (abs(safe) - 1f).coerceIn(0f, 2f)
                    // Threshold 100 and offset 300 give safe 1.5, eased 0.5, it1 0.4375 and
                    // stretch 143.75; eased caps at 2, so stretch never exceeds twice the
                    // threshold.
                    val it1 = eased - Math.pow(eased.toDouble(), 2.0).toFloat() / 4f
                    getMaxStretchPx() + getMaxStretchPx() * it1
                }
            )
            delta2
        }
        // Packs (0, consumed) as the x and y halves of the returned offset.
        return (0f.toRawBits().toLong() shl 32) or (newValue.toRawBits().toLong() and 0xffffffffL)
    }

    /** Max-stretch threshold in pixels. */
    fun getMaxStretchPx(): Int {
        // Sensitivity is converted to whole pixels with the layout node's density.
        return requireLayoutNode(this).density.roundToPx(sensitivity)
    }

    suspend fun applyFling(velocity: Float): Float {
        if (enabled) {
            return 0f
        }
        var remaining = velocity
        // onMaxReached fires only when the pull is past the threshold at release.
        if (offset.getFloat() * 0.5f > getMaxStretchPx()) {
            onMaxReached()
        }
        // Velocity is returned only when something was pulled and it is not negative; otherwise 0.
        if (offset.getFloat() == 0f || remaining < 0f) {
            remaining = 0f
        }
        animateRelease()
        setOffset(0f)
        return remaining
    }

    override suspend fun awaitAt(p: Long): DragMath {
        val velocity = DragMath.velocityOf(p)
        val consumed = applyFling(velocity)
        return DragMath(packFloatPair(0f, consumed))
    }

    fun setOffset(value: Float) {
        offset.setFloat(value)
    }

    fun setStretch(value: Float) {
        stretch.setFloat(value)
    }
}
