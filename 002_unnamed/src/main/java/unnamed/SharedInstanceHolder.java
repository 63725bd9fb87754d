/*
 * Stateless class that exposes an eagerly created shared instance, INSTANCE.
 */
package unnamed;

public final class SharedInstanceHolder {

    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
