/*
 * The six states a connection can report, from connecting to unreachable.
 */
package unnamed;

public enum ConnectionState2 {
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    FAILED,
    DISCONNECTED,
    UNREACHABLE
}
