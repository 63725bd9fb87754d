/*
 * Lays out a child as a square whose diameter and horizontal offset are chosen from the isStart
 * and isEnd flags and from whether the child has content. Each measure pass works out a target
 * size and a target position. When an animation's target differs from the new value, it launches a
 * coroutine to animate toward it, then places the child at the target offset. lastX and lastY are
 * seeded once from the first targets, and onAttach starts one coroutine when the node attaches.
 */
package unnamed

import kotlinx.coroutines.launch

internal class AdaptiveSpacerNode : ModifierNode(), LayoutModifierNode {

    var interactionSource: InputSource? = null
    var stateHolder: StateHolder? = null
    var isStart = false
    var isEnd = false
    var sizeAnim: Animatable<Float, AnimationVector1D>? = null
    var positionAnim: Animatable<Float, AnimationVector1D>? = null

    var lastX = Float.NaN
    var lastY = Float.NaN

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun onAttach() {
        coroutineScope.launch(block = AttachCoroutine(8, null, this))
    }

    override fun MeasureScope.measure(
        measurable: DecoderOps,
        constraints: Long
    ): MeasuredLayer {
        // Content counts as present only when both the stride at max width and the frame count at
        // max height are non-zero.
        val hasContent = measurable.getStride(Constraints.maxWidth(constraints)) != 0 &&
                measurable.getFrameCount(Constraints.maxHeight(constraints)) != 0

        // isStart takes priority and gives the pressed size. Otherwise a child with no content
        // that is not at the end is small, and every other case is large.
        val targetSizeDp = when {
            isStart -> ToggleTokens.pressedSize
            !hasContent && !isEnd -> ToggleDimens.smallDiameter
            else -> ToggleDimens.largeDiameter
        }
        val targetSizePx = targetSizeDp.toPx()

        // Uses the running animation value when sizeAnim exists and the target otherwise.
        // Fractions are truncated, so 23.7 px measures as 23.
        val diameter = sizeAnim?.value?.toInt() ?: targetSizePx.toInt()
        if (diameter < 0) {
            Preconditions.throwIllegalArgument("width and height must be >= 0")
        }
        val placeable = measurable.measure(ConstraintsFactory.create(diameter, diameter, diameter, diameter))

        val spaceTailDp = (ToggleDimens.trackHeight - targetSizePx.toDp()) / 2f
        val spaceEndPaddingPx = (ToggleDimens.trackWidth - ToggleDimens.largeDiameter - ToggleDimens.edgePadding).toPx()

        // Both flags give the end padding minus the outline width, start only gives the outline
        // width, and end only gives the end padding. Neither flag gives half of the track height
        // minus the target size.
        val endOrStartPositionPx = when {
            isStart && isEnd -> {
                spaceEndPaddingPx - ToggleTokens.outlineWidth.toPx()
            }

            isStart && !isEnd -> {
                ToggleTokens.outlineWidth.toPx()
            }

            isEnd -> spaceEndPaddingPx
            else -> spaceTailDp.toPx()
        }

        // A null sizeAnim also compares as a changed target, so a coroutine is still launched. The
        // last argument separates the size launch (0) from the position launch (1).
        if (sizeAnim?.targetValue != targetSizePx) {
            coroutineScope.launch(block = AnimateTargetCoroutine(this@AdaptiveSpacerNode, targetSizePx, null, 0))
        }

        if (positionAnim?.targetValue != endOrStartPositionPx) {
            coroutineScope.launch(block = AnimateTargetCoroutine(this@AdaptiveSpacerNode, endOrStartPositionPx, null, 1))
        }

        // NaN marks an unset value, and NaN never equals itself, so isNaN is needed to seed both
        // fields only on the first pass.
        if (lastX.isNaN() && lastY.isNaN()) {
            lastX = endOrStartPositionPx
            lastY = targetSizePx
        }

        return layout(diameter, diameter, PlacementBlock(placeable, this@AdaptiveSpacerNode, endOrStartPositionPx))
    }

}
