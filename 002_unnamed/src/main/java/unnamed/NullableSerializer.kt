/*
 * Wraps a non-null serializer so that it also handles null: the descriptor is marked nullable, and
 * encoding and decoding write or check a null marker before handing off to the wrapped serializer.
 */
package unnamed

class NullableSerializer(
        val serializer: KSerializer<Any>
) : KSerializer<Any?> {
    override val descriptor: SerialDescriptor =
            SerialDescriptorForNullable(serializer.descriptor)

    override fun deserialize(decoder: Decoder): Any? =
            if (decoder.decodeNotNullMark())
                decoder.decodeSerializableValue(serializer)
            else null

    override fun serialize(encoder: Encoder, value: Any?) {
        if (value != null)
            encoder.encodeSerializableValue(serializer, value)
        else encoder.encodeNull()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as NullableSerializer

        // Two wrappers are equal when their inner serializers are equal, and hashCode uses the
        // same inner value so the two stay consistent.
        if (serializer != other.serializer) return false

        return true
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
