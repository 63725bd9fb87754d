/*
 * Names six ways of aggregating values, from duration and average to count.
 */
package unnamed;

public enum AggregationType {
    DURATION, AVERAGE, MINIMUM, MAXIMUM, TOTAL, COUNT;
}
