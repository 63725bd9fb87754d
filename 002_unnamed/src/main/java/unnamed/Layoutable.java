/*
 * Compares two objects and reports whether they count as equal.
 */
package unnamed;

public interface Layoutable {
	boolean isEqual(Object first, Object second);
}
