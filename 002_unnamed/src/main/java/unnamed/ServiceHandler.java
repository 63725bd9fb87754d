package unnamed;

/**
 * The mock BLE hub behind {@link BleConnectionManager}: the registry of the mocked devices'
 * contexts by address ({@link SharedStateHolder}) and the pending pair of the scan session and the
 * scan set-up that waits for it ({@link PendingPair}).
 */
public final class ServiceHandler {
    public static final ServiceHandler instance = new ServiceHandler((byte) 26, false);
    public final byte kind;
    public SharedStateHolder stateHolder;
    public PendingPair pendingPair;

    public ServiceHandler(byte kind, boolean shared) {
        this.kind = kind;
    }

    /**
     * The scan session is the one the mocked scans go through; a scan set-up that was written
     * before the session existed is applied to it now.
     */
    public final void addListener(DeviceDiscoverySession session) {
        PendingPair pending = this.pendingPair;
        pending.first = session;
        DeviceConfig waiting = pending.second;
        if (waiting != null) {
            pending.second = null;
            waiting.writeServices(this.stateHolder, pending);
        }
    }
}
