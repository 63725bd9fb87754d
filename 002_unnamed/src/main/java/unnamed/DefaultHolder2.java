/*
 * Holds a singleton INSTANCE and a shared mutable counter that starts at -1.
 */
package unnamed;

public final class DefaultHolder2 {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
    public static int counter = -1;
}
