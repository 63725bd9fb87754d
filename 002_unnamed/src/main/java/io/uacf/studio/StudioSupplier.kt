/*
 * Builds a fresh linker on each invocation, choosing the priority by kind.
 */
package io.uacf.studio

class StudioSupplier(val studioManager: StudioManager, val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 0 to 3 each pick their own priority, and kind 3 is also chained through
        // shoeActivityTypeSelectedFilter; any other kind, such as 4 or -1, gets the heart rate
        // priority.
        return when (kind.toInt()) {
            0 -> Studio.findLinker(studioManager.DistancePriority())
            1 -> Studio.findLinker(studioManager.SpeedPriority())
            2 -> Studio.findLinker(studioManager.SpeedPriorityForTimeSeries())
            3 -> Studio.findLinker(
                studioManager.AtlasPriority()
            ).then(studioManager.shoeActivityTypeSelectedFilter)
            else -> Studio.findLinker(studioManager.HeartRatePriority())
        }
    }
}
