/*
 * Passes the summed count of connection-attempt-failure disconnections from Atlas disconnect
 * points to studio storage, and does nothing on finish.
 */
package io.uacf.studio

import unnamed.AggregatingEventHandler
import unnamed.StudioDataType
import unnamed.GaitCoachingField
import kotlin.math.roundToInt

internal class ConnectionAttemptFailureMonitor(private val studioManager: StudioManager) : AggregatingEventHandler() {
    override val name: String = "ConnectionAttemptFailureMonitor"

    override val pointName: String = StudioDataType.ATLAS_DISCONNECT.id

    override val valueName: String = GaitCoachingField.CONNECTION_ATTEMPT_FAILURE_DISCONNECTIONS.id

    override suspend fun onFinish() {}

    override fun aggregateSum(value: Number?) {
        // The sum is rounded to the nearest whole number, so 2.5 becomes 3, and a null sum is
        // skipped.
        value?.let { studioManager.studioStorage.updateConnectionAttemptsFailed(sum = it.toFloat().roundToInt()) }
    }
}
