/*
 * Pairs one SourceEntry with one Config2, both set once in the constructor.
 */
package unnamed;

public final class SourceTargetPair {
    public final SourceEntry source;
    public final Config2 target;

    public SourceTargetPair(SourceEntry source, Config2 target) {
        this.source = source;
        this.target = target;
    }
}
