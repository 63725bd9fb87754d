/*
 * Lists three policies; declaration order fixes their ordinal() values as IGNORE 0,
 * RESPECT_PERFORMANCE 1 and RESPECT_ALL 2.
 */
package unnamed;

public enum PerformancePolicy {
    IGNORE,
    RESPECT_PERFORMANCE,
    RESPECT_ALL;

    PerformancePolicy() {
    }
}
