package unnamed

internal class TimerResponseHandler(private val buffer: ByteArray) : ServiceBuilderBase<ServiceResult>() {
    private lateinit var timer: ResponseTimer

    override fun handle(serviceContext: ServiceContext, result: ServiceResult) {
        val context = result.connection
        val data = result.payload
        // The timer is created on first use and then reused for later results.
        if (!::timer.isInitialized) {
            timer = ResponseTimer()
        }
        val status = 0
        // A kind of 0 maps to -1, which falls into the else branch and returns without calling
        // back.
        when (if (result.kind == 0) -1 else ResponseKindTable.mapping[ordinalOf(result.kind)]) {
            1 -> {
                // A write whose first byte is 45 also schedules a ResponseTimeoutAction to run
                // after 3000 ms.
                if (data[0] == 45.toByte()) {
                    context.onCharacteristicWrite(result.charUuid, data, status)
                    timer.schedule(3000L, ResponseTimeoutAction(context, result, this))
                } else {
                    context.onCharacteristicWrite(result.charUuid, data, status)
                }
            }
            2 -> context.onCharacteristicRead(result.charUuid, data, status)
            3 -> context.onDescriptorWrite(status, result.descUuid, result.charUuid, data)
            else -> return
        }
    }

    override fun Int.state() {
        if (this == 0) throw NullPointerException()
    }
}
