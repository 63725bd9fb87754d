/*
 * Serializes Long values for kotlinx JSON, writing values outside ±(2^53−1) as strings so they
 * survive JSON readers that parse numbers as doubles. Reading accepts both forms.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.long

object LongSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LongSerializer", PrimitiveKind.LONG)

    /**
     * This works only with a Json decoder, since the cast fails for other formats.
     * JsonPrimitive.long parses the content whether or not it was quoted, so strings written by
     * serialize read back as the same Long.
     */
    override fun deserialize(decoder: Decoder): Long = when (val e = (decoder as JsonDecoder).decodeJsonElement()) {
        is JsonArray, is JsonObject, JsonNull -> throw SerializationException("expected a Long")
        is JsonPrimitive -> e.long
    }

    override fun serialize(encoder: Encoder, value: Long) {
        // 9007199254740991 is 2^53−1, the largest integer that a double holds exactly.
        when (value in -9007199254740991L..9007199254740991L) {
            true -> encoder.encodeLong(value)
            else -> encoder.encodeString(value.toString()) // stringify large numbers instead of coercing to a Double
        }
    }
}
