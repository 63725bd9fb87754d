/*
 * Serializes a flow through the wrapped serializer. Encoding wraps the flow in a CoroutineStep
 * before handing it over. Decoding reads a SuspendableHandler and rebuilds a ChannelFlow driven by
 * a DispatchingSuspendLambda built around it.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class ValueSerializer(
    val serializer: ZiplineBridgeSpec
)  : KSerializer<Flow2> {

    /**
     * Exposes the wrapped serializer's descriptor unchanged.
     */
    override val descriptor: ElementDescriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder): Flow2 {
        val vo: SuspendableHandler = decoder.decodeSerializableValue(serializer) as SuspendableHandler
        val al = DispatchingSuspendLambda(18.toByte(), null, vo)

        return ChannelFlow(
            al,
            EmptyCoroutineContext,
            -2,
            BufferOverflow.SUSPEND,
            0.toByte()
        )
    }

    override fun serialize(encoder: Encoder2, value: Flow2) {
        val value2: Flow2 = value
        val controller: CoroutineStep = CoroutineStep(0.toByte(), value2)
        encoder.encodeSerializableValue(serializer, controller as Any?)
    }

    override fun equals(other: Any?): Boolean {
        // Two instances are equal when they wrap equal serializers, consistent with hashCode.
        return (other is ValueSerializer) && other.serializer == serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }

}
