/*
 * Lays out a top bar from three children tagged navigationIcon, actionIcons and title. The icons
 * are measured first, and the title gets the width they leave over. The bar height is the title
 * height, raised to at least minHorizontalGap in pixels, then shifted by titleOffset, and the
 * computed values go to TopBarPlacement. Intrinsic widths sum the children, while intrinsic
 * heights take the tallest child but never less than minHorizontalGap in pixels.
 */
package unnamed

public class TopBarMeasurePolicy(
    public val titleOffset: FloatSource,
    public val minHorizontalGap: Float
) : IntrinsicMeasurePolicy {
    override fun maxIntrinsicWidth(scope: DensityScope, measurables: List<LayoutMeasurable>, height: Int): Int {
        return measurables.sumOf { measurable -> measurable.maxIntrinsicWidth(height) }
    }

    override fun measure(scope: LayoutMeasureScope, measurables: List<LayoutMeasurable>, constraints: Long): LayoutResult? {
        // Each of the three layout ids must be present; first throws if one is missing.
        val navigationIconMeasurable = measurables.first { BundleFactory.layoutId(it) == "navigationIcon" }
        val navigationPlaceable = navigationIconMeasurable.measure(ConstraintsUtil.copy(constraints, 0, 0, 0, 0, 14))
        val actionIconsMeasurable = measurables.first { BundleFactory.layoutId(it) == "actionIcons" }
        val actionIconPlaceable = actionIconsMeasurable.measure(ConstraintsUtil.copy(constraints, 0, 0, 0, 0, 14))
        // With unbounded width the title stays unbounded; otherwise it gets what the icons leave,
        // for example 400 - 48 - 96 = 256, clamped to 0 if the icons are wider.
        val maxTitleWidth = if (ConstraintsUtil.maxWidth(constraints) == Integer.MAX_VALUE)
            ConstraintsUtil.maxWidth(constraints)
        else
            maxOf(ConstraintsUtil.maxWidth(constraints) - navigationPlaceable.width - actionIconPlaceable.width, 0)
        val titleMeasurable = measurables.first { BundleFactory.layoutId(it) == "title" }
        val titlePlaceable = titleMeasurable.measure(
            ConstraintsUtil.copy(constraints, 0, maxTitleWidth, 0, 0, 12)
        )
        // Integer.MIN_VALUE marks a missing baseline, which is treated as 0.
        val firstBaseLineOffsetPx = titlePlaceable[AlignmentLines.firstBaseline].takeIf { it != Integer.MIN_VALUE } ?: 0
        // A NaN offset counts as no offset; otherwise it is rounded to whole pixels.
        val titleOffsetPx = titleOffset.invoke().let { if (it.isNaN()) 0 else MathUtil.roundToInt(it) }
        // Only the title height competes with the minimum here; icon heights do not raise the bar.
        val maxHeight = maxOf(scope.roundToPx(minHorizontalGap), titlePlaceable.height)
        // With unbounded height the offset is ignored; otherwise a negative result clamps to 0,
        // for example -80 + 64 = -16 gives 0.
        val totalHeight = if (ConstraintsUtil.maxHeight(constraints) == Integer.MAX_VALUE)
            maxHeight
        else
            (titleOffsetPx + maxHeight).takeIf { it >= 0 } ?: 0
        return LayoutMeasureScope.layout(
            scope,
            ConstraintsUtil.maxWidth(constraints),
            totalHeight,
            TopBarPlacement(
                navigationPlaceable,
                totalHeight,
                titlePlaceable,
                actionIconPlaceable,
                constraints,
                scope,
                this,
                firstBaseLineOffsetPx,
                maxHeight
            )
        )
    }

    override fun minIntrinsicWidth(scope: DensityScope, measurables: List<LayoutMeasurable>, height: Int): Int {
        return measurables.sumOf { measurable -> measurable.minIntrinsicWidth(height) }
    }

    override fun maxIntrinsicHeight(scope: DensityScope, measurables: List<LayoutMeasurable>, width: Int): Int {
        val gapValue = scope.roundToPx(minHorizontalGap)
        // An empty child list yields 0, so the result falls back to the gap value.
        val maxHeight = measurables.maxOfOrNull { it.maxIntrinsicHeight(width) } ?: 0
        return maxOf(gapValue, maxHeight)
    }

    override fun minIntrinsicHeight(scope: DensityScope, measurables: List<LayoutMeasurable>, width: Int): Int {
        val gapValue = scope.roundToPx(minHorizontalGap)
        val maxHeight = measurables.maxOfOrNull { it.minIntrinsicHeight(width) } ?: 0
        return maxOf(gapValue, maxHeight)
    }
}
