/*
 * Holds at most one pending point and one pending segment, and turns a second matching Main-stage
 * event into a confirmed selection. The first Main event that qualifies selects the first item,
 * stores it as pending and reports it while recording. A later Main event either confirms it or
 * keeps it waiting. Confirming reselects the first item, reports the pending timestamp, calls
 * onIntentionallyModified and clears the slot. A disqualifying item clears the slot through
 * clearPending, as does a Final-stage event that shows a different selected or expired item.
 */
package unnamed

import kotlin.math.abs

open class AutoPauseController(
    emitter: EventEmitter,
    converter: ModelConverter,
    active: Boolean,
    enabled: Boolean,
    id: String,
    config: ControllerConfig?,
    onIntentionallyModified: () -> Unit
) : FilterController(emitter, converter, active, enabled, id, config, onIntentionallyModified) {

    /**
     * Stored by a qualifying Main point event and cleared on confirmation, on reset or by
     * clearPending(false).
     */
    @JvmField
    var pendingPoint: TrackedPoint? = null
    /**
     * Stored by a Main segment event with a dragging-only segment and cleared on confirmation, on
     * onStopped or by clearPending(true).
     */
    @JvmField
    var pendingSegment: TrackedSegment? = null

    /**
     * Only the point slot is cleared here; the segment slot is cleared in onStopped.
     */
    final override fun onReset() {
        super.onReset()
        clearPending(false)
    }

    /**
     * Clears just one of the two slots and always notifies, even if that slot was already null.
     */
    fun clearPending(isSegment: Boolean) {
        if (isSegment) {
            pendingSegment = null
        } else {
            pendingPoint = null
        }
        notifyPendingChanged(isSegment)
    }

    final override fun updateSelectedSegment(event: SegmentEvent, stage: EventStage) {

        // The cast throws ClassCastException unless the event's list is an ArrayList.
        val segments = event.segments as ArrayList<TrackedSegment>
        prepare()

        // Attaches the listener once, and only while recording, so repeated events don't add
        // duplicates.
        if (isRecording && listener == null) {
            val f = ControllerListener(this)
            addListener(f)
            listener = f
        }

        if (stage == EventStage.Main) {
            if (pendingSegment == null) {
                for (segment in segments) {
                    // Any dragging-only segment triggers this, but segments[0] is the one selected
                    // and stored.
                    if (segment.isDraggingOnly) {
                        segments[0].also { it.selected = true }
                        pendingSegment = segments[0]
                        if (isRecording) {
                            onSegmentSelected(segments[0])
                        }
                        break
                    }
                }
                return
            } else {
                for (segment in segments) {
                    // The first selected, inactive or locked segment decides the outcome, and the
                    // method returns whether or not the slot is cleared.
                    if (segment.selected || !segment.active || segment.locked) {

                        val distanceThreshold = (getModifier(ModifierKeys.DISTANCE_THRESHOLD) as Threshold).threshold

                        for (other in segments) {
                            val diff = (other.timestamp - pendingSegment!!.timestamp).distance
                            // Example: with a threshold of 5, a time difference of -7 gives abs 7
                            // > 5, so the pending segment is dropped; within range and unselected,
                            // it stays pending.
                            if ((abs(diff) > distanceThreshold) || other.selected) {
                                clearPending(true)
                                break
                            }
                        }
                        return
                    }
                }
                segments[0].also { it.selected = true }
                if (isRecording) {
                    pendingTimestampChanged(pendingSegment!!.timestamp, true)
                    onIntentionallyModified.invoke()
                }
                pendingSegment = null

            }
        } else if (stage == EventStage.Final && pendingSegment != null) {
            for (segment in segments) {
                if (segment.selected && segment != pendingSegment) {
                    clearPending(true)
                    return
                }
            }
        }
    }

    final override fun updateSelectedPoint(event: PointEvent, stage: EventStage, time: Long) {

        // Superclass handling runs before the pending logic sees the event.
        super.updateSelectedPoint(event, stage, time)

        if (stage == EventStage.Main) {
            if (pendingPoint == null) {
                if (PointChecks.isValid(event, true)) {
                    event.points[0].also { it.select() }
                    pendingPoint = event.points[0]
                    if (isRecording) {
                        onPointSelected(event.points[0])
                    }
                }
            } else {

                for (point in event.points) {
                    // The first point that isInvalid rejects decides the outcome. The pending
                    // point is dropped only if some point is expired or isWithin the window built
                    // from pointTimeOffset(time).
                    if (!NotificationFilterUtil.isInvalid(point)) {

                        val timeDistance = pointTimeOffset(time)

                        for (other in event.points) {
                            if (other.isExpired ||
                                NotificationFilterUtil.isWithin(
                                    other,
                                    time,
                                    timeDistance
                                )
                            ) {
                                clearPending(false)
                                return
                            }
                        }
                        return
                    }
                }


                event.points[0].also { it.select() }
                if (isRecording) {
                    pendingTimestampChanged(pendingPoint!!.timestamp, false)
                    onIntentionallyModified.invoke()
                }
                pendingPoint = null
            }
        } else if (stage == EventStage.Final && pendingPoint != null) {
            for (point in event.points) {
                if (point.isExpired && point != pendingPoint) {
                    clearPending(false)
                    return
                }
            }
        }
    }

    final override fun onStopped() {
        clearPending(true)
    }
}
