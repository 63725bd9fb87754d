/*
 * Abstract MaybeTriggerable base that adds no state or behavior of its own.
 */
package unnamed;

public abstract class AbstractCallbackMarker implements MaybeTriggerable {
    public AbstractCallbackMarker() {
    }
}
