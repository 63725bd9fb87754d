/*
 * Enum of two tracking kinds with no fields or behavior.
 */
package unnamed;

public enum TrackingMode {
    EVENT, IDENTIFY
}
