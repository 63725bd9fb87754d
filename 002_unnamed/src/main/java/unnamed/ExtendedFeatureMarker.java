/*
 * Adds no members; implementing it also makes a type a FeatureMarker.
 */
package unnamed;

public interface ExtendedFeatureMarker
extends FeatureMarker {
}
