/*
 * Four connection states, from disconnected through connected to two realtime states.
 */
package unnamed;

public enum ConnectionState4 {
    DISCONNECTED,
    CONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME;

    ConnectionState4() {
    }
}
