/*
 * Value object for a position: start, end and content positions and positionUs, plus a current and
 * a next Timeline, each with an index and TrackSelectionParams. equals compares all ten fields,
 * the numbers directly and the objects through LifecycleScopes.areEqual. hashCode mixes the same
 * ten fields.
 */
package unnamed;

import java.util.Arrays;

public final class PositionInfo {
    public final long contentPosition;
    public final long endPosition;
    public final Timeline nextPeriod;
    public final int nextPeriodIndex;
    public final TrackSelectionParams nextWindow;
    public final Timeline period;
    public final int periodIndex;
    public final long positionUs;
    public final long startPosition;
    public final TrackSelectionParams window;

    /**
     * Arguments map in order: j to startPosition, timeline to period, i to periodIndex, then
     * window and j2 as endPosition, followed by the next-period trio, then j3 as contentPosition
     * and j4 as positionUs.
     */
    public PositionInfo(long j, Timeline timeline, int i, TrackSelectionParams trackSelectionParams, long j2, Timeline timeline2, int i2, TrackSelectionParams trackSelectionParams2, long j3, long j4) {
        this.startPosition = j;
        this.period = timeline;
        this.periodIndex = i;
        this.window = trackSelectionParams;
        this.endPosition = j2;
        this.nextPeriod = timeline2;
        this.nextPeriodIndex = i2;
        this.nextWindow = trackSelectionParams2;
        this.contentPosition = j3;
        this.positionUs = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs the exact same class; null is never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PositionInfo positionInfo = (PositionInfo) obj;
        return this.startPosition == positionInfo.startPosition && this.periodIndex == positionInfo.periodIndex && this.endPosition == positionInfo.endPosition && this.nextPeriodIndex == positionInfo.nextPeriodIndex && this.contentPosition == positionInfo.contentPosition && this.positionUs == positionInfo.positionUs && LifecycleScopes.areEqual(this.period, positionInfo.period) && LifecycleScopes.areEqual(this.window, positionInfo.window) && LifecycleScopes.areEqual(this.nextPeriod, positionInfo.nextPeriod) && LifecycleScopes.areEqual(this.nextWindow, positionInfo.nextWindow);
    }

    @Override
    public final int hashCode() {
        // Boxes the fields in constructor order; Arrays.hashCode uses each element's hashCode and
        // 0 for a null element.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.startPosition), this.period, Integer.valueOf(this.periodIndex), this.window, Long.valueOf(this.endPosition), this.nextPeriod, Integer.valueOf(this.nextPeriodIndex), this.nextWindow, Long.valueOf(this.contentPosition), Long.valueOf(this.positionUs)});
    }
}
