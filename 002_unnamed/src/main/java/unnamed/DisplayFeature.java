/*
 * Marker subtype of ItemListProvider that declares no members of its own.
 */
package unnamed;

public interface DisplayFeature extends ItemListProvider {
}
