/*
 * Mutable record of a time, a validity flag, two untyped objects and int flags.
 */
package unnamed;

public final class MetadataEntry {
    public long timeUs;
    public boolean isValid;
    public Object data;
    public Object extra;
    public int flags;
}
