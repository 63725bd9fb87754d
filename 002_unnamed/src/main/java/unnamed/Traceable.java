/*
 * Declares one operation merging two long values into a single long.
 */
package unnamed;

public interface Traceable {
    long combine(long startTimeUs, long offsetUs);
}
