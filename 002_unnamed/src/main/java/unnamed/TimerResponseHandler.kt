package unnamed

internal class TimerResponseHandler(private val buffer: ByteArray) : ServiceBuilderBase() {
    private lateinit var timer: PacketTimer

    override fun process(serviceContext: ServiceContext, result: ServiceResult) {
        val context = result.metadata ?: return
        val data = result.payload
        // The timer is created on first use and then reused for later results.
        if (!::timer.isInitialized) {
            timer = PacketTimer()
        }
        val status = 0
        // A write (3), a read (1) and a descriptor write (4) are answered; other calls get no answer.
        when (result.version) {
            3 -> {
                // A write whose first byte is 45 (read advertisement data) is also answered after
                // 3000 ms with this handler's response, notified on the same characteristic.
                if (data.isNotEmpty() && data[0] == 45.toByte()) {
                    context.onCharacteristicWrite(result.sessionId, data, status)
                    timer.schedule(3000L) { context.onCharacteristicChanged(result.sessionId, buffer) }
                } else {
                    context.onCharacteristicWrite(result.sessionId, data, status)
                }
            }
            1 -> context.onCharacteristicRead(result.sessionId, data, status)
            4 -> context.onDescriptorWrite(status, result.parentId, result.sessionId, data)
            else -> return
        }
    }

    override fun onMemoryLevel(level: Int) {
        if (level == 0) throw NullPointerException()
    }
}
