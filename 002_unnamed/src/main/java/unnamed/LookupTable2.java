/*
 * Holds parallel arrays of times in seconds and track group data.
 */
package unnamed;

public final class LookupTable2 {
    public final int[] timeSeconds;
    public final TrackGroupData[] data;
    public final int size;

    public LookupTable2(int[] iArr, TrackGroupData[] trackGroupDataArr) {
        this.timeSeconds = iArr;
        this.data = trackGroupDataArr;
        // size follows the time array's length; a null iArr throws NullPointerException here.
        this.size = iArr.length;
    }
}
