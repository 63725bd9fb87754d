package com.velvadex.android.studio.device.atlas

import com.velvadex.android.studio.util.MedianProcessor

import io.uacf.datapoint.base.generated.DataType
import io.uacf.datapoint.base.generated.Field
import io.uacf.datapoint.generated.Speed
import io.uacf.datapoint.generated.StrideCadence
import io.uacf.datapoint.generated.StrideLength
import io.uacf.studio.DataPointMap
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

import java.util.LinkedList

/**
 * Values are only replaced by a median once this many consecutive nonzero samples have been
 * collected.
 */
private const val LIST_SIZE = 7

/**
 * Smooths Atlas speed, cadence and stride length with a running median and re-emits them as one
 * data event.
 */
class AtlasMedianProcessor(studioId: String) : MedianProcessor() {

    internal var speedValues: LinkedList<Double> = LinkedList()
    internal var cadenceValues: LinkedList<Double> = LinkedList()
    internal var strideLengthValues: LinkedList<Double> = LinkedList()

    init {
        this.studioId = studioId
    }

    override fun getListSize(): Int {
        return LIST_SIZE
    }

    override fun onInput(input: EventInterface) {
        val inputDataEvent = input as? DataEvent ?: return
        val statusValue = inputDataEvent.getDataValue(StudioField.ATLAS_STATUS, StudioDataType.ATLAS_INFO)
        // A reported status other than 2 zeroes out all values
        val isNotProviding = statusValue != null && statusValue.intValue != 2

        // When the status says not providing, all three values become zero, which also clears
        // their history in processValue. Otherwise a missing speed or cadence drops the whole
        // event.
        val speed = if (isNotProviding) 0f else inputDataEvent.getDataValue(Field.SPEED, DataType.SPEED)?.floatValue ?: return
        val cadence = if (isNotProviding) 0f else inputDataEvent.getDataValue(Field.CADENCE, DataType.STRIDE_CADENCE)?.floatValue ?: return
        // Stride length is optional: when absent, the event is still emitted without a stride
        // length point.
        val strideLength = if (isNotProviding) 0f else inputDataEvent.getDataValue(Field.LENGTH, DataType.STRIDE_LENGTH)?.floatValue

        val newSpeed = processValue(speedValues, speed.toDouble())
        val newCadence = processValue(cadenceValues, cadence.toDouble())
        val newStrideLength = if (strideLength != null) processValue(strideLengthValues, strideLength.toDouble()) else null

        val sources = inputDataEvent.sources
        val timestamp = input.timestamp()
        val dataPoints = DataPointMap().apply {
            put(DataType.SPEED, Speed().apply {
                setSpeed(newSpeed.toFloat())
            })
            put(DataType.STRIDE_CADENCE, StrideCadence().apply {
                setCadence(newCadence.toFloat())
            })
            if (newStrideLength != null) {
                put(DataType.STRIDE_LENGTH, StrideLength().apply {
                    setLength(newStrideLength.toFloat())
                })
            }
        }

        val outputDataEvent = DataEvent(sources, timestamp, dataPoints)
        processCallback(outputDataEvent)
    }

    /**
     * A zero clears the history and is returned as zero, so smoothing restarts after any stop.
     * Nonzero samples are returned raw until the list reaches LIST_SIZE, then the median is
     * returned.
     */
    private fun processValue(valueList: LinkedList<Double>, value: Double): Double {
        var inputValue = value
        if (inputValue == 0.0) {
            valueList.clear()
        } else {
            addItem(valueList, value)
            if (valueList.size == getListSize()) {
                inputValue = getMedian(valueList)
            }
        }

        return inputValue
    }
}
