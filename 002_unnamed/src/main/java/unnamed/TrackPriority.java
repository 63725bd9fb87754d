/*
 * Orders tracks first by whether their type is supported, then by bit 0 of the format's selection
 * flags.
 */
package unnamed;

public final class TrackPriority implements Comparable {
    public TrackPriority(int trackType, Format format) {
        this.flagged = (format.selectionFlags & 1) != 0;
        // Depends only on trackType, not on format.
        supported = FormatSupport.isSupported(trackType, false);
    }

    @Override
    public final int compareTo(Object obj) {
        obj = (TrackPriority)obj;
        return ComparisonChain.ACTIVE.compare(supported, ((TrackPriority) (obj)).supported).compare(flagged, ((TrackPriority) (obj)).flagged).result();
    }

    public final boolean flagged;
    public final boolean supported;
}
