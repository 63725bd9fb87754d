/*
 * Applies a newly computed exposure to an ExposureTracker, calls its listener only when the
 * exposure or the offset visible rectangle changed, then either ends the scheduled cycle or waits
 * and collects again.
 */
package unnamed

import android.graphics.Rect
import android.view.View

private suspend fun updateExposure(
    tracker: ExposureTracker,
    newObstructingViews: MutableMap<View, Int>,
    newExposure: Int,
    visibleRect: Rect
) {
    tracker.obstructingViewCache.clear()
    tracker.obstructingViewCache.putAll(newObstructingViews)

    val shiftedRect = Rect(visibleRect).apply { offset(tracker.offset.x, tracker.offset.y) }
    // The comparison uses the rectangle shifted by the tracker offset, because tracker.visibleRect
    // is stored in that shifted form.
    if (newExposure != tracker.exposure || shiftedRect != tracker.visibleRect) {
        tracker.exposure = newExposure
        tracker.visibleRect.set(visibleRect)
        tracker.visibleRect.offset(tracker.offset.x, tracker.offset.y)

        tracker.listener?.onExposureChanged(tracker.exposure, tracker.visibleRect)
    }

    tracker.lastReportTime = System.currentTimeMillis()
    if (!tracker.needsExposureUpdate) {
        tracker.exposureScheduled = false
        return
    }

    // Wait before collecting the exposure again.
    MODERN_ASYNC_OPERATION.delay(184L)
    tracker.collectExposure()
}
