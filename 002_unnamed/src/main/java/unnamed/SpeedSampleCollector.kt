/*
 * Samples a speed value through the sampler, which pushes deltas to the controller. The
 * controller's value is then snapped to zero when its magnitude is nonzero but below 0.001. The
 * sampler's result is returned unchanged.
 */
package unnamed

import kotlinx.coroutines.launch

internal class SpeedSampleCollector(private val sampler: SpeedSampler, controller: SpeedController) : SpeedSource {

    private val controller = controller

    override suspend fun collect(speed: SpeedUnit, value: Float): Float {
        val statistical = sampler.sample(speed, value) { delta: Float -> controller.adjust(speed, delta) }
        when {
            // A value this close to zero is snapped back to zero.
            (controller.currentValue() != 0f) && (Math.abs(controller.currentValue()) < 0.001) -> {
                val instant = controller.getCount()
                val handleIntent = controller.enabledState.isEnabled()
                if (handleIntent) {
                    (controller.stateHolder.getValue() as SpeedState).scope.launch {
                        controller.reset()
                    }
                }
                // For example, 0.0004 is set to 0 with the current count, while 0.002 is left
                // alone.
                controller.update(0f, instant, false)
            }
            else -> controller.currentValue()
        }
        return statistical
    }
}
