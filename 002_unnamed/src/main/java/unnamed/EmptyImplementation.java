/*
 * Marker implementation with no members, so its instances carry no state.
 */
package unnamed;

public final class EmptyImplementation implements Marker {}
