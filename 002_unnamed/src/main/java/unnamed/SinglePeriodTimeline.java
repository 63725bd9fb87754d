/*
 * Timeline with a single window built from mediaItem.
 */
package unnamed;

public final class SinglePeriodTimeline extends MediaTimeline {
    public final ReferenceSet mediaItem;

    public SinglePeriodTimeline(ReferenceSet mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectUs) {
        Object tag = TimelineWindow.SINGLE_WINDOW_UID;
        // windowIndex and defaultPositionProjectUs are ignored, so every index returns the same
        // window filled from mediaItem.
        window.set(mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true,
                null, 0L, -9223372036854775807L, 0L);
        // isDynamic is written after set, so set cannot leave it false.
        window.isDynamic = true;
        return window;
    }
}
