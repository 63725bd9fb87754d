/*
 * Immutable record of a code, a time in milliseconds and an elapsed-nanoseconds value; EMPTY and
 * DEFAULT are separate instances built from identical values.
 */
package unnamed;

public final class SyncSnapshot {
    public static final SyncSnapshot EMPTY = new SyncSnapshot(-3, -9223372036854775807L, -1);
    public static final SyncSnapshot DEFAULT = new SyncSnapshot(-3, -9223372036854775807L, -1);
    public final int code;
    public final long timeMillis;
    public final long elapsedNanos;

    public SyncSnapshot(int code, long timeMillis, long elapsedNanos) {
        this.code = code;
        this.timeMillis = timeMillis;
        this.elapsedNanos = elapsedNanos;
    }
}
