/*
 * Describes a timeline holding exactly one window and one period, built from fixed values given to
 * the constructor. Period lookups only recognise the shared PERIOD_UID. getWindow fills a
 * caller-supplied WindowHolder and, for dynamic windows, may move the default position forward by
 * a projection.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SinglePeriodTimeline2 extends MediaTimeline {
    public final long presentationStartTimeMs;
    public final boolean seekable;
    public final boolean dynamic;
    public final boolean positionProjectionSuppressed;
    public final Object manifest;
    public final MediaItemHolder mediaItem;
    public final LiveConfigurationHolder liveConfiguration;
    public final long windowStartTimeMs;
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long windowPositionInPeriodUs;
    public final long defaultPositionUs;
    /**
     * A single shared identity for the one period; getIndexOfPeriod matches only this object.
     */
    public static final Object PERIOD_UID = new Object();

    static {
        List list = Collections.EMPTY_LIST;
        Map map = Collections.EMPTY_MAP;
        Uri uri = Uri.EMPTY;
        MediaRequestInfo requestInfo = MediaRequestInfo.EMPTY;
    }

    public SinglePeriodTimeline2(long presentationStartTimeMs, long windowStartTimeMs, long periodDurationUs, long windowDurationUs, long windowPositionInPeriodUs, long defaultPositionUs, boolean seekable, boolean dynamic, boolean positionProjectionSuppressed, TimelineManifest manifest, MediaItemHolder mediaItem, LiveConfigurationHolder liveConfiguration) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.defaultPositionUs = defaultPositionUs;
        this.seekable = seekable;
        this.dynamic = dynamic;
        this.positionProjectionSuppressed = positionProjectionSuppressed;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        if (PERIOD_UID.equals(obj)) {
            return 0;
        }
        return -1;
    }

    @Override
    public final PeriodState getPeriod(int periodIndex, PeriodState period, boolean setIds) {
        // getPeriod ignores the index beyond this check, since the only valid index is 0.
        DBUtil.checkIndex(periodIndex, 1);
        // Only when setIds is true does the caller get the uid; otherwise it is left null.
        Object uid = setIds ? PERIOD_UID : null;
        // The period start is measured relative to the window. If the window begins 3_000_000 into
        // the period, the period starts at -3_000_000.
        long positionInWindowUs = -this.windowPositionInPeriodUs;
        AdPlaybackInfo adState = AdPlaybackInfo.NONE;
        period.id = null;
        period.uid = uid;
        period.windowIndex = 0;
        period.durationUs = this.periodDurationUs;
        period.positionInWindowUs = positionInWindowUs;
        period.adState = adState;
        period.isPlaceholder = false;
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        DBUtil.checkIndex(periodIndex, 1);
        return PERIOD_UID;
    }

    @Override
    public final WindowHolder getWindow(int windowIndex, WindowHolder window, long positionProjectionUs) {
        DBUtil.checkIndex(windowIndex, 1);
        long positionUs = this.defaultPositionUs;
        // Projection applies only to dynamic windows that have not suppressed it and only for a
        // non-zero shift. Otherwise the stored default position is used as is.
        if (this.dynamic && !this.positionProjectionSuppressed && positionProjectionUs != 0) {
            long durationUs = this.windowDurationUs;
            // When the window duration equals the sentinel -9223372036854775807L, no projection is
            // attempted and the position takes that sentinel too.
            if (durationUs != -9223372036854775807L) {
                positionUs += positionProjectionUs;
                // With a default position of 5_000_000 and a projection of 2_000_000, the result
                // is 7_000_000. That value is kept for a duration of 10_000_000 but replaced by
                // the sentinel for a duration of 6_000_000.
                if (positionUs > durationUs) {
                    positionUs = -9223372036854775807L;
                }
            } else {
                positionUs = -9223372036854775807L;
            }
        }
        Object uid = WindowHolder.DEFAULT_UID;
        // The window always spans period index 0 only and starts at windowPositionInPeriodUs
        // within it.
        window.set(this.mediaItem, this.manifest, this.presentationStartTimeMs, this.windowStartTimeMs, -9223372036854775807L, this.seekable, this.dynamic, this.liveConfiguration, positionUs, this.windowDurationUs, 0, this.windowPositionInPeriodUs);
        return window;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
