package unnamed

/**
 * Snaps the animator to 1 and then plays a short keyframe bounce back to 1.
 * */
class SpeedRampAnimation(
    private val enabled: Int,
    private val animator: FloatAnimator
) {
    suspend fun run() {
        // Zero disables the effect; any other value plays it.
        if (enabled == 0) return
        animator.snapTo(1f)
        // Bounce: 1 up to 1.08, down to 0.98, settling at the target 1
        val keyframes = KeyframeBuilder()
        // Over 550 ms: peak 1.08 at 220 ms, dip to 0.98 at 412 ms, and back to 1 over the last 138
        // ms.
        keyframes.durationMillis = 550
        val easing = Easings.defaultEasing
        keyframes.at(0, 1f).easing = easing
        keyframes.at(220, 1.08f).easing = easing
        keyframes.at(412, 0.98f).easing = easing
        animator.animateTo(1f, KeyframeAnimationSpec(keyframes))
    }
}
