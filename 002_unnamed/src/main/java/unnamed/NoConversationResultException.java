/*
 * Error type with a shared EMPTY instance for a call that has no conversation result to return.
 */
package unnamed;

public final class NoConversationResultException extends BaseError {
    public static final NoConversationResultException EMPTY = new NoConversationResultException("No ConversationKitResult to return for this call.", (byte) 0);

    public NoConversationResultException(String message, byte kind) {
        super(message, kind);
    }
}
