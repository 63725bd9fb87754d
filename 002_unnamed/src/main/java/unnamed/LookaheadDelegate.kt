/*
 * Gives a layout coordinator's lookahead pass its own measure result, position and alignment
 * lines, separate from the main pass. setMeasureResult must run before measureResult, placement or
 * updatePosition is used. Placement records the position, notifies the node's lookahead pass and
 * then places children through the stored result.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

abstract class LookaheadDelegate(
    val coordinator: NodeCoordinator
) : Placeable(), MeasureScope {
    /**
     * Copy of the last reported alignment lines, used only to detect when they change.
     */
    private var cachedAlignmentLines: LinkedHashMap<Any, Int>? = null
    private var lookaheadMeasureResult: MeasureResult? = null

    var measuredPosition: IntOffset = IntOffset.Zero
        private set

    private val lookaheadCoordinates = LookaheadLayoutCoordinates(this)

    val rulerValues = IntValueMap()

    override val childLookaheadDelegate: Placeable?
        get() = coordinator.wrapped?.lookaheadDelegate

    override val coordinates: LayoutCoordinates
        get() = lookaheadCoordinates

    override val hasMeasureResult: Boolean
        get() = lookaheadMeasureResult != null

    override val layoutNode: LayoutNode
        get() = coordinator.layoutNode

    override val isLookingAhead: Boolean
        get() = true

    /**
     * Throws until setMeasureResult has been given a non-null result.
     */
    override val measureResult: MeasureResult
        get() = lookaheadMeasureResult
            ?: error("LookaheadDelegate has not been measured yet when measureResult is requested.")

    override val parentLookaheadDelegate: Placeable?
        get() = coordinator.wrappedBy?.lookaheadDelegate

    override val position: IntOffset
        get() = measuredPosition

    override fun placeLookahead() {
        setPosition(measuredPosition, 0f, null)
    }

    open fun measureLookahead() {
        measureResult.placeChildren()
    }

    /**
     * The lookahead pass is notified and alignment lines are invalidated only when the position
     * really changes; the measure result is captured on every call unless placing for alignment.
     */
    fun updatePosition(newPosition: IntOffset) {
        if (measuredPosition != newPosition) {
            measuredPosition = newPosition
            coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate?.notifyPositionChanged()
            invalidateAlignmentLines(coordinator)
        }
        if (!isPlacingForAlignment) {
            captureMeasureResult(measureResult)
        }
    }

    /**
     * Adds up measured positions while walking outward through wrappedBy. Other must be on that
     * chain, or the non-null assertions throw when it ends. For example, child (3,4) inside parent
     * (10,0) measured from the grandparent gives (13,4). Shallow delegates are skipped when
     * includeMinimumTouchTarget is true.
     */
    fun calculateOffsetFrom(
        other: LookaheadDelegate,
        includeMinimumTouchTarget: Boolean
    ): IntOffset {
        var current: LookaheadDelegate = this
        var offset = IntOffset.Zero
        while (current != other) {
            if (!current.isShallow || !includeMinimumTouchTarget) {
                offset += current.measuredPosition
            }
            current = current.coordinator.wrappedBy!!.lookaheadDelegate!!
        }
        return offset
    }

    /**
     * Measured size follows the result, or zero for null.
     */
    fun setMeasureResult(result: MeasureResult?) {
        if (result != null) {
            setMeasuredSize(IntSize(result.width, result.height))
        } else {
            setMeasuredSize(IntSize.Zero)
        }

        // A recalculation is requested only for a new non-null result whose lines differ from the
        // cached ones, with either side non-empty; the cache then copies the new lines.
        if (lookaheadMeasureResult != result && result != null) {
            val cached = cachedAlignmentLines
            if ((cached != null && cached.isNotEmpty() || result.alignmentLines.isNotEmpty()) &&
                result.alignmentLines != cachedAlignmentLines
            ) {
                coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate!!.alignmentLinesOwner.requestRecalculation()
                val lines = cachedAlignmentLines ?: LinkedHashMap<Any, Int>().also { cachedAlignmentLines = it }
                lines.clear()
                lines.putAll(result.alignmentLines)
            }
        }
        this.lookaheadMeasureResult = result
    }

    override val density: Float
        get() = coordinator.density

    override val layoutDirection: LayoutDirection
        get() = coordinator.layoutNode.layoutDirection

    /**
     * zIndex and layerBlock are ignored; the position is recorded first, then children are placed
     * unless skipChildPlacement is set.
     */
    override fun setPosition(position: IntOffset, zIndex: Float, layerBlock: Function1<*, *>?) {
        updatePosition(position)
        if (skipChildPlacement) {
            return
        }
        measureLookahead()
    }

    override val parentData: Any?
        get() = coordinator.parentData

    override val fontScale: Float
        get() = coordinator.fontScale
}
