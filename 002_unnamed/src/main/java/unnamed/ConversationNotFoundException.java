/*
 * Checked exception for a failed conversation lookup, with a fixed message.
 */
package unnamed;

public final class ConversationNotFoundException extends Exception {
    public ConversationNotFoundException() {
        super("Unable to find conversation");
    }
}
