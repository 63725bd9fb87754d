/*
 * Declares one method that scales a millisecond duration, given a ScaleContext.
 */
package unnamed;

public interface DurationScaler {
    float scaleFor(long durationMs, ScaleContext user);
}
