/*
 * Timed animation source sampled by time; isPastEnd is true once time reaches getDuration, e.g.
 * time 300 with duration 300.
 */
package unnamed;

public interface TimedSequence {
    long getDuration();

    Object getCurrent();

    boolean hasData();

    AnimationVector sampleAt(long time);

    ValueConverter getTrack();

    Object valueAt(long time);

    default boolean isPastEnd(long time) {
        return time >= getDuration();
    }
}
