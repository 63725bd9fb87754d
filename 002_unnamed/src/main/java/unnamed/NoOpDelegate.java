/*
 * Singleton subclass of BaseDelegate that adds no behaviour of its own.
 */
package unnamed;

public final class NoOpDelegate extends BaseDelegate {

    static {
        NoOpDelegate instance = new NoOpDelegate();
        INSTANCE = instance;
    }

    public static final NoOpDelegate INSTANCE;

}
