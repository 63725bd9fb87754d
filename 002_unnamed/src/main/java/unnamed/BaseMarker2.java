/*
 * Marker base class with no members, only used as a supertype.
 */
package unnamed;

public abstract class BaseMarker2 {
}
