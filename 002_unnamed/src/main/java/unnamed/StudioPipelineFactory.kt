/*
 * Builds one processing chain or coroutine scope on request, chosen by a byte kind fixed at
 * construction, and each call to invoke runs the chosen branch against the shared manager. Most
 * kinds start a chain from one of the manager's producers and attach monitors with connectAll,
 * while a few extend a linker fetched by name. The location kind splits one producer into
 * monitoring branches and a filter sequence whose last stage is returned. Callers receive Any? and
 * must cast according to the kind they asked for.
 */
package unnamed

import io.uacf.studio.GpsStaleEventMonitor
import io.uacf.studio.RawHorizontalAccuracyMonitor
import io.uacf.studio.StudioManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Acts as a no-argument function so it can be passed wherever a factory lambda is expected; kind
 * picks the branch in invoke.
 */
class StudioPipelineFactory(
    val manager: StudioManager,
    val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind.toInt()) {
            // Kind 0 returns a coroutine scope rather than a chain. It combines a supervisor job
            // with the default dispatcher.
            0 -> {
                val job = SupervisorJob()
                // Reading the provider fails fast when it has not been injected yet.
                manager.dispatcherProvider
                CoroutineScope(
                    job + Dispatchers.Default
                )
            }
            1 -> {
                val studio = manager.studio
                // The raw location chain feeds the stale-GPS and accuracy monitors;
                // the filtered branch built from it is returned.
                val locationChain = studio.chain(producer = manager.locationProducer)
                val recordingChain = locationChain.then(
                    manager.lifecycleIsRecordingFilterProvider.get()
                )
                val gpsStaleChain = recordingChain.then(manager.gpsStaleFilter)
                val staleGpsChain = gpsStaleChain.then(manager.staleGpsAggregator)
                staleGpsChain.connectAll(GpsStaleEventMonitor(manager))
                // The accuracy aggregator branches off locationChain before the recording filter,
                // so its monitor is not gated by that filter.
                val horizontalAccuracyChain = locationChain.then(manager.horizontalAccuracyAggregator)
                horizontalAccuracyChain.connectAll(RawHorizontalAccuracyMonitor(manager))
                // This branch takes a second recording filter from the provider. The stage order
                // below (warm-up, NaN, negative time, accuracy, Kalman, Kalman warm-up, maximum
                // speed) decides what each later stage receives.
                val filteredChain = locationChain.then(
                    manager.lifecycleIsRecordingFilterProvider.get()
                )
                val warmedUpChain = filteredChain.then(manager.locationWarmUpFilter)
                val nanFilteredChain = warmedUpChain.then(manager.locationNanValueFilter)
                val timeFilteredChain = nanFilteredChain.then(manager.negativeTimeFilter)
                val accuracyFilteredChain = timeFilteredChain.then(manager.minimumHorizontalAccuracyFilterV2)
                val kalmanChain = accuracyFilteredChain.then(manager.kalmanProcessor)
                val kalmanWarmedUpChain = kalmanChain.then(manager.kalmanWarmUpFilter)
                val speedLimitedChain = kalmanWarmedUpChain.then(manager.kalmanMaximumSpeedProcessor)
                // The data table monitor is attached after every stage, so it sees each step's
                // output, from the unfiltered location through to the speed-limited one.
                locationChain.connectAll(manager.sourceLogMonitor, manager.dataTableMonitor)
                warmedUpChain.connectAll(manager.dataTableMonitor)
                nanFilteredChain.connectAll(manager.dataTableMonitor)
                timeFilteredChain.connectAll(manager.dataTableMonitor)
                accuracyFilteredChain.connectAll(manager.dataTableMonitor)
                kalmanChain.connectAll(manager.dataTableMonitor)
                kalmanWarmedUpChain.connectAll(manager.dataTableMonitor)
                speedLimitedChain.connectAll(manager.dataTableMonitor)
                speedLimitedChain
            }
            // Kinds 2 to 4 all start from the linker named filtered_location_linker; 3 and 4 add a
            // distance moving average or a speed processor after it.
            2 -> {
                manager.getLinker("filtered_location_linker")
            }
            3 -> {
                manager.getLinker("filtered_location_linker").then(manager.distanceMovingAverageForSpeedProcessor)
            }
            4 -> {
                manager.getLinker("filtered_location_linker").then(manager.speedProcessor)
            }
            5 -> {
                val studio = manager.studio
                val chain = studio.chain(producer = manager.atlasProducer)
                chain.connectAll(manager.sourceLogMonitor, manager.dataTableMonitor)
                chain
            }
            // Kinds 6 and 7 differ only in producer; both report to the source log monitor but not
            // to the data table monitor.
            6 -> {
                val studio = manager.studio
                val chain = studio.chain(
                    producer = manager.uaHeartRateProducer
                )
                chain.connectAll(manager.sourceLogMonitor)
                chain
            }
            7 -> {
                val studio = manager.studio
                val chain = studio.chain(producer = manager.bleHeartRateProducer)
                chain.connectAll(manager.sourceLogMonitor)
                chain
            }
            // Reuses heart_rate_linker and adds the intensity processor after it.
            8 -> {
                manager.getLinker(
                    "heart_rate_linker"
                ).then(
                    manager.intensityProcessor
                )
            }
            // The pedometer chain gets no monitors, and neither do kinds 11 and 12.
            9 -> {
                val studio = manager.studio
                val chain = studio.chain(
                    producer = manager.pedometerProducer
                )
                chain
            }
            10 -> {
                val studio = manager.studio
                val chain = studio.chain(
                    producer = manager.accelerometerProducer
                )
                chain.connectAll(manager.sourceLogMonitor)
                chain
            }
            11 -> {
                val studio = manager.studio
                val chain = studio.chain(producer = manager.controlProducer)
                chain
            }
            12 -> {
                val studio = manager.studio
                val chain = studio.chain(producer = manager.intervalProducer)
                chain
            }
            else -> {
                // Any kind not listed above, including negative bytes, builds the stale event
                // queue chain.
                val studio = manager.studio
                val chain = studio.chain(producer = manager.staleEventQueueProducer)
                chain
            }
        }
    }
}
