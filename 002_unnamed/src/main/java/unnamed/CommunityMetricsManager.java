/*
 * A marker type for the community metrics manager; it declares no members.
 */
package unnamed;

public interface CommunityMetricsManager {
}
