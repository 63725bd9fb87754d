/*
 * Mutable holder for a count and start and end long values.
 */
package unnamed;

public final class TransferCounters {
    public long endMillis;
    public int count;

    public long startMillis;
}
