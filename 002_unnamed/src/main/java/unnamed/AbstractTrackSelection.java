/*
 * Keeps a fixed, non-empty selection of tracks from one track group, in a sorted order that every
 * position-based method shares. The constructor copies the chosen formats, sorts them with a
 * KindComparator, then looks up each sorted format's index in the group, so formats[i] and
 * tracks[i] always describe the same track. excludeUntilTimes holds one exclusion deadline per
 * position on the elapsed-realtime clock; blacklist writes it and isBlacklisted reads it.
 * Subclasses supply getSelectedIndex, which the selected-format accessors treat as a position in
 * the sorted arrays.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class AbstractTrackSelection implements TrackSelectionContract {
    /**
     * Zero means not yet computed, and hashCode fills it lazily. A hash that really is zero is
     * recomputed on every call.
     */
    public int cachedHashCode;
    public final MediaTrackGroup group;
    public final int length;
    public final TrackFormat[] formats;
    public final int[] tracks;
    public final long[] excludeUntilTimes;

    public AbstractTrackSelection(MediaTrackGroup trackGroup, int[] iArr) {
        // Requires at least one track index; the per-track arrays below take their size from iArr.
        ArrangementValues.checkArgument(iArr.length > 0);
        // Dereferences trackGroup, so a null group fails here with a NullPointerException before
        // any field is assigned.
        trackGroup.getClass();
        this.group = trackGroup;
        int length2 = iArr.length;
        this.length = length2;
        this.formats = new TrackFormat[length2];
        int i = 0;
        TrackFormat[] formatArr;
        while (true) {
            int length3 = iArr.length;
            formatArr = this.formats;
            if (i >= length3) {
                break;
            }
            // Each iArr entry is used as an index into the group's formats, and duplicate entries
            // are copied as they are.
            formatArr[i] = trackGroup.formats[iArr[i]];
            i++;
        }
        // After this sort, the order of iArr is lost. Every position passed to the other methods
        // refers to this sorted order.
        Arrays.sort(formatArr, new KindComparator((byte) 2));
        this.tracks = new int[this.length];
        int i2 = 0;
        while (true) {
            int i3 = this.length;
            if (i2 < i3) {
                // Re-derives each group index from the sorted format through the group's lookup,
                // which keeps tracks aligned with formats.
                this.tracks[i2] = trackGroup.indexOf(this.formats[i2]);
                i2++;
            } else {
                // Entries start at zero, so a track counts as excluded only after blacklist stores
                // a deadline later than the current clock.
                this.excludeUntilTimes = new long[i3];
                return;
            }
        }
    }

    /**
     * Excludes position i for j milliseconds, but only while some other position stays usable. If
     * i is already excluded, the loop is skipped and the deadline is extended. Example: with two
     * tracks where position 1 is excluded, blacklist(0, …) finds no other free track, returns
     * false and changes nothing.
     */
    @Override
    public final boolean blacklist(int i, long j) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean isBlacklisted = isBlacklisted(i, elapsedRealtime);
        for (int i2 = 0; i2 < this.length && !isBlacklisted; i2++) {
            // Becomes true as soon as a position other than i is found that is not excluded, which
            // ends the loop.
            isBlacklisted = (i2 == i || isBlacklisted(i2, elapsedRealtime)) ? false : true;
        }
        if (!isBlacklisted) {
            return false;
        }
        // Math.max keeps any later existing deadline, so a second, shorter call never shortens an
        // exclusion.
        long[] jArr = this.excludeUntilTimes;
        // Example: with the clock at 10000 ms and j at 5000, the deadline is 15000, and the track
        // stays excluded while the clock reads below that.
        long sum = elapsedRealtime + j;
        // an overflowing sum is clamped to Long.MAX_VALUE
        jArr[i] = Math.max(jArr[i], ((j ^ sum) & (elapsedRealtime ^ sum)) < 0L ? Long.MAX_VALUE : sum);
        return true;
    }

    /**
     * By default every queued item is kept, because the method returns the full list size.
     */
    @Override
    public int evaluateQueueSize(long j, List list) {
        return list.size();
    }

    /**
     * This hook and enable below are empty, so subclasses override only what they need.
     */
    @Override
    public void disable() {
    }

    @Override
    public void enable() {
    }

    /**
     * Combines the group's identity hash with the contents of tracks and stores the result in
     * cachedHashCode.
     */
    @Override
    public final int hashCode() {
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = System.identityHashCode(this.group) * 31 + Arrays.hashCode(this.tracks);
        }
        return this.cachedHashCode;
    }

    @Override
    public final TrackFormat getFormat(int i) {
        return this.formats[i];
    }

    @Override
    public final int getIndexInTrackGroup(int i) {
        return this.tracks[i];
    }

    /**
     * Uses the subclass's getSelectedIndex as a position in the sorted formats array.
     */
    @Override
    public final TrackFormat getSelectedFormat() {
        return this.formats[getSelectedIndex()];
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.tracks[getSelectedIndex()];
    }

    @Override
    public final MediaTrackGroup getTrackGroup() {
        return this.group;
    }

    /**
     * Maps a group index back to a position by linear search. Example: with tracks {4, 2},
     * indexOf(2) gives 1 and indexOf(7) gives -1.
     */
    @Override
    public final int indexOf(int i) {
        for (int i2 = 0; i2 < this.length; i2++) {
            if (this.tracks[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final int length() {
        return this.tracks.length;
    }

    /**
     * The check is strict, so when j equals the deadline the track is usable again.
     */
    @Override
    public final boolean isBlacklisted(int i, long j) {
        return this.excludeUntilTimes[i] > j;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z) {
    }

    @Override
    public void setSpeed(float f) {
    }

    /**
     * Two selections are equal only when they have the same runtime class, equal groups, and the
     * same group indices in the same sorted order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AbstractTrackSelection baseTrackSelection = (AbstractTrackSelection) obj;
        return this.group.equals(baseTrackSelection.group) && Arrays.equals(this.tracks, baseTrackSelection.tracks);
    }
}
