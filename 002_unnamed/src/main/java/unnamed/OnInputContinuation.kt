package unnamed

internal class OnInputContinuation(
    private val owner: KalmanMaximumSpeedProcessor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    /**
     * Stores the resumed result before calling onInput again with this continuation, so it resumes
     * where it suspended.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks the call below as a resumption.
        this.label = label or Integer.MIN_VALUE
        return owner.onInput(null, this)
    }
}
