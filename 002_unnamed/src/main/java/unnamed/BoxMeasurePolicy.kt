/*
 * Measures the children of a box layout and returns its size together with a placement block. With
 * no children the box takes the minimum constraint size. With one child that child is measured
 * directly. With several children a first pass measures every child not flagged matchParentSize
 * and grows the box to the largest of them, and a second pass measures the flagged children with
 * constraints pinned to that box size. The placeables array, the IntHolder sizes and this policy
 * are all handed to MultiChildPlacement.
 */
package unnamed

data class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean
) : IntrinsicMeasurePolicy {

    override fun measure(scope: LayoutScope, measurables: List<*>, constraints: Long): LayoutResult {
        // With no children the result is exactly the minimum constraint size, so min 0x0 yields a
        // 0x0 box.
        if (measurables.isEmpty()) {
            return LayoutScope.layout(
                scope,
                ConstraintsOps.minWidth(constraints),
                ConstraintsOps.minHeight(constraints),
                PlacementBlock(24)
            )
        }
        // Unless minimum constraints are propagated, their bits are cleared for the children
        val childConstraints: Long
        if (propagateMinConstraints) {
            childConstraints = constraints
        } else {
            childConstraints = constraints and 0x1fffffffcL.inv()
        }
        val size = measurables.size
        var childData: BoxChildData? = null
        // The single-child path needs no placeables array or IntHolders, and its child goes
        // straight to SingleChildPlacement.
        if (size == 1) {
            val measurable = measurables[0] as MeasurableItem
            val data = measurable.parentData()
            if (data is BoxChildData) {
                childData = data
            }
            val placeable: PlacedItem
            val height: Int
            val width: Int
            // A child without BoxChildData counts as not matchParentSize. The box is never smaller
            // than the minimums, so min 100x0 with a 60x40 child gives a 100x40 box.
            if (if (childData != null) !childData.matchParentSize else true) {
                placeable = measurable.measure(childConstraints)
                width = Math.max(ConstraintsOps.minWidth(constraints), placeable.width)
                height = Math.max(ConstraintsOps.minHeight(constraints), placeable.height)
            } else {
                width = ConstraintsOps.minWidth(constraints)
                height = ConstraintsOps.minHeight(constraints)
                val fixedWidth = ConstraintsOps.minWidth(constraints)
                val fixedHeight = ConstraintsOps.minHeight(constraints)
                if (!(fixedHeight >= 0 && fixedWidth >= 0)) {
                    Checks.throwIllegalArgument("width and height must be >= 0")
                }
                placeable = measurable.measure(ConstraintsFactory.fixed(fixedWidth, fixedWidth, fixedHeight, fixedHeight))
            }
            return LayoutScope.layout(scope, width, height, SingleChildPlacement(placeable, measurable, scope, width, height, this))
        }
        // Slots line up with measurables, and matchParentSize entries stay null until the second
        // pass fills them.
        val placeables = arrayOfNulls<PlacedItem>(measurables.size)
        val boxWidth = IntHolder(0)
        boxWidth.value = ConstraintsOps.minWidth(constraints)
        val boxHeight = IntHolder(0)
        boxHeight.value = ConstraintsOps.minHeight(constraints)
        val count = measurables.size
        var hasMatchParentSizeChildren = false
        for (index in 0 until count) {
            val measurable = measurables[index] as MeasurableItem
            val data = measurable.parentData()
            val itemData: BoxChildData?
            if (data is BoxChildData) {
                itemData = data
            } else {
                itemData = null
            }
            if (if (itemData != null) !itemData.matchParentSize else true) {
                val placeable = measurable.measure(childConstraints)
                placeables[index] = placeable
                boxWidth.value = Math.max(boxWidth.value, placeable.width)
                boxHeight.value = Math.max(boxHeight.value, placeable.height)
            } else {
                hasMatchParentSizeChildren = true
            }
        }
        if (hasMatchParentSizeChildren) {
            val maxWidth = boxWidth.value
            // An Int.MAX_VALUE extent gets a minimum of 0; otherwise min equals max, so a 200x120
            // box gives matchParentSize children exactly 200x120.
            val minWidth = if (maxWidth != Int.MAX_VALUE) maxWidth else 0
            val maxHeight = boxHeight.value
            val matchParentConstraints = ConstraintsFactory.create(
                minWidth,
                maxWidth,
                if (maxHeight != Int.MAX_VALUE) maxHeight else 0,
                maxHeight
            )
            val matchCount = measurables.size
            for (index in 0 until matchCount) {
                val measurable = measurables[index] as MeasurableItem
                val data = measurable.parentData()
                val itemData: BoxChildData?
                if (data is BoxChildData) {
                    itemData = data
                } else {
                    itemData = null
                }
                if (if (itemData != null) itemData.matchParentSize else false) {
                    placeables[index] = measurable.measure(matchParentConstraints)
                }
            }
        }
        return LayoutScope.layout(
            scope,
            boxWidth.value,
            boxHeight.value,
            MultiChildPlacement(placeables, measurables, scope, boxWidth, boxHeight, this, 0)
        )
    }
}
