/*
 * Exposes a single accessor that yields a HasMessageId.
 */
package unnamed;

public interface MessageProvider {
    HasMessageId getMessage();
}
