package io.uacf.studio

class StudioSupplier(val studioManager: StudioManager, val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind other than 0 to 3 falls through to the heart-rate linker.
        return when (kind.toInt()) {
            0 -> studioManager.studio.findLinker(io.uacf.studio.DistancePriority())
            1 -> studioManager.studio.findLinker(io.uacf.studio.SpeedPriority())
            2 -> studioManager.studio.findLinker(io.uacf.studio.SpeedPriorityForTimeSeries())
            // Kind 3 additionally chains the shoe activity type filter onto the linker.
            3 -> studioManager.studio.findLinker(
                io.uacf.studio.AtlasPriority()
            ).then(studioManager.shoeActivityTypeSelectedFilter)
            else -> studioManager.studio.findLinker(io.uacf.studio.HeartRatePriority())
        }
    }
}
