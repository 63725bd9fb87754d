/*
 * Holds a shared default MenuPopupBuilder, built once from three nulls and the byte 15, plus a
 * replaceable current one.
 */
package unnamed;

public final class DefaultInstances {
    public static MenuPopupBuilder currentOptions;
    public static final DefaultInstances INSTANCE = new DefaultInstances();
    public static final MenuPopupBuilder defaultOptions;
    static {
        defaultOptions = new MenuPopupBuilder(null, null, null, (byte) 15);
    }
}
