/*
 * Marker interface extending EventSourceBase with no members of its own.
 */
package unnamed;

public interface EventSource extends EventSourceBase {
}
