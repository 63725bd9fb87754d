/*
 * Holds two fixed long values, first and second.
 */
package unnamed;

public final class MetricsTimeWindow {
    public final long first;
    public final long second;

    public MetricsTimeWindow(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
