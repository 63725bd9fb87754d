/*
 * Reads and writes a DownloadFailedStatus as a two-element structure, with statusType at index 0
 * and id at index 1, described by the download_failed descriptor built once at the bottom.
 * deserialize loops over decoded element indices and records each field it sees as a bit in a mask
 * passed to the constructor. serialize writes the shared fields through MessageStatus.writeSelf,
 * then adds id only when required.
 */
package unnamed

object DownloadFailedSerializer : ObjectSerializer<DownloadFailedStatus> {

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(DownloadFailedStatus.serializers[0], StringElementSerializer.INSTANCE)
    }

    override fun deserialize(decoder: ValueDecoder): DownloadFailedStatus? {
        val descriptor = this.descriptor
        val structure = decoder.beginStructure(descriptor)
        val serializers = DownloadFailedStatus.serializers
        var reading = true
        var index = 0
        var statusType: StatusType? = null
        var id: String? = null
        while (reading) {
            // -1 ends the loop. Elements may arrive in any order, and a repeated index overwrites
            // the earlier value; statusType's previous value is passed as the old value.
            val element = structure.decodeElementIndex(descriptor)
            if (element != -1) {
                if (element != 0) {
                    if (element == 1) {
                        id = structure.decodeStringElement(descriptor, 1)
                        index = index or 2
                    } else {
                        // Any index other than 0 or 1 is reported as an unknown field, and the
                        // method returns null.
                        SerializationErrors.unknownField(element)
                        return null
                    }
                } else {
                    statusType = structure.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0] as ValueDeserializer,
                        statusType
                    ) as StatusType?
                    index = index or 1
                }
            } else {
                reading = false
            }
        }
        structure.endStructure(descriptor)
        // index is a presence mask: for example, 3 when both fields were read and 2 when only id
        // was.
        return DownloadFailedStatus(index, statusType, id)
    }

    override fun getDescriptor(): ElementDescriptor {
        return descriptor
    }

    override fun serialize(encoder: ValueEncoder, value: DownloadFailedStatus) {
        val status = value
        val descriptor = this.descriptor
        val structure = encoder.beginStructure(descriptor)
        MessageStatus.writeSelf(status, structure, descriptor)
        val id = status.id
        // id is left out when it equals DOWNLOAD_FAILED, unless the structure asks for defaults to
        // be encoded.
        if (structure.shouldEncodeDefaults(descriptor) || id != "DOWNLOAD_FAILED") {
            (structure as ElementEncoder).encodeStringElement(descriptor, 1, id)
        }
        structure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return DiffCalculator.EMPTY_SERIALIZERS
    }

    private val descriptor: ElementDescriptor =
        SerialDescriptorImpl("download_failed", DownloadFailedSerializer, 2).apply {
            addElement("statusType", false)
            // Only id is added with true, matching the one element serialize may omit.
            addElement("id", true)
        }
}
