package com.velvadex.android.studio.energy

import io.uacf.datapoint.generated.EnergyExpended
import unnamed.AggregateFunction
import unnamed.DataEvent
import unnamed.DataPointMap
import unnamed.FieldName
import unnamed.FunctionDataPoint
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.StudioSystemCoordinator
import unnamed.TrackerBase

/**
 * Turns the summed distance into the calories burnt so far; the coordinator calculates them for the
 * selected activity type over the recorded time.
 */
class EnergyProcessor(studioId: String,
                      private val studioSystemCoordinator: StudioSystemCoordinator) : TrackerBase() {
    init {
        this.id = studioId
    }

    override suspend fun process(input: DataEvent) {
        if (input !is FunctionDataPoint) {
            return
        }

        // Only summed aggregates carry cumulative distance. Other aggregation functions are
        // ignored.
        if (input.function != AggregateFunction.SUM) {
            return
        }

        val distanceValue = input.dataValueFor(FieldName.DISTANCE, SensorType.DISTANCE, AggregateFunction.SUM) ?: return
        val cumulativeDistance = distanceValue.getFloatValue()?.toDouble()

        // No event is emitted when the calculator returns null; the elapsed time and activity type
        // are the coordinator's.
        val calorieData = studioSystemCoordinator.calculateCalories(cumulativeDistance) ?: return

        val sources = input.getSources()?.toMutableList()
        val timestamp = input.getTimestamp()
        val dataPoints = DataPointMap().apply {
            putByType(SensorType.ENERGY_EXPENDED, EnergyExpended().apply {
                getValueForType(FieldName.ENERGY_EXPENDED)?.setNumber(calorieData)
            })
        }

        val outputDataValue = StudioEvent(sources, timestamp, dataPoints)
        emit(outputDataValue)
    }
}
