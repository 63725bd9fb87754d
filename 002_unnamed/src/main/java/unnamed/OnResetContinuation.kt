/*
 * Stores each resumed result, sets the sign bit of label, and then calls tracker.onReset again,
 * passing itself.
 */
package unnamed

private class OnResetContinuation(private val tracker: TotalWorkoutTimeProcessor, cb: cb2<in OnResetContinuation>): eb2(cb) {
        var label: Int = 0
        var result: Any? = null

        override fun invokeSuspend(result: Any?): Any? {
            this.result = result
            label = label or Int.MIN_VALUE
            return tracker.onReset(this)
        }
    }
