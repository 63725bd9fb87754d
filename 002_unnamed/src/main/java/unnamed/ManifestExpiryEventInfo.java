/*
 * Immutable holder for two long values, set once in the constructor.
 */
package unnamed;

public final class ManifestExpiryEventInfo {
    public final long first;
    public final long second;

    public ManifestExpiryEventInfo(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
