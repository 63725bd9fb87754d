package unnamed;

import com.ua.dalnelia.Device;
import com.ua.dalnelia.DeviceConnection;

/**
 * The shoe auto-detect's side of the device manager: scans through it and drops the connection
 * to a detected device.
 */
public class AutoDetectManager {
    public final BaseDeviceManager scanManager;

    public AutoDetectManager(BaseDeviceManager deviceManager) {
        this.scanManager = deviceManager;
    }

    /**
     * Disconnects the device's known connection; a device with none is left as it is.
     */
    public void disconnect(Device device) {
        DeviceConnection connection = scanManager.fetchKnownConnection(device);
        if (connection instanceof BleDeviceConnection) {
            ((BleDeviceConnection) connection).queueConnect();
        }
    }
}
