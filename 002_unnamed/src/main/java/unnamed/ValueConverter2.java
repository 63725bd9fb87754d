/*
 * Converts a ConnectivityMonitor into a Selection, and defines NO_FLAGS as 0.
 */
package unnamed;

public interface ValueConverter2 {
    public static final int NO_FLAGS = 0;

    Selection convert(ConnectivityMonitor connectivityMonitor);
}
