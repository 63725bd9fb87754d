/*
 * Single-method source of a long time value read through getTimeUs.
 */
package unnamed;

public interface TimeSource {
    long getTimeUs();
}
