/*
 * Performs one scroll step through the scroller's operation, using a BoundScope over the pending
 * state, and stores the outcome back into the shared offset holder.
 */
package unnamed

/**
 * Runs the suspending operation of [initialScroller] along its orientation with [initialOffset]
 * and writes the result, mapped through [kua.d], into [offsetHolder].
 */
public class ScrollOffsetAnimation(
    private val initialScroller: kua,
    private val offsetHolder: LongBox,
    private val initialOffset: Long,
) {

    public suspend operator fun invoke(pendingState: ScrollReceiver) {
        val scroller = initialScroller
        val scope = BoundScope(scroller, pendingState, 1.toByte())
        val operation = scroller.c

        // The start value is read before the operation suspends, so the final write builds on the
        // offset as it was when the step began.
        val startValue = offsetHolder.value
        // Only one axis of initialOffset is used: X when scroller.d is Horizontal, otherwise Y.
        val targetValue =
            scroller.d(
                if (scroller.d == DragOrientation.Horizontal) {
                    DragMath.getX(initialOffset)
                } else {
                    DragMath.getY(initialOffset)
                },
            )

        val endValue =
            operation.perform(scope, targetValue).toFloat()

        val offset = scroller.d(endValue)

        // The other axis gets 0, and the last argument is 2 for horizontal and 1 otherwise.
        offsetHolder.value =
            if (scroller.d == DragOrientation.Horizontal) {
                DragMath.withComponents(startValue, offset, 0.0F, 2)
            } else {
                DragMath.withComponents(startValue, 0.0F, offset, 1)
            }
    }
}
