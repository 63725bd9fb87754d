package unnamed

/**
 * Sends an event made from [dataBlock] through the owner's emitter, if it has one.
 * Kinds 0 and 1 wrap it in a [LongValueWrapper], kind 2 sends it as is, any other kind wraps it
 * in a [LocalSerializer].
 */
public suspend fun ViewHolderOwner.StateCollectorContinuation(
    dataBlock: LongValue2,
    androidExtensionKind: Byte
) {
    // With no emitter, nothing is sent and no wrapper is built.
    emitter?.run {
        when (androidExtensionKind) {
            0.toByte(), 1.toByte() -> then(LongValueWrapper(dataBlock))
            2.toByte() -> then(dataBlock)
            else -> then(LocalSerializer(dataBlock))
        }
    }
}
