/*
 * Converts a heart-rate reading into an intensity score from 0 to 100, based on the user's age
 * from the coordinator. The score is emitted as an intensity-typed studio event carrying the
 * input's sources and timestamp. Events that aren't studio events, lack a heart rate, or arrive
 * with no user age are dropped without output.
 */
package com.velvadex.android.studio.device.heart

import io.uacf.studio.datapoint.Intensity
import unnamed.StudioDataType
import unnamed.DataEvent
import unnamed.FieldName
import unnamed.GaitCoachingField
import unnamed.Logger
import unnamed.SensorType
import unnamed.StudioDeviceCoordinator
import unnamed.StudioEvent
import unnamed.TrackerBase

import kotlin.math.max
import kotlin.math.min

class IntensityProcessor(private val studioDeviceCoordinator: StudioDeviceCoordinator, studioId: String) :
        TrackerBase() {

    init {
        this.id = studioId
    }

    override suspend fun process(input: DataEvent) {
        if (input !is StudioEvent) {
            Logger.debug("Attempted to process invalid event: $input")
            return
        }

        val heartRate = input.getDataValueByType(SensorType.HEART_RATE, FieldName.HEART_RATE)?.getFloatValue() ?: return
        // The current user's age; none without a signed-in user.
        val userAge = studioDeviceCoordinator.userAge ?: return
        // Example for age 30: 208 - 21 = 187, truncated by toInt before the bounds are taken. The
        // bounds are then 93.5 and 168.3, and a heart rate of 131 gives (131 - 93.5) / 74.8 * 100
        // ≈ 50.
        val maxHeartRateVal = 208 - (userAge * 0.7)
        val bpmla = 0.5f * maxHeartRateVal.toInt()
        val bpmub = 0.9f * maxHeartRateVal.toInt()

        // Heart rate mapped onto 0..100 between 50% and 90% of the estimated max heart rate
        val intensityValue = max(0f, min(100f, (heartRate - bpmla) / (bpmub - bpmla) * 100))

        val sources = input.getSources()?.toMutableList()
        val timestamp = input.getTimestamp()
        val dataPoints = Intensity().apply {
            getValueForField(GaitCoachingField.INTENSITY)?.setFloat64Value(intensityValue.toDouble())
        }
        val outputDataValue = StudioEvent(sources, timestamp, StudioDataType.INTENSITY, dataPoints)

        emit(outputDataValue)
    }
}
