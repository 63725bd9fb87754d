package unnamed;

/**
 * An immutable pair of two long values.
 */
public final class LongPair3 {
    public final long first;
    public final long second;

    public LongPair3(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
