/*
 * Abstract base type that marks its subclasses as CallbackMarker implementations and adds no
 * members.
 */
package unnamed;

public abstract class AbstractListenerBase implements CallbackMarker {
}
