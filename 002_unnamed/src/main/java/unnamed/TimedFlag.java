/*
 * An immutable record of a long time value, an enabled flag and an index, all fixed at
 * construction.
 */
package unnamed;

public final class TimedFlag {

    public final long timeMillis;
    public final boolean enabled;
    public final int index;

    public TimedFlag(long timeMillis, boolean enabled, int index) {
        this.timeMillis = timeMillis;
        this.enabled = enabled;
        this.index = index;
    }
}
