/*
 * An IconImage subclass that carries one name string, set at construction.
 */
package unnamed;

public final class CoordinatorHeaderBehavior extends IconImage {
    public final String name;

    public CoordinatorHeaderBehavior(String str) {
        super();
        this.name = str;
    }
}
