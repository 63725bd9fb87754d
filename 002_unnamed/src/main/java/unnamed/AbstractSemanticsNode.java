/*
 * Declares an empty abstract base type that implements SessionTimeRange.
 */
package unnamed;

public abstract class AbstractSemanticsNode implements SessionTimeRange {
}
