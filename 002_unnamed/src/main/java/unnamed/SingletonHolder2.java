/*
 * Holds one shared SingletonHolder2 instance, which implements SingletonMarker.
 */
package unnamed;

public final class SingletonHolder2 implements SingletonMarker {
    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();
}
