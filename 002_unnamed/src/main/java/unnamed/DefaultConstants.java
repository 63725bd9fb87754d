/*
 * Holds a zero flags constant; class initialization also calls PaddingFactory.create once.
 */
package unnamed;

public abstract class DefaultConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        PaddingFactory.create(0, 0, 0, 0, 5);
    }
}
