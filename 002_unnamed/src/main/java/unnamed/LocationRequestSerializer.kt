/*
 * Serializes LocationRequest as four elements: messageActionType, id, metadata and text, where
 * only metadata is marked optional. Decoding records the elements it read in a bit mask that is
 * passed to the LocationRequest constructor. Encoding first hands the request to
 * MessageAction.writeSelf and then writes id, metadata and text.
 */
package unnamed

object LocationRequestSerializer :
    l35<Any?>
    {
    override val descriptor: x1b = xa9("locationRequest", this, 4).apply {
        j("messageActionType", false)
        j("id", false)
        j("metadata", true)
        j("text", false)
    }

    override fun childSerializers(): Array<jo6<*>> {
        // Positions 1 and 3 use pwb.a, matching the two String elements that deserialize reads
        // with h.
        val serializers = LocationRequest.serializers
        return arrayOf(
            serializers[0],
            pwb.a,
            serializers[2],
            pwb.a
        )
    }

    override fun deserialize(decoder: dw2): Any? {
        val reader = decoder.c(descriptor)
        val serializers = LocationRequest.serializers
        var actionType: MessageActionType? = null
        var id: String? = null
        var metadata: Map<*, *>? = null
        var text: String? = null
        // Each element read sets one bit: 1 for action type, 2 for id, 4 for metadata and 8 for
        // text. For example, a payload without metadata gives 11.
        var mask = 0
        var reading = true
        while (reading) {
            // The loop runs until the reader returns -1.
            val index = reader.u(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    actionType = reader.x(
                        descriptor,
                        0,
                        serializers[0],
                        actionType
                    ) as MessageActionType?
                    mask = mask or 1
                }
                1 -> {
                    id = reader.h(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    metadata = reader.x(
                        descriptor,
                        2,
                        serializers[2],
                        metadata
                    ) as Map<*, *>?
                    mask = mask or 4
                }
                3 -> {
                    text = reader.h(descriptor, 3)
                    mask = mask or 8
                }
                else -> {
                    // An index outside 0 to 3 is passed to k95.d, and decoding returns null.
                    k95.d(index)
                    return null
                }
            }
        }
        reader.b(descriptor)
        return LocationRequest(mask, actionType, id, metadata, text)
    }

    override fun serialize(
        encoder: fs3,
        value: Any?
    ) {
        val request = value as LocationRequest
        val writer = encoder.c(descriptor)
        MessageAction.writeSelf(request, writer, descriptor)
        val serializers = LocationRequest.serializers
        val id = request.id
        val metadata = request.metadata
        val compositeWriter = writer as cwb
        compositeWriter.B(descriptor, 1, id)
        // For example, an empty map with d false writes nothing for element 2, and decoding then
        // leaves bit 4 unset.
        if (compositeWriter.d(descriptor) || metadata != emptyMap<Any?, Any?>()) {
            compositeWriter.A(descriptor, 2, serializers[2], metadata)
        }
        compositeWriter.B(descriptor, 3, request.text)
        writer.b(descriptor)
    }

    override fun typeParametersSerializers(): Array<jo6<*>> {
        return gid.i
    }
}
