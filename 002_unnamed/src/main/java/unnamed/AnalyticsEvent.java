/*
 * Declares an empty abstract base type with no fields, constructors or methods of its own.
 */
package unnamed;

public abstract class AnalyticsEvent {
}
