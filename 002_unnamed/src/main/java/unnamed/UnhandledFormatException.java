/*
 * Checked exception whose message is "Unhandled format: " plus String.valueOf(format), so a null
 * format gives "Unhandled format: null".
 */
package unnamed;

public final class UnhandledFormatException extends Exception {
    public UnhandledFormatException(AudioFormat2 format) {
        super(message(format));
    }

    private static String message(AudioFormat2 format) {
        String text = String.valueOf(format);
        // 18 is the length of the prefix, so the builder is sized exactly.
        int length = text.length() + 18;
        return new StringBuilder(length).append("Unhandled format: ").append(text).toString();
    }
}
