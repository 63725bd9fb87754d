/*
 * Three save modes, create, alter or none, with ordinals in declaration order.
 */
package unnamed;

public enum SaveMode {
    CREATE,
    ALTER,
    NONE;

    private SaveMode() {
    }
}
