/*
 * Mutable record of an attempt count, a millisecond timestamp and a priority.
 */
package unnamed;

public final class RetryState {
    public int attempts;
    public long timestampMillis;
    public int priority;
}
