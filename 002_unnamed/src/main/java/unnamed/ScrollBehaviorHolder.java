/*
 * Immutable label holder on IconImage; a null label throws at construction.
 */
package unnamed;

public final class ScrollBehaviorHolder extends IconImage {
    public final String label;

    public ScrollBehaviorHolder(String label) {
        super();
        label.getClass();
        this.label = label;
    }
}
