/*
 * Composable box content that stores the scope's constraints in the clock policy's state. It then
 * invokes content with a BoxContentScope built from the scope and the captured painter, source and
 * traceable.
 */
package unnamed

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ComposableContentLambda2(
    @JvmField val policy: ResultMapper2,
    @JvmField val content: Config2,
    @JvmField val painter: ImageLoadPainter,
    @JvmField val source: ByteSource2,
    @JvmField val traceable: Traceable,
) : Lambda<Unit>(3), Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // Skips the content when the scope is unchanged and the composer is skipping
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as DefaultComposer).changed(scope)) 4 else 2)
        } else {
            changed
        }
        // Trace: with changed 0, dirty becomes 2 or 4, and neither masked with 0x5b gives 18, so
        // content runs. Skipping also needs bit 16 set by the caller.
        if ((dirty and 0x5b) == 18 && (composer as DefaultComposer).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val clockPolicy = policy as ClockMeasurePolicy
            val constraints = scope.constraints
            clockPolicy.constraintsState.update(null, ConstraintsValue(constraints))
            val scopeInstance = BoxContentScope(scope, painter, source, traceable)
            content.invoke(scopeInstance, composer, 0)
        }
    }
}
