/*
 * Two enum constants naming the integer extremes, Min and Max.
 */
package unnamed;

public enum IntExtremum {
    Min,
    Max;

    IntExtremum() {
    }
}
