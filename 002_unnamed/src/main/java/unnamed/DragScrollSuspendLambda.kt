package unnamed

import kotlin.math.abs

/**
 * Jumps near the item at [index] when it lies outside the current range and at least
 * three items away, then animates the remaining distance, shifted by [offset], with [spec].
 */
suspend fun Replaces.dragScroll(
    state: LazySlots,
    index: Int,
    offset: Float,
    spec: AnimationSpec
) {
    val cv = ScrollMetrics(this, state, 1)
    val currentItem = state.indexToPosition(index)
    state.scrollController.scrollTo(currentItem)
    var forward = false
    // Equal to the anchor counts as backward.
    if (index > state.anchor) forward = true
    val span = cv.count() - state.anchor + 1
    // Jumps only when the target lies outside the visible window and at least 3 items from the
    // anchor, so short moves animate the whole way.
    if ((forward && index > cv.count() || !forward && index < state.anchor) && abs(index - state.anchor) >= 3) {
        var position = if (forward) {
            // Lands one span short of the target without going behind the anchor, for example
            // anchor 2, span 4, index 20 gives 16.
            maxOf(state.anchor, index - span)
        } else {
            minOf(state.anchor, index + span)
        }
        cv.scrollTo(position)
    }
    val offset2 = cv.offsetOf(index) + offset
    animateAt(
        valueA = 0f,
        valueB = offset2,
        animationSpec = spec,
        block = CapturingLambda(ValueRef(), cv, 27)
    )
}
