/*
 * Marker subtype of Rule that adds no members of its own.
 */
package unnamed;

public interface MarkerRule extends Rule {
}
