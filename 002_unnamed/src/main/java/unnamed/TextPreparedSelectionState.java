/*
 * Holds a single mutable Float, which stays null until something assigns it.
 */
package unnamed;

public final class TextPreparedSelectionState {
    public Float value;

    public TextPreparedSelectionState() {
    }
}
