/*
 * Encodes and decodes LinkData as a six-element structure. Decoding reads elements in whatever
 * order the decoder yields them, recording each seen index in a bitmask that goes to LinkData's
 * constructor with the values. Encoding writes through MessageAction.writeSelf first, then
 * elements 1 to 5, leaving out empty metadata unless the format asks for defaults.
 */
package unnamed

internal object LinkSerializer : GeneratedSerializer<LinkData> {
  override val descriptor: ElementDescriptorLegacy =
      SerialDescriptorImpl("link", this, 6).apply {
        addElement("messageActionType", isOptional = false)
        addElement("id", isOptional = false)
        addElement("metadata", isOptional = true)
        addElement("text", isOptional = false)
        addElement("uri", isOptional = false)
        addElement("default", isOptional = false)
      }

  override fun typeParametersSerializers(): Array<KSerializer<*>> =
      ObjectSerializer.EMPTY_SERIALIZER_ARRAY

  /**
   * Indices 0 and 2 reuse LinkData's own serializers; the rest are plain string and boolean
   * serializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val allSerializers = LinkData.childSerializers
    return arrayOf(
        allSerializers[0],
        StringSerializer,
        allSerializers[2],
        StringSerializer,
        StringSerializer,
        BooleanSerializer
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): LinkData =
      decoder.beginStructure(descriptor).run {
        val allSerializers = LinkData.childSerializers
        // Bit n is set when element n is read; decoding id and text only gives 2 or 8 = 10.
        var seen = 0
        var type: MessageActionType? = null
        var id: String? = null
        var metadata: Map<String, String>? = null
        var text: String? = null
        var uri: String? = null
        var def = false

        var loop = true

        while (loop) {
          when (val index = decodeElementIndex(descriptor)) {
            -1 -> loop = false
            0 -> {
              type = decodeSerializableElement(
                  descriptor, 0, allSerializers[0] as DeserializationStrategy<MessageActionType?>, type)
              seen = seen or 1
            }
            1 -> {
              id = decodeStringElement(descriptor, 1)
              seen = seen or 2
            }
            2 -> {
              metadata = decodeSerializableElement(
                  descriptor, 2, allSerializers[2] as DeserializationStrategy<Map<String, String>?>, metadata)
              seen = seen or 4
            }
            3 -> {
              text = decodeStringElement(descriptor, 3)
              seen = seen or 8
            }
            4 -> {
              uri = decodeStringElement(descriptor, 4)
              seen = seen or 0x10
            }
            5 -> {
              def = decodeBooleanElement(descriptor, 5)
              seen = seen or 0x20
            }
            else -> throw UnknownFieldException(index)
          }
        }
        endStructure(descriptor)
        LinkData(seen, type, id, metadata, text, uri, def)
      }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder2, value: LinkData) {
    encoder.beginStructure(descriptor).run {
      // Element 0 is not written here; this call receives the same encoder and descriptor.
      MessageAction.writeSelf(value, this, descriptor)
      val allSerializers = LinkData.childSerializers
      encodeStringElement(descriptor, 1, value.id)
      // Metadata is written when defaults are requested or it is non-empty.
      if (shouldEncodeElementDefault(descriptor) || value.metadata != emptyMap<String, String>()) {
        encodeSerializableElement(
            descriptor, 2, allSerializers[2] as SerializationStrategy<Map<String, String>>, value.metadata)
      }
      encodeStringElement(descriptor, 3, value.text)
      encodeStringElement(descriptor, 4, value.uri)
      encodeBooleanElement(descriptor, 5, value.isDefault)
      endStructure(descriptor)
    }
  }
}
