/*
 * Empty abstract class with no members and no declared supertype.
 */
package unnamed;

public abstract class BaseMarker3  {
}
