/*
 * Mutable record of a timestamp, an active flag and an EntrySource.
 */
package unnamed;

public final class ExpiringEntry extends DiffCalculator {
    public long timestamp;
    public boolean active;
    public EntrySource source;

}
