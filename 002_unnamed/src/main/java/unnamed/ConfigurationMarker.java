/*
 * Extends Marker with no members, serving as a type tag for configuration.
 */
package unnamed;

public interface ConfigurationMarker extends Marker {
}
