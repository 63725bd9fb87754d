/*
 * Case 0 reports whether the scroll animation still has work: target differs from current value, a
 * start time is set, or the pending flag holds; other ids use isRunning.
 */
package unnamed

class ConditionChecker(val animator: ScrollAnimator, val caseId: Byte) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (caseId) {
            0.toByte() -> animator.targetState.value != animator.transition.currentValue() ||
                animator.timeline.startTime() != Long.MIN_VALUE ||
                animator.pendingState.value as Boolean
            else -> animator.isRunning()
        }
    }
}
