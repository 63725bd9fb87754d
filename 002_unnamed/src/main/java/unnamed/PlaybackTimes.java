/*
 * Immutable holder of start, end and position times, each instance paired with its own Clock built
 * from byte 1.
 */
package unnamed;

/**
 * This class describes playback start, end, and position times.
 */
public final class PlaybackTimes {
    public final long startUs;
    public final long endUs;
    public final long positionUs;
    public final Clock clock;

    /**
     * All three times are -9223372036854775807, one above Long.MIN_VALUE, and the instance is
     * shared as the unset value.
     */
    public final static PlaybackTimes UNSET =
            new PlaybackTimes(
                    /* startUs= */ -9223372036854775807L, /* endUs= */ -9223372036854775807L, /* positionUs= */ -9223372036854775807L);

    public PlaybackTimes(long startUs, long endUs, long positionUs) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.positionUs = positionUs;
        // Every instance, UNSET included, gets a fresh Clock.
        this.clock = new Clock((byte) 1);
    }
}
