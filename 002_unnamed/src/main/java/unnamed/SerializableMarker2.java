/*
 * Marker interface adding no members to MarkerInterface2.
 */
package unnamed;

public interface SerializableMarker2 extends MarkerInterface2 {

}
