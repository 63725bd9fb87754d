/*
 * Carries a pointer's id, uptime, positions, pressure, type, hover state, history and gesture
 * values as a plain value holder. toString lists every field, and equals and hashCode cover all
 * thirteen properties in the same order.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerType

/**
 * historical is kept as the given mutable list, so changing that list later changes what equals
 * and hashCode return.
 */
internal class PointerInputEventData(
    val id: PointerId,
    val uptime: Long,
    val positionOnScreen: Offset,
    val position: Offset,
    val down: Boolean,
    val pressure: Float,
    val type: PointerType,
    val activeHover: Boolean,
    val historical: ArrayList<HistoricalChange>,
    val scrollDelta: Offset,
    val scaleGestureFactor: Float,
    val panGestureOffset: Offset,
    val originalEventPosition: Offset,
) {
    override fun toString(): String =
        "PointerInputEventData(" +
            "id=$id, " +
            "uptime=$uptime, " +
            "positionOnScreen=$positionOnScreen, " +
            "position=$position, " +
            "down=$down, " +
            "pressure=$pressure, " +
            "type=$type, " +
            "activeHover=$activeHover, " +
            "historical=$historical, " +
            "scrollDelta=$scrollDelta, " +
            "scaleGestureFactor=$scaleGestureFactor, " +
            "panGestureOffset=$panGestureOffset, " +
            "originalEventPosition=$originalEventPosition" +
            ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputEventData) return false

        if (id != other.id) return false
        if (uptime != other.uptime) return false
        if (positionOnScreen != other.positionOnScreen) return false
        if (position != other.position) return false
        if (down != other.down) return false
        // compareTo makes NaN equal NaN and keeps 0.0 apart from -0.0, which matches
        // Float.hashCode.
        if (pressure.compareTo(other.pressure) != 0) return false
        if (type != other.type) return false
        if (activeHover != other.activeHover) return false
        // Lists compare element by element, so equal histories must match in the same order.
        if (historical != other.historical) return false
        if (scrollDelta != other.scrollDelta) return false
        if (scaleGestureFactor.compareTo(other.scaleGestureFactor) != 0) return false
        if (panGestureOffset != other.panGestureOffset) return false
        if (originalEventPosition != other.originalEventPosition) return false

        return true
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier fold in field order. Any field added to equals must be added
        // here too, so that equal objects keep equal hashes.
        var result = id.hashCode()
        result = 31 * result + uptime.hashCode()
        result = 31 * result + positionOnScreen.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + down.hashCode()
        result = 31 * result + pressure.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + activeHover.hashCode()
        result = 31 * result + historical.hashCode()
        result = 31 * result + scrollDelta.hashCode()
        result = 31 * result + scaleGestureFactor.hashCode()
        result = 31 * result + panGestureOffset.hashCode()
        result = 31 * result + originalEventPosition.hashCode()
        return result
    }
}
