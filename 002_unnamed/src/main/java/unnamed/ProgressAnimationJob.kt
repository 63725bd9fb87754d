package unnamed

/**
 * Mode 0 moves the progress to 1 or 0 depending on [SuspendingDelegate.isSelected]; any other
 * mode moves it to the current position ratio, unless it is already animating.
 */
public class ProgressAnimationJob(
    private val owner: SuspendingDelegate,
    private val mode: Byte,
) {
    public suspend fun run() {
        when (mode) {
            0.toByte() -> {
                val progress = owner.progress
                val target = if (owner.isSelected) 1.0f else 0.0f
                progress.animatable.jumpTo(target)
            }
            else -> {
                // Skipping while an animation runs keeps a position update from cutting off the
                // running animation.
                if (!owner.progress.animatable.isAnimating()) {
                    val progress = owner.progress
                    // The ratio has no guard for a zero maximum, so a max of 0 gives NaN or
                    // infinity as the target.
                    val target = owner.position.currentValue() / owner.maxValue()
                    progress.animatable.jumpTo(target)
                }
            }
        }
    }
}
