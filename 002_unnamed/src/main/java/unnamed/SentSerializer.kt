/*
 * Writes and reads Sent as a two-element structure. statusType is written through
 * StatusBase.writeSelf; id follows, but only when it differs from "SENT" or the format asks for
 * defaults. Reading gathers whatever elements arrive, records in a bit mask which ones were seen,
 * and passes both to Sent's constructor.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SentSerializer : GeneratedSerializer<Sent> {

    override fun serialize(encoder: Encoder, value: Sent) = with(value) {
        encoder.encodeStructure(descriptor) {
            StatusBase.writeSelf(value, this, descriptor)
            // An id equal to "SENT" is left out, unless shouldEncodeElementDefault makes the
            // format write it anyway.
            if (shouldEncodeElementDefault(
                    descriptor,
                    1
                ) || id != "SENT"
            ) encodeStringElement(descriptor, 1, id)
        }
    }

    override fun deserialize(decoder: Decoder): Sent = decoder.decodeStructure(descriptor) {
        // Bit 1 marks statusType and bit 2 marks id, so a payload carrying only id yields a mask
        // of 2.
        var bitMask0 = 0
        var local0: StatusType? = null
        var local1: String? = null
        var input = true
        while (input) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> input = false
                0 -> {
                    // The current local0 is passed as the previous value, so a repeated statusType
                    // element decodes with the earlier value available.
                    local0 = decodeSerializableElement(
                        descriptor,
                        0,
                        Sent.childSerializers[0] as DeserializationStrategy<StatusType?>,
                        local0
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        return@decodeStructure Sent(bitMask0, local0, local1)
    }

    /**
     * Element indexes 0 and 1 here must match the indexes used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sent", this, 2).apply {
        addElement("statusType", isOptional = false)
        addElement("id", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Sent.childSerializers[0],
        String.serializer()
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
