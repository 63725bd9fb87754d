/*
 * Runs one of three navigation routes chosen by kind. PLAN returns an enter transition for the
 * PlanContext's source destination, and VISIT returns an exit transition for its target
 * destination. Any other kind adds a back-stack entry. The fields are untyped and cast inside each
 * branch, so the constructor arguments must have the types that branch expects, or invoke throws
 * ClassCastException.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class TaskRouteLambda(
    @JvmField val state: Any?,
    @JvmField val altHandler: Any?,
    @JvmField val handler: Any?,
    @JvmField val flagSource: Any?,
    @JvmField val kind: Byte,
) : Lambda<Any?>(1), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            PLAN -> {
                val kx1 = p1 as PlanContext
                val jz = kx1.fromEntry().destination as GraphDestination
                // Picks handler only when both the navigator's pop state and the flag source are
                // false. For example, if popState is true and the flag is false, altHandler builds
                // the transition instead.
                if (!((state as TransitionNavigator).popState.value as Boolean) && !((flagSource as ScrollStateHolder).value as Boolean)) {
                    // Walks the destination hierarchy without using its entries
                    for (destination in SequenceUtils.generate(jz, DestinationSteps.NEXT)) {
                    }
                    (handler as (Any?) -> Any?)(kx1) as EnterTransitionSpec
                } else {
                    for (destination in SequenceUtils.generate(jz, DestinationSteps.NEXT)) {
                    }
                    (altHandler as (Any?) -> Any?)(kx1) as EnterTransitionSpec
                }
            }

            VISIT -> {
                val kx1 = p1 as PlanContext
                val jz = kx1.toEntry().destination as GraphDestination
                if (!((state as TransitionNavigator).popState.value as Boolean) && !((flagSource as ScrollStateHolder).value as Boolean)) {
                    for (destination in SequenceUtils.generate(jz, DestinationSteps.NEXT)) {
                    }
                    (handler as (Any?) -> Any?)(kx1) as ExitTransitionSpec
                } else {
                    for (destination in SequenceUtils.generate(jz, DestinationSteps.NEXT)) {
                    }
                    (altHandler as (Any?) -> Any?)(kx1) as ExitTransitionSpec
                }
            }

            else -> {
                // Here p1 is a ConnectionId, and the holder is set to true before the entry is
                // added. The entry is added with an empty list, and the branch returns Unit.
                val h = p1 as ConnectionId
                (state as BooleanHolder).value = true
                (altHandler as NavigationController).addEntry(
                    handler as NavDestination,
                    flagSource as Bundle?,
                    h,
                    emptyList()
                )
                Unit
            }
        }
    }

    companion object {
        /**
         * Only 0 and 1 have named routes; every other byte takes the entry-adding branch.
         */
        internal const val PLAN: Byte = 0
        internal const val VISIT: Byte = 1
    }
}
