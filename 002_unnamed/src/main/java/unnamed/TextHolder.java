/*
 * Wraps one string set at construction; the final field cannot be reassigned afterward.
 */
package unnamed;

public final class TextHolder {
    public final String mText;

    public TextHolder(String text) {
        this.mText = text;
    }
}
