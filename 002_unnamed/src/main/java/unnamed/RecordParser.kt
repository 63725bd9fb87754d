package unnamed

import io.uacf.studio.datapoint.base.DataPoint
import java.util.Locale

/**
 * Reads back one line of a studio log, as the events' toString writes it, for playback:
 * "timestamp,type[,source](,dataType.field[.aux],value)*[,function,name]" gives a [StudioEvent]
 * of those data points, a control line a [StudioEventRecord].
 */
object RecordParser {

    @JvmStatic
    fun parse(line: String): DataEvent {
        val tokens = line.split(",")
        require(tokens.size >= 2) { "Not a studio record: $line" }
        val timestamp = tokens[0].trim().toLong()
        val type = tokens[1]
        if (type == StudioEventRecord.CONTROL_EVENT_TYPE) {
            // "timestamp,control[,source],action,<control>,by,<initiator>", as StudioEventRecord writes it.
            val action = tokens.indexOf(StudioEventRecord.ACTION)
            require(action >= 2 && tokens.size > action + 3) { "Not a control record: $line" }
            val sources = if (action > 2) mutableListOf(tokens[2]) else null
            return StudioEventRecord(timestamp, sources, ControlAction.valueOf(tokens[action + 1].uppercase(Locale.ROOT)),
                    EventMetadata.valueOf(tokens[action + 3].uppercase(Locale.ROOT)))
        }
        // After timestamp and type the values come in pairs, so an odd remainder starts with the source.
        var index = 2
        val sources = if ((tokens.size - index) % 2 == 1) mutableListOf(tokens[index++]) else null
        val data = DataPointMap()
        while (index + 1 < tokens.size) {
            val key = tokens[index]
            val rawValue = tokens[index + 1]
            index += 2
            if (key == "function") continue
            val typeId = key.substringBefore(".")
            val fieldKey = key.substringAfter(".", "")
            require(fieldKey.isNotEmpty()) { "Not a studio value key: $key" }
            val point = data[typeId] ?: newPoint(typeId) ?: throw IllegalArgumentException("Unknown data type: $typeId")
            point.putParsedValue(fieldKey.substringBefore("."), rawValue, if (fieldKey.contains(".")) fieldKey.substringAfter(".") else null)
            data[typeId] = point
        }
        return StudioEvent(sources, timestamp, data).apply { setEventType(type) }
    }

    private fun newPoint(typeId: String): DataPoint? {
        SensorType.values().firstOrNull { it.id == typeId }?.let { return DataPoint(it) }
        return StudioDataType.fromId(typeId)?.let { DataPoint(studioDataType = it) }
    }
}
