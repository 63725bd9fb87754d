/*
 * Abstract holder of one value, fixed at construction and publicly readable.
 */
package unnamed;

public abstract class TextContextMenuComponent {

    public final Object value;

    public TextContextMenuComponent(Object value) {
        this.value = value;
    }
}
