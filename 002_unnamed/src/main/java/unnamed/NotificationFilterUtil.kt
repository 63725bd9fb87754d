package unnamed

import io.uacf.fitnesssession.internal.model.fitnesssession.segment.FitnessSessionDataValue

object NotificationFilterUtil {

    /**
     * The value held in the slot of the data value's schema type, as the server's text.
     */
    @JvmStatic
    fun toStatData(value: FitnessSessionDataValue): String? = when (value.fieldType) {
        SchemaType.INT32 -> value.intValue?.toString()
        SchemaType.FLOAT32, SchemaType.FLOAT64 -> value.floatValue?.toString()
        SchemaType.BOOL -> value.booleanValue?.toString()
        SchemaType.STRING, null -> value.stringValue
    }
}
