/*
 * Abstract CallbackMarker implementation with no state and only a no-argument constructor.
 */
package unnamed;

public abstract class AbstractCredentialSource implements CallbackMarker {

    public AbstractCredentialSource() {
    }
}
