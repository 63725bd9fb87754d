/*
 * Delays another spec by a fixed time: before the delay, value and velocity stay at their initial
 * vectors. Afterwards the delegate is queried with play time shifted back, and the duration grows
 * by the same amount.
 */
package unnamed

/**
 * Wraps a [VectorizedAnimationSpec] so that it holds the initial value and
 * velocity for [delayNanos] before running [delegate], shifted by that delay.
 */
class DelayedEasing(
    val delegate: VectorizedAnimationSpec<AnimationVector>,
    val delayNanos: Long
) : VectorizedAnimationSpec<AnimationVector> {
    /**
     * Delay does not change whether the animation ends, so this mirrors the delegate.
     */
    override val isInfinite: Boolean
        get() = delegate.isInfinite

    override fun equals(other: Any?): Boolean {
        if (other !is DelayedEasing) return false
        return other.delayNanos == delayNanos && other.delegate == delegate
    }

    /**
     * Combines the same two fields that equals compares, so equal specs hash alike.
     */
    override fun hashCode(): Int = 31 * delegate.hashCode() + delayNanos.hashCode()

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // With delayNanos 100 and playTimeNanos 250, the delegate sees 150; at 99 the initial
        // value comes back unchanged.
        return if (playTimeNanos < delayNanos) {
            initialValue
        } else {
            delegate.getValueFromNanos(playTimeNanos - delayNanos, initialValue, targetValue, initialVelocity)
        }
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        // Velocity holds at initialVelocity during the delay, consistent with the value staying
        // put.
        return if (playTimeNanos < delayNanos) {
            initialVelocity
        } else {
            delegate.getVelocityFromNanos(playTimeNanos - delayNanos, initialValue, targetValue, initialVelocity)
        }
    }

    /**
     * A delegate lasting 300 with delay 100 reports 400.
     */
    override fun getDurationNanos(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): Long = delegate.getDurationNanos(initialValue, targetValue, initialVelocity) + delayNanos
}
