/*
 * Holds one adapter wrapping the WebKit-to-compat converter, built at class initialization.
 */
package unnamed;

public abstract class WebkitCompatHolder {
    public static final WrappedAdapter converter = new WrappedAdapter(WebkitCompat.INSTANCE.getWebkitToCompatConverter());
}
