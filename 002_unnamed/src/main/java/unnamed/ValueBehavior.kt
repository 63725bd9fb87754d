package unnamed

/**
 * A mocked characteristic that holds one value: a read answers it, a write replaces it and is
 * echoed, a descriptor write is echoed, all with status 0.
 */
open class ValueBehavior : ServiceBuilderBase() {
    var value: ByteArray? = null

    override fun process(context: ServiceContext, result: ServiceResult) {
        val connection = result.metadata ?: return
        when (result.version) {
            1 -> connection.onCharacteristicRead(result.sessionId, value, 0)
            3 -> {
                value = result.payload
                connection.onCharacteristicWrite(result.sessionId, result.payload, 0)
            }
            4 -> connection.onDescriptorWrite(0, result.parentId, result.sessionId, result.payload)
        }
    }
}
