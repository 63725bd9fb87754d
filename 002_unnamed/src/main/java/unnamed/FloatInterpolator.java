/*
 * Declares two float operations: interpolating between two values and mapping a fraction.
 */
package unnamed;

public interface FloatInterpolator {
    float interpolate(float from, float to);
    float map(float adjustedFraction);
}
