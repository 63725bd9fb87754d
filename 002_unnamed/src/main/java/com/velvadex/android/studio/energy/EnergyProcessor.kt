package com.velvadex.android.studio.energy

import com.velvadex.android.common.CalorieCalculator
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.record.RecordTimer
import com.ua.zenvenix.activitytype.ActivityType

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.datapoint.generated.EnergyExpended
import io.uacf.studio.DataPointMap
import io.uacf.studio.Processor
import io.uacf.studio.events.AggregateEvent
import io.uacf.studio.events.AggregationFunction
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

class EnergyProcessor(studioId: String,
                      private val calorieCalculator: CalorieCalculator,
                      private val recordTimer: RecordTimer,
                      private val activityTypeManagerHelper: ActivityTypeManagerHelper) : Processor() {
    init {
        this.studioId = studioId
    }

    private var activityType: ActivityType? = null

    /**
     * The activity type is read once, on the first event of any kind, and kept for the life of
     * this processor.
     */
    override fun onInput(input: EventInterface) {
        if (activityType == null) {
            activityType = activityTypeManagerHelper.selectedRecordActivityType
        }
        if (input !is AggregateEvent) {
            return
        }

        // Only summed aggregates carry cumulative distance. Other aggregation functions are
        // ignored.
        if (input.function != AggregationFunction.SUM) {
            return
        }

        val distanceValue = input.getDataValue(Field.DISTANCE, DataType.DISTANCE) ?: return
        val cumulativeDistance = distanceValue.floatValue?.toDouble()
        // Elapsed time comes from the record timer, not the event, truncated to whole seconds:
        // 90500 ms gives 90.
        val elapsedSeconds = (recordTimer.totalMsec / 1000f).toInt()

        // No event is emitted when the calculator returns null. Fractional calories are truncated
        // toward zero.
        val calorieData = calorieCalculator.calculateCalories(cumulativeDistance, elapsedSeconds, activityType)?.toInt() ?: return

        val sources = input.sources
        val timestamp = input.timestamp()
        val dataPoints = DataPointMap().apply {
            put(DataType.ENERGY_EXPENDED, EnergyExpended().apply {
                setEnergyExpended(calorieData)
            })
        }

        val outputDataValue = DataEvent(sources, timestamp, dataPoints)
        processCallback(outputDataValue)
    }
}
