/*
 * An abstract base that adds nothing to CallbackMarker, so its subclasses share a common type.
 */
package unnamed;

public abstract class BaseSubscription implements CallbackMarker {
}
