/*
 * Checked exception whose message appends the format's string form, or "null" when the format is
 * null.
 */
package unnamed;

public final class UnsupportedInputFormatException extends Exception {
    public UnsupportedInputFormatException(InputFormat format) {
        super("Unhandled input format: " + format);
    }
}
