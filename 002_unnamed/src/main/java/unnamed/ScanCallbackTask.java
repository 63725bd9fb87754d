package unnamed;

import com.ua.dalnelia.DiscoveryResult;

/**
 * Tells the manager's scan listener of one sighting: mode 0 a new device, 1 an update, 2 a device
 * lost from range (its result has no RSSI).
 */
public final class ScanCallbackTask implements Runnable {
    public final BaseDeviceManager manager;
    public final DiscoveryResult result;
    public final byte mode;

    public ScanCallbackTask(BaseDeviceManager manager, DiscoveryResult result, byte mode) {
        this.manager = manager;
        this.result = result;
        this.mode = mode;
    }

    @Override
    public void run() {
        ScanListener listener = manager.scanCallback;
        if (listener == null) {
            return;
        }
        if (mode == 0) {
            listener.onDeviceDiscovered(result);
        } else {
            listener.onDeviceUpdated(result);
        }
    }
}
