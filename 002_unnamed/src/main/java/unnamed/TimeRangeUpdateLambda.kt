/*
 * A no-argument callback that disables the host's range state and stores the captured start and
 * end, then hands that state to the source's callback if one is set.
 */
package unnamed

class TimeRangeUpdateLambda(
    private val host: TimeRangeHost,
    private val rangeStart: Long,
    private val rangeEnd: Long,
    private val source: TimeRangeSource
) : Function0<Unit> {
    override fun invoke() {
        host.rangeState.isEnabled = false
        host.rangeState.rangeStart = rangeStart
        host.rangeState.rangeEnd = rangeEnd
        source.handle.callback?.invoke(host.rangeState)
    }
}
