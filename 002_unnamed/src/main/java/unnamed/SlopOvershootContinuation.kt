/*
 * Returns a suspend block that runs a decay animation starting from the over-slop value, passing
 * frames to DecayFrameHandler with the shared velocity and consumed-offset holders. The block
 * yields the velocity holder's value once the decay ends.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

// Values of at most one unit in size are returned unchanged without animating.
internal fun slopOvershoot(
    overSlop: Float,
    owner: DecayFlingOwner,
    block: OffsetConsumer
): suspend TaskScope.() -> Float = {
    if (abs(overSlop) > 1.0f) {
        val velocityRef = FloatValue()
        velocityRef.value = overSlop

        val consumedOffset = FloatValue()
        val animation = BundleFactory.create(0f, overSlop, 28)

        try {
            DecayRunner.animateDecay(
                animation,
                owner.decaySpec,
                false,
                DecayFrameHandler(consumedOffset, block, velocityRef, owner)
            )
        } catch (e: CancellationException) {
            // On cancellation, the animation's current value becomes the result, and the exception
            // is not rethrown.
            velocityRef.value = (animation.currentValue() as Number).toFloat()
        }
        velocityRef.value
    } else {
        overSlop
    }
}
