/*
 * Interface whose four methods all have defaults: the offset and clamp queries return 0, and both
 * await methods return a new DragMath built from 0.
 */
package unnamed;

public interface ProgressSource {
    default long offsetFor(int i, long j) {
        return 0L;
    }

    default Object awaitRange(long j, long j2, Continuation2 continuation) {
        return new DragMath(0L);
    }

    default long clampOffset(int i, long j, long j2) {
        return 0L;
    }

    default Object awaitAt(long j, Continuation2 continuation) {
        return new DragMath(0L);
    }
}
