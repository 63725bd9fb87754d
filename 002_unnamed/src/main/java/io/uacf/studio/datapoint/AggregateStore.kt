/*
 * Collects summary statistics for one field into a single DataPoint, storing each under a key such
 * as "distance.max". The value type is resolved once at construction and reused by every recorder
 * except size and start.
 */
package io.uacf.studio.datapoint

import io.uacf.studio.datapoint.base.DataPoint
import io.uacf.studio.datapoint.base.FieldType
import unnamed.FieldName
import unnamed.GaitCoachingField

class AggregateStore(private val fieldId: String) : DataPoint() {
    /**
     * Schema fields are checked before gait coaching fields, so an id present in both ("distance")
     * takes the schema type that its data points carry. An id found in neither throws at construction.
     */
    private val fieldType: FieldType = run {
        FieldType.fromDataType(FieldName.values().find { it.id == fieldId }?.type) ?:
        GaitCoachingField.values().find { it.id == fieldId }?.fieldType() ?:
            error("Invalid field id $fieldId")
    }

    /**
     * Merges another point's map with this one. On a shared key, this store's existing value wins,
     * and afterwards both points hold the same map object.
     */
    fun addDataPoint(point: DataPoint) = absorb(point)

    /**
     * A null argument stores nothing. The Number must be the boxed class that putTypedValue casts
     * to for fieldType, for example Float for FLOAT32.
     */
    fun recordAverage(avgValue: Number?) { avgValue?.let { putTypedValue("$fieldId.$AVG_FUNCTION", it, fieldType) } }
    fun recordLast(lastValue: Number?) { lastValue?.let { putTypedValue("$fieldId.$LAST_FUNCTION", it, fieldType) } }
    fun recordMax(maxValue: Number?) { maxValue?.let { putTypedValue("$fieldId.$MAX_FUNCTION", it, fieldType) } }
    fun recordMin(minValue: Number?) { minValue?.let { putTypedValue("$fieldId.$MIN_FUNCTION", it, fieldType) } }
    /**
     * Unlike the other recorders, a null size throws instead of being skipped.
     */
    fun recordSize(sizeValue: Int?) = putTypedValue("$fieldId.$SIZE", sizeValue!!, FieldType.INT32)
    fun recordStart(startValue: Long?) { startValue?.let { putTypedValue("$fieldId.$START", it, FieldType.TIME) } }
    fun recordSum(sumValue: Number?) { sumValue?.let { putTypedValue("$fieldId.$SUM_FUNCTION", it, fieldType) } }

    companion object {
        const val AVG_FUNCTION = "avg"
        const val LAST_FUNCTION = "last"
        const val MAX_FUNCTION = "max"
        const val MIN_FUNCTION = "min"
        const val SIZE = "size"
        const val START = "start"
        const val SUM_FUNCTION = "sum"
    }
}
