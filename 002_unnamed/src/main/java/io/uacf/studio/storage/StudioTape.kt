/*
 * Stores each key's last event through the injected StudioTapeStorage and turns the stored text
 * back into an event when it is read. readEvent splits the text on commas and reads the timestamp,
 * an optional source and the type.field/value pairs. It builds one DataPoint per type id through
 * newPoint, then returns a FunctionDataPoint, a TimedDataPoint or a plain StudioEvent, depending
 * on what it found.
 */
package io.uacf.studio.storage

import io.uacf.studio.datapoint.base.DataPoint
import javax.inject.Inject
import unnamed.AggregateFunction
import unnamed.StudioDataType
import unnamed.DataPointMap
import unnamed.FunctionDataPoint
import unnamed.SensorType
import unnamed.StudioEvent
import unnamed.StudioTapeStorage
import unnamed.Tape
import unnamed.TimedDataPoint

/**
 * The studio's tape: each node's last event is kept in [studioTapeStorage] as the text that
 * [StudioEvent.toString] writes, and read back from it.
 */
class StudioTape @Inject constructor() : Tape {

    @Inject
    lateinit var studioTapeStorage: StudioTapeStorage

    override suspend fun clearTape() {
        studioTapeStorage.clearTape()
    }

    /**
     * Returns null when nothing is stored under the key or when the stored text has no numeric
     * timestamp.
     */
    override suspend fun getLastStudioEvent(key: String): StudioEvent? {
        return studioTapeStorage.getLastStudioEvent(key)?.let { readEvent(it) }
    }

    override suspend fun setLastStudioEvent(key: String, event: StudioEvent) {
        studioTapeStorage.setLastStudioEvent(key, event)
    }

    /**
     * Reads "timestamp,type[,source]" followed by ",type.field,value" for each value and, for an
     * aggregate, ",function,<name>"; the event comes back as the kind of event that was written.
     */
    private fun readEvent(text: String): StudioEvent? {
        val parts = text.split(",")
        // If the timestamp can't be read, the whole event can't be read.
        val timestamp = parts.getOrNull(0)?.toLongOrNull() ?: return null
        var index = 2
        // After the timestamp and the type, the rest is key/value pairs, so an odd count means a
        // source comes first. For "1000,produce,src,hr.bpm,72", five parts leave three, so "src"
        // is the source and the first pair starts at index 3.
        val sources = if ((parts.size - index) % 2 == 1) mutableListOf(parts[index++]) else null
        val data = DataPointMap()
        var function: AggregateFunction? = null
        while (index + 1 < parts.size) {
            val key = parts[index]
            val value = parts[index + 1]
            index += 2
            if (key == FUNCTION) {
                function = AggregateFunction.valueOf(value)
                continue
            }
            // A key without a dot gives the whole key as both the type id and the field id.
            val typeId = key.substringBefore(".")
            val fieldId = key.substringAfter(".")
            // Later fields of the same type are added to the point made for the first one. A type
            // that no sensor or studio type knows is skipped.
            val point = data[typeId] ?: newPoint(typeId, fieldId) ?: continue
            point.putParsedValue(fieldId, value, null)
            data[typeId] = point
        }
        return when {
            // A function entry decides the kind of event ahead of the type part.
            function != null -> FunctionDataPoint(sources.orEmpty(), timestamp, data, function)
            parts.getOrNull(1) == StudioEvent.PRODUCE_EVENT_TYPE ->
                TimedDataPoint(timestamp, data).apply { sources?.forEach { addSource(it) } }
            else -> StudioEvent(sources, timestamp, data)
        }
    }

    private fun newPoint(typeId: String, fieldId: String): DataPoint? {
        // A sensor type is chosen only when both its id and one of its field names match.
        // Otherwise the id is looked up as a studio data type.
        SensorType.values().firstOrNull { type -> type.id == typeId && type.fieldNames().any { it.id == fieldId } }
                ?.let { return DataPoint(it) }
        return StudioDataType.fromId(typeId)?.let { DataPoint(studioDataType = it) }
    }

    private companion object {
        const val FUNCTION = "function"
    }
}
