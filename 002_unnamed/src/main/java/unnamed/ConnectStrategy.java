package unnamed;

/**
 * How a connection is opened and kept: after how many direct attempts the phone lets the platform
 * connect on its own (autoConnect; negative: never), and how many more attempts follow a connect
 * that timed out (negative: no limit).
 */
public class ConnectStrategy {

    /** Direct twice, then autoConnect; keeps trying. */
    public static final ConnectStrategy DEFAULT = new ConnectStrategy(2, -1);

    /** A link that dropped: the platform reconnects on its own from the first attempt. */
    public static final ConnectStrategy RECOVER = new ConnectStrategy(0, -1);

    /** One direct attempt. */
    public static final ConnectStrategy DIRECT_NO_RECONNECT = new ConnectStrategy(-1, 0);

    /** A firmware update's own connects: direct, and its steps reconnect themselves. */
    public static final ConnectStrategy FOTA = new ConnectStrategy(-1, 0);

    public final int autoConnectAfter;
    public final int reconnectAttempts;

    public ConnectStrategy(int autoConnectAfter, int reconnectAttempts) {
        this.autoConnectAfter = autoConnectAfter;
        this.reconnectAttempts = reconnectAttempts;
    }
}
