/*
 * Exposes a message identifier string to implementing types.
 */
package unnamed;

public interface HasMessageId {
    String getMessageId();
}
