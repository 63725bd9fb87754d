/*
 * Checked exception carrying only a message, with no cause or extra fields.
 */
package unnamed;

public final class DecodeException2 extends Exception {
    public DecodeException2(String message) {
        super(message);
    }
}
