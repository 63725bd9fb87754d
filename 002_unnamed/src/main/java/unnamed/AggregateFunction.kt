/*
 * Declares five aggregate options: LAST, MAX, MIN, AVG and SUM.
 */
package unnamed

enum class AggregateFunction {
    LAST,
    MAX,
    MIN,
    AVG,
    SUM
}
