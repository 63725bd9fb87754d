/*
 * Marker interface that adds no members to DataSource3.
 */
package unnamed;

public interface TrackingListener extends DataSource3 {
}
