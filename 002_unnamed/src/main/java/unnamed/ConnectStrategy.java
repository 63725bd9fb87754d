package unnamed;

/**
 * How a device connection (re)connects: after how many direct attempts it lets the platform
 * connect in the background (autoConnect; negative: never), and how many times it reconnects
 * after losing the device.
 */
public class ConnectStrategy {

    public static final ConnectStrategy DEFAULT = new ConnectStrategy(1, Integer.MAX_VALUE);

    public static final ConnectStrategy RECOVER = new ConnectStrategy(0, Integer.MAX_VALUE);

    public static final ConnectStrategy DIRECT_NO_RECONNECT = new ConnectStrategy(-1, 0);

    public final int autoConnectAfter;

    public final int reconnectAttempts;

    public ConnectStrategy(int autoConnectAfter, int reconnectAttempts) {
        this.autoConnectAfter = autoConnectAfter;
        this.reconnectAttempts = reconnectAttempts;
    }

    // ShoeFirmwareActivity and FotaManager: a firmware update's link connects directly and is not
    // reconnected by the connection itself (the update's own steps reconnect the rebooted pod).
    public static final ConnectStrategy FOTA = new ConnectStrategy(-1, 0);
}
