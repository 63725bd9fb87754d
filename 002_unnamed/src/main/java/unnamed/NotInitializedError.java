/*
 * Error with a message and kind byte. NOT_INITIALIZED is the shared kind-1 instance.
 */
package unnamed;

public final class NotInitializedError extends BaseError {
    public static final NotInitializedError NOT_INITIALIZED = new NotInitializedError("Zendesk.instance() was called before initialization was completed.", (byte) 1);

    public NotInitializedError(String message, byte kind) {
        super(message, kind);
    }
}
