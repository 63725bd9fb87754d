package unnamed

class SuspendInvokeLambda(
    private val kind: Byte,
    private val manager: ChatConnectionManager,
    private val payload: String
) {

    // kind 0 delivers the payload, any other kind updates the push token with it
    suspend fun invokeSuspend(): Any = if (kind == 0.toByte()) {
        AudioHolder(SuccessResult(manager.chatServices.deliverMessage(payload)))
    } else {
        manager.chatServices.updatePushToken(payload)
        StatHolder(SuccessResult(Unit), payload)
    }
}
