/*
 * Singleton time source whose string form names System.nanoTime(); it holds no other state.
 */
package unnamed;

public final class MonotonicTimeSource {
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

    @Override
    public final String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
