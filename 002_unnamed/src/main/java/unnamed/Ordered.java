/*
 * Marker interface that adds raw Comparable and declares no members.
 */
package unnamed;

public interface Ordered extends Comparable {
}
