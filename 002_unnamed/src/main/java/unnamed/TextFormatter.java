/*
 * Single-method contract that turns a FormatInput into a formatted string.
 */
package unnamed;

public interface TextFormatter {

    String format(FormatInput formatInput);
}
