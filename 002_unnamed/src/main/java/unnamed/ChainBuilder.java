/*
 * Keeps the starting text field value fixed, while currentValue starts equal to it and can be
 * reassigned.
 */
package unnamed;

public final class ChainBuilder {
    public TextFieldValue currentValue;
    public final TextFieldValue initialValue;

    public ChainBuilder(TextFieldValue textFieldValue) {
        this.initialValue = textFieldValue;
        this.currentValue = textFieldValue;
    }
}
