/*
 * Declares a single method whose implementers return a mutable StringBuilder rather than a String.
 */
package unnamed;

public interface NotificationFilter {
    StringBuilder recentUninteractedWithNotificationsWhere();
}
