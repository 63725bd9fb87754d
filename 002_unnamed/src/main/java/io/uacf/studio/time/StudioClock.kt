package io.uacf.studio.time

import io.uacf.studio.Clock
import javax.inject.Inject
import unnamed.StudioSystemCoordinator

/**
 * Studio time is the system coordinator's time, so events are stamped on the workout's clock.
 */
class StudioClock @Inject constructor() : Clock {

    @Inject
    lateinit var studioSystemCoordinator: StudioSystemCoordinator

    override fun currentTimeInMillis(): Long {
        return studioSystemCoordinator.systemTime()
    }
}
