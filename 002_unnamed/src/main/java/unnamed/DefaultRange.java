/*
 * Adds no members; it is a distinct final type over BaseRange.
 */
package unnamed;

public final class DefaultRange extends BaseRange {

}
