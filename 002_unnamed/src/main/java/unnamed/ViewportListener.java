/*
 * Subtype of ListenerBase that adds no methods of its own.
 */
package unnamed;

public interface ViewportListener extends ListenerBase {
}
