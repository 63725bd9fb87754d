/*
 * Track selection that keeps its current index until that track is excluded, then moves to the
 * highest-indexed track that is not excluded. It reports reason 0 and no selection data.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

/**
 * A track selection that keeps its selected track until it is excluded, then falls back
 * to the last track that is not excluded.
 */
public final class RandomTrackSelection extends BaseTrackSelection {

    /**
     * Starts at 0, the default int value, and changes only in updateSelectedTrack.
     */
    public int selectedIndex;

    public RandomTrackSelection(TrackGroup group, int[] tracks) {
        super(group, tracks);
    }

    @Override
    public final int getSelectionIndex() {
        return selectedIndex;
    }

    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
                                          long availableDurationUs, List queue,
                                          MediaChunk[] chunks) {
        final long now = SystemClock.elapsedRealtime();
        // Every exclusion check uses the same timestamp, taken once above.
        if(!isBlacklisted(selectedIndex, now)) {
            return;
        }
        // The scan runs downward from the last index; for example, with 4 tracks where 1 and 3 are
        // excluded, index 2 is chosen.
        for(int index = length - 1; index >= 0; index--) {
            if(!isBlacklisted(index, now)) {
                selectedIndex = index;
                return;
            }
        }
        // Reached only when every track is excluded.
        CoroutineYield.throwIllegalState();
    }
}
