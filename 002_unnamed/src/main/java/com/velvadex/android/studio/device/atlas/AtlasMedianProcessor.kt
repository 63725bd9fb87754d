/*
 * Smooths speed, cadence and stride length from each incoming studio event with a rolling median
 * per metric, and emits them as a new event. process reads the three values and passes each
 * through processValue against that metric's own list. It then packs the results into a
 * DataPointMap with the input's sources and timestamp. The three lists persist across calls, so
 * output depends on the order of past events, and a zero value empties a list and restarts its
 * window.
 */
package com.velvadex.android.studio.device.atlas

import com.velvadex.android.studio.util.MedianProcessor

import io.uacf.datapoint.generated.Speed
import io.uacf.datapoint.generated.StrideCadence
import io.uacf.datapoint.generated.StrideLength
import unnamed.CoachingType
import unnamed.DataEvent
import unnamed.DataPointMap
import unnamed.FieldName
import unnamed.GaitCoachingField
import unnamed.SensorType
import unnamed.StudioEvent

import java.util.LinkedList

/**
 * Number of samples a list must hold before processValue returns a median instead of the raw
 * value.
 */
private const val LIST_SIZE = 7

class AtlasMedianProcessor(studioId: String) : MedianProcessor() {

    internal var speedValues: LinkedList<Double> = LinkedList()
    internal var cadenceValues: LinkedList<Double> = LinkedList()
    internal var strideLengthValues: LinkedList<Double> = LinkedList()

    init {
        this.id = studioId
    }

    override val listSize: Int
        get() = LIST_SIZE

    override suspend fun process(input: DataEvent) {
        val inputDataEvent = input as? StudioEvent ?: return
        val statusValue = inputDataEvent.getDataValueByField(GaitCoachingField.ATLAS_STATUS, CoachingType.ATLAS_INFO)
        // A reported status other than 2 zeroes out all values
        val isNotProviding = statusValue != null && statusValue.getIntValue() != 2

        // A missing speed or cadence drops the event with no output unless the status forces
        // zeros; only stride length may be absent.
        val speed = if (isNotProviding) 0f else inputDataEvent.getDataValueByType(SensorType.SPEED, FieldName.SPEED)?.getFloatValue() ?: return
        val cadence = if (isNotProviding) 0f else inputDataEvent.getDataValueByType(SensorType.STRIDE_CADENCE, FieldName.CADENCE)?.getFloatValue() ?: return
        val strideLength = if (isNotProviding) 0f else inputDataEvent.getDataValueByType(SensorType.STRIDE_LENGTH, FieldName.LENGTH)?.getFloatValue()

        val newSpeed = processValue(speedValues, speed.toDouble())
        val newCadence = processValue(cadenceValues, cadence.toDouble())
        // A null stride length leaves its list untouched, and the output then omits that data
        // point.
        val newStrideLength = if (strideLength != null) processValue(strideLengthValues, strideLength.toDouble()) else null

        val sources = inputDataEvent.getSources()?.toMutableList()
        val timestamp = input.getTimestamp()
        val dataPoints = DataPointMap().apply {
            putByType(SensorType.SPEED, Speed().apply {
                setSpeed(newSpeed.toFloat())
            })
            putByType(SensorType.STRIDE_CADENCE, StrideCadence().apply {
                setCadence(newCadence.toFloat())
            })
            if (newStrideLength != null) {
                putByType(SensorType.STRIDE_LENGTH, StrideLength().apply {
                    setLength(newStrideLength.toFloat())
                })
            }
        }

        val outputDataEvent = StudioEvent(sources, timestamp, dataPoints)
        emit(outputDataEvent)
    }

    /**
     * A zero input clears the list and is returned as 0. Otherwise the value is added, and the
     * list's median is returned only while its size equals listSize. With fewer items the raw
     * value passes through, so the third nonzero speed after a reset is emitted unchanged.
     */
    private fun processValue(valueList: LinkedList<Double>, value: Double): Double {
        var inputValue = value
        if (inputValue == 0.0) {
            valueList.clear()
        } else {
            addItem(valueList, value)
            if (valueList.size == listSize) {
                inputValue = getMedian(valueList)
            }
        }

        return inputValue
    }
}
